/*
 * Same three answers and codes as ConsentState, as a separate type.
 */
package consent;

public enum TcfAnswer {
    YES("1"),
    NO("0"),
    UNKNOWN("-1");

    private final String value;

    TcfAnswer(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
