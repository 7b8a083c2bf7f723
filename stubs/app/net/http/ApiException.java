// Stand-in for the Swagger API client's failure (absent): an HTTP status and message.
package app.net.http;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
