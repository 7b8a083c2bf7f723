// Open Measurement service script, injected into ad markup once the OM SDK is active. The OM SDK
// is not available in this build (see stubs/com/iab/omid), so this script is never used.
