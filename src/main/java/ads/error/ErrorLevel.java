/*
 * Severity levels, each paired with a short string label that getLabel exposes.
 */
package ads.error;

public enum ErrorLevel {
    ErrorLevelWarning("warn"),
    ErrorLevelFatal("fatal"),
    ErrorLevelError("error"),
    ErrorLevelTrackingError("trackingError");

    private final String label;

    ErrorLevel(String label) {
        this.label=label;
    }
    public String getLabel() {
        return  label;
    }
}
