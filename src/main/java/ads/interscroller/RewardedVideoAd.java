/*
 * Rewarded variant of the interstitial VAST video ad that also reads a reward type and amount from
 * the ad data.
 */
package ads.interscroller;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import ads.placement.AdLogger;

public class RewardedVideoAd extends AdFactory.VastVideoAd {
    public String rewardType;
    public int rewardAmount;

    public RewardedVideoAd(String placement, JSONObject adData, JSONObject metadata) {
        super(placement, adData, metadata);

        // A missing rewardedVideoData object or field is silently ignored: rewardType stays null
        // and rewardAmount stays 0. If only rewardAmount is missing, the type is still kept.
        try {
            JSONObject rewardedVideoData = adData.getJSONObject("rewardedVideoData");
            this.rewardType = rewardedVideoData.getString("rewardType");
            this.rewardAmount = rewardedVideoData.getInt("rewardAmount");
        } catch (JSONException e) {
        }
    }

    /**
     * Uses the same context and WebView checks as AdFactory.create, but accepts only "videoVast"
     * and stores it as creative type "rewardedVideo"; any other type returns null.
     */
    public static Ad create(String creativeType, String placement, JSONObject adData, JSONObject metadata) {
        Context c = AdLogger.getInstance().getContext();
        if (c == null || !c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW)) {
            return null;
        }

        Ad ad;
        switch (creativeType) {
            case "videoVast":
                ad = new RewardedVideoAd(placement, adData, metadata);
                ad.setCreativeType("rewardedVideo");
                return ad;
        }

        return null;
    }

}
