package ads.interscroller;

import ads.sdk.placement.listener.AdEventListener;

import org.json.JSONObject;

public abstract class AdBase {
    public JSONObject adData;
    public JSONObject metadata;
    public String adId;
    public String placement;
    public String token;
    public String creativeType;

    public String placementType;
    public String advertiserName;
    public String advertiserClickUrl;
    public boolean watermarkEnabled = true;
    public boolean preloaded = false;
    public boolean banner;
    public boolean interstitial;
    public boolean infeed;
    public boolean started;
    public boolean impressed = false;
    public boolean rewardedVideo;
    public boolean interscroller;
    public boolean outstreamVideo;
    public boolean mediumRectangle;

    public AdEventListener eventListener;

    public void setPlacementType(String type) {
        this.placementType = type;
    }

    public void setWatermarkEnabled(boolean enabled) {
        this.watermarkEnabled = enabled;
    }

    public String getPlacement() {
        return placement;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isInfeed() {
        return this.infeed;
    }
    public boolean isInterstitial() {return this.interstitial;}
}
