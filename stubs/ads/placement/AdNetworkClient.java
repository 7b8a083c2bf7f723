// Stand-in for the DisplayIO SDK's ad-server client: the server's answers come from the local ad source (network "displayio").
package ads.placement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.error.ErrorLevel;
import ads.error.ErrorReportException;
import ads.listener.AdResponseListener;
import stub.ads.LocalAdSource;

/**
 * Entries of network "displayio" in the ad source, as the DisplayIO server would answer:
 * <pre>
 * "displayio": {
 *   "app-1":   {"placements": {"1001": {"type": "banner", "status": "enabled", "viewsLeft": 9}}},
 *   "1001":    {"ads": [{"ad": {"type": "banner", "subtype": "html",
 *                               "data": {"markup": "&lt;html&gt;...", "w": 320, "h": 50, "imp": "..."}},
 *                        "offering": {"type": "web"}}]},
 *   "1002":    {"error": 500, "message": "Server error"} }
 * </pre>
 * The app id's entry answers the init request, a placement id's entry the ad request. No entry for
 * a placement is an answer without ads (no fill).
 */
public class AdNetworkClient {

    /** The placements configuration for an app id: {"placements": {...}}, or an error. */
    public void requestConfig(final String appId, final AdResponseListener listener) {
        answer(appId, listener, false);
    }

    public void requestAd(String siteId, String adUnitId, JSONObject params, AdResponseListener listener)
            throws ErrorReportException {
        if (adUnitId == null) {
            throw new ErrorReportException("No ad unit id in ad request", ErrorLevel.ErrorLevelError);
        }
        answer(adUnitId, listener, true);
    }

    private void answer(final String unitId, final AdResponseListener listener, final boolean adRequest) {
        final LocalAdSource.Answer answer = LocalAdSource.request("displayio", unitId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && !answer.isAd()) {
                    listener.onError(String.valueOf(answer.errorCode), answer.errorMessage);
                } else if (answer != null) {
                    listener.onResponse(answer.entry);
                } else if (adRequest) {
                    JSONObject noFill = new JSONObject();
                    try {
                        noFill.put("ads", new JSONArray());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onResponse(noFill);
                } else {
                    listener.onError("404", "Unknown app id " + unitId);
                }
            }
        });
    }
}
