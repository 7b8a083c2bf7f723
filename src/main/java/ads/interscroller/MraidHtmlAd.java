/*
 * Builds in-feed MRAID HTML ads that behave as InfeedHtmlAd, except that screenshot capture is
 * delayed by two seconds.
 */
package ads.interscroller;

import android.os.Handler;
import android.view.View;

import org.json.JSONObject;

public class MraidHtmlAd extends InfeedAd.InfeedHtmlAd {
    public MraidHtmlAd(String placement, JSONObject adData, JSONObject metadata) {
        super(placement, adData, metadata);
    }

    /**
     * Unlike AdFactory.create, this does no context or WebView check. html, jsTag and mraidTag all
     * become MraidHtmlAd with creative type "html", and any other type yields null.
     */
    public static Ad createHtml(String creativeType, String placement, JSONObject adData, JSONObject metadata) {

        Ad ad = null;
        switch (creativeType) {
            case "html":
            case "jsTag":
            case "mraidTag":
                ad = new MraidHtmlAd(placement, adData, metadata);
                ad.setCreativeType("html");
                break;
        }

        return ad;
    }

    @Override
    public View getAdView() {
        return super.getAdView();
    }

    @Override
    public void requestScreenshot(final CaptureCallback captureCallback) {
        // Waits 2000 ms before the superclass capture, on a Handler tied to the calling thread's
        // Looper.
        Handler postponeHandler = new Handler();
        postponeHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        MraidHtmlAd.super.requestScreenshot(captureCallback);
                    }
                }, 2000);
    }
}
