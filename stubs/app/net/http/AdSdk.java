// Stand-in for the Swagger API client's holder (absent): the default requester.
package app.net.http;

public final class AdSdk {
    private static ApiRequester defaultRequester;

    private AdSdk() {
    }

    public static synchronized ApiRequester getDefaultRequester() {
        if (defaultRequester == null) {
            defaultRequester = new ApiRequester();
        }
        return defaultRequester;
    }
}
