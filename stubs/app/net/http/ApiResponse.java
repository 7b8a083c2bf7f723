// Stand-in for the Swagger API client's response (absent): the status and the parsed body.
package app.net.http;

public class ApiResponse<T> {
    private final int statusCode;
    private final T data;

    public ApiResponse(int statusCode, T data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
