package ads.url;

import android.net.Uri;

/**
 * Each call returns a new https builder with a fixed host and path, so callers can append query
 * parameters without affecting later calls.
 */
public class DefaultUrlFactory implements UrlFactory {
    private static final String SCHEME = "https";

    private static final String CLICK_AUTHORITY = "click.ads.example";
    private static final String CLICK_PATH = "/click";

    private static final String APP_CONF_AUTHORITY = "appconf.ads.example";
    private static final String APP_CONF_PATH = "/appconf";

    private static final String IMPRESSION_AUTHORITY = "imp.ads.example";
    private static final String IMPRESSION_PATH = "/imp";

    private static final String AD_AUTHORITY = "ad.ads.example";
    private static final String AD_PATH = "/ad";

    @Override public Uri.Builder clickUrl() {
        // The host goes through encodedAuthority, so it is used as written without further
        // escaping.
        return new Uri.Builder().scheme(SCHEME).encodedAuthority(CLICK_AUTHORITY).path(CLICK_PATH);
    }

    @Override public Uri.Builder appConfUrl() {
        return new Uri.Builder().scheme(SCHEME).encodedAuthority(APP_CONF_AUTHORITY).path(APP_CONF_PATH);
    }

    @Override public Uri.Builder impressionUrl() {
        return new Uri.Builder().scheme(SCHEME).encodedAuthority(IMPRESSION_AUTHORITY).path(IMPRESSION_PATH);
    }

    @Override public Uri.Builder adUrl() {
        return new Uri.Builder().scheme(SCHEME).encodedAuthority(AD_AUTHORITY).path(AD_PATH);
    }
}
