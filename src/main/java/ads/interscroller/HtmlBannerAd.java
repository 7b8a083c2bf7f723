package ads.interscroller;

import android.os.Handler;
import android.view.View;

import org.json.JSONObject;

public class HtmlBannerAd extends InfeedAd.InfeedHtmlAd {

    public HtmlBannerAd(String placementId, JSONObject adData, JSONObject placementMetadata) {
        super(placementId, adData, placementMetadata);
    }

    public static Ad create(String subType, String instanceId, JSONObject adData, JSONObject placementMetadata) {
        Ad adObject = null;

        switch (subType) {
            case "html":
                adObject = new HtmlBannerAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("html");
                break;
            case "jsTag":
                adObject = new HtmlBannerAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("html");
                break;
            case "mraidTag":
                adObject = new HtmlBannerAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("html");
                break;
            default:
                break;
        }

        return adObject;
    }

    @Override
    public View getAdView() {
        return super.getAdView();
    }

    public enum FoldPosition {
        ABOVE_THE_FOLD(1),
        BELOW_THE_FOLD(3);

        private final int value;

        FoldPosition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @Override
    public void requestScreenshot(final CaptureCallback captureListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HtmlBannerAd.super.requestScreenshot(captureListener);
            }
        }, 2000);
    }
}
