// Stand-in for MoPub's AdColony mediation adapter configuration, com.mopub.mobileads.AdColonyAdapterConfiguration (only its class name is used).
package com.mopub.mobileads;

public class AdColonyAdapterConfiguration {
}
