/*
 * HttpClient subclass that builds ad-server URLs through AdUrlBuilder and sends GET requests. Each
 * public request goes through requestAndParse, which sets the User-Agent and runs the request. It
 * turns a null result or a non-200 status into RequestException, and the tracking calls discard
 * the body.
 */
package ads.request;

import android.content.Context;

import app.ads.id.AdIdManager;
import ads.model.TrackableAd;
import ads.request2.AdUrlBuilder;
import ads.request2.BooleanCheck;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 広告サーバーへHTTPリクエストを行う
 */
public class AdRequester extends HttpClient {
    public AdRequester(Context context) {
        // The cached TTL is taken as seconds: 5 gives a 5000 ms timeout, and 0 gives no timeout in
        // HttpURLConnection.
        final int timeout = AdIdManager.getCachedTtl(context);
        setTimeoutMs(timeout * 1000);
    }

    public AdRequester(int timeout_sec) {
        setTimeoutMs(timeout_sec * 1000);
    }

    public String requestAds(Context context, String redirectUrl, int count, List<Integer> zoneIds, int adID) throws RequestException {
        String url = AdUrlBuilder.getSpotUrl(context, redirectUrl, count, zoneIds, adID);
        return requestUrl(context, url);
    }

    public String requestConfig(Context context) throws RequestException {
        String url = AdUrlBuilder.getIdentifierUrl(context);
        // Passes false, so the User-Agent lookup is limited to one second.
        return requestAndParse(context, url, false);
    }

    public void trackUrl(Context context, String url) throws RequestException {
        requestUrl(context, url);
    }

    public void sendClickEvent(Context context, TrackableAd ad) throws RequestException {
        String url = AdUrlBuilder.getImpressionUrl(context, ad);
        requestUrl(context, url);
    }

    public final String requestUrl(Context context, String url) throws RequestException {
        return requestAndParse(context, url, true);
    }

    public final String requestAndParse(Context context, String url, boolean useCache) throws RequestException {
        BooleanCheck.check("requestUrl=" + url);
        HttpRequest request = new HttpRequest(url);

        if (useCache)
            request.userAgent = AdIdManager.getUserAgent(context);
        else
            request.userAgent = AdIdManager.getUserAgentWithTimeout(context, 1L, TimeUnit.SECONDS);

        HttpResponse response;
        // execute returns null on any exception, so network errors show up here as "Null
        // Response".
        if ((response = execute(request)) == null) throw new RequestException("Null Response");
        if (!response.isSuccess()) throw new RequestException("HTTP Status Code is " + response.statusCode);
        // On success this is the body, with its line breaks removed by HttpClient.
        return response.toString();
    }

    public void trackImpression(Context context, String url) throws RequestException {
        trackUrl(context, url);
    }
}
