package ads.url;

import android.net.Uri;

/**
 * Each call returns a new https builder with a fixed host and path, so callers can append query
 * parameters without affecting later calls. The system property ads.rfp.server (e.g.
 * http://127.0.0.1:8080) points all four at that server instead.
 */
public class DefaultUrlFactory implements UrlFactory {
    private static final String SCHEME = "https";
    public static final String SERVER_PROPERTY = "ads.rfp.server";

    private static final String CLICK_AUTHORITY = "click.ads.example";
    private static final String CLICK_PATH = "/click";

    private static final String APP_CONF_AUTHORITY = "appconf.ads.example";
    private static final String APP_CONF_PATH = "/appconf";

    private static final String IMPRESSION_AUTHORITY = "imp.ads.example";
    private static final String IMPRESSION_PATH = "/imp";

    private static final String AD_AUTHORITY = "ad.ads.example";
    private static final String AD_PATH = "/ad";

    private static Uri.Builder base(String authority) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            Uri uri = Uri.parse(server);
            return new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority());
        }
        return new Uri.Builder().scheme(SCHEME).encodedAuthority(authority);
    }

    @Override public Uri.Builder clickUrl() {
        // The host goes through encodedAuthority, so it is used as written without further
        // escaping.
        return base(CLICK_AUTHORITY).path(CLICK_PATH);
    }

    @Override public Uri.Builder appConfUrl() {
        return base(APP_CONF_AUTHORITY).path(APP_CONF_PATH);
    }

    @Override public Uri.Builder impressionUrl() {
        return base(IMPRESSION_AUTHORITY).path(IMPRESSION_PATH);
    }

    @Override public Uri.Builder adUrl() {
        return base(AD_AUTHORITY).path(AD_PATH);
    }
}
