// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdListener (play-services-ads).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
