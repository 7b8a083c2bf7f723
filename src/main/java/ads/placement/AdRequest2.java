/*
 * Requests ads for one ad unit from the network client and turns the response into an
 * AdQueueLoader that is handed to the listener. The constructor takes the request parameters from
 * the logger's config and builds a tag; the tag is later set on each created ad as its token.
 * requestAds builds an ad from each entry of the response's "ads" array and skips entries that
 * throw or produce null. It then reports onAdReceived with a new queue loader, or onNoAds when no
 * ads remain, the array is missing, the client reports an error, or the request throws.
 * setPlacement writes the fold position into params under "pos".
 */
package ads.placement;

import ads.error.AdError2;
import ads.error.AdErrorType;
import ads.error.ErrorReportException;
import ads.interscroller.Ad;
import ads.interscroller.HtmlBannerAd;
import ads.listener.AdRequestListener;
import ads.listener.AdResponseListener;
import java.util.LinkedList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest2 {

    public String tag;
    public AdQueueLoader provider;
    public String adUnitId;
    public AdRequestListener listener;
    /**
     * Defaults to above the fold; the constructor does not write it into params, only setPlacement
     * does.
     */
    public HtmlBannerAd.FoldPosition placement = HtmlBannerAd.FoldPosition.ABOVE_THE_FOLD;
    public JSONObject params;

    public AdRequest2(String adUnitId) {
        this.adUnitId = adUnitId;
        initTag();


        this.params = AdLogger.getInstance().getConfig().getRequestParams();
    }

    public final void initTag() {
        // hashCode is not overridden here, so the tag uses Object's hash, giving for example
        // "AdRequest2@1234".
        tag = AdRequest2.class.getSimpleName() + "@" + hashCode();
    }

    public AdQueueLoader getProvider() {
        return provider;
    }

    public String getTag() {
        return tag;
    }

    public void requestAds() {
        // Cleared first, so getProvider returns null until a new response yields ads.
        provider = null;
        AdLogger sdk = AdLogger.getInstance();
        AdNetworkClient client = sdk.getNetworkClient();
        try {
            client.requestAd(sdk.getSiteId(), adUnitId, params, new AdResponseListener() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    // Any client error is reported as ErrorNoDataSectionInResponse; errorCode and
                    // errorMessage are not passed on to the listener.
                    if (listener != null) {
                        listener.onNoAds(new AdError2(AdErrorType.ErrorNoDataSectionInResponse,
                                "No data section in response"));
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    JSONArray array;
                    try {
                        // Without an "ads" array, a JSONException is printed and the listener
                        // is told there are no ads.
                        array = response.getJSONArray("ads");
                        LinkedList<Ad> list = new LinkedList<>();

                        for (int i = 0; i < array.length(); i++) {
                            try {
                                // A non-object entry throws ClassCastException and an entry
                                // without "ad" throws JSONException; both are caught below and
                                // only skip that entry.
                                JSONObject adData = (JSONObject) array.get(i);
                                Ad ad = Ad.create(getTag(), adData.getJSONObject("ad"), adData.optJSONObject("offering"));
                                if (ad != null) {
                                    // The ad unit id serves as the ad's placement and the request
                                    // tag as its token.
                                    ad.setPlacement(adUnitId);
                                    ad.setToken(getTag());
                                    list.add(ad);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Example: if two of three entries fail, the listener gets a one-ad
                        // loader; if all three fail, it gets ErrorNoAds, which is logged only when
                        // a listener is set.
                        if (list.size() == 0) {
                            if (listener != null) {
                                listener.onNoAds((new AdError2(AdErrorType.ErrorNoAds, "No ads")));
                                AdLogger.getInstance().log(" No ads. ", 3, "AdRequest");
                            }
                        } else {
                            // A new loader is made for each response and is not started here;
                            // whoever receives it must call start.
                            provider = new AdQueueLoader(list);
                            if (listener != null) {
                                listener.onAdReceived(getProvider());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onNoAds(new AdError2(AdErrorType.ErrorNoDataSectionInResponse,
                                    "No data section in response"));
                        }
                    }
                }
            });
        } catch (ErrorReportException e) {
            // A request that throws ErrorReportException is reported as ErrorMisc.
            e.printStackTrace();
            if (listener != null) {
                listener.onNoAds((new AdError2(AdErrorType.ErrorMisc, "No ads")));
            }
        }


    }

    public void setListener(AdRequestListener adRequestListener) {
        listener = adRequestListener;
    }

    public void setPlacement(HtmlBannerAd.FoldPosition placement) {
        this.placement = placement;

        try {
            // Replaces any earlier "pos" in params, so the latest call applies to later requestAds
            // calls.
            params.put("pos", placement.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
