/*
 * Tri-state consent value; getValue gives each constant's string code.
 */
package consent;

public enum  ConsentState {
    YES("1"),
    NO("0"),
    UNKNOWN("-1");

    private final String value;

    ConsentState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
