// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdView (play-services-ads): banners come from the local ad source (network "admob", the ad unit id).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import stub.ads.LocalAdSource;

/**
 * loadAd answers later on the main looper: the ad's view and onAdLoaded, or onAdFailedToLoad
 * (no fill when the ad source has nothing for the unit). Nothing is delivered after destroy.
 */
public class AdView extends FrameLayout {
    /** The SDK's error code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final LocalAdSource.Answer answer = LocalAdSource.request("admob", adUnitId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                AdListener listener = adListener != null ? adListener : new AdListener() {
                };
                if (answer != null && answer.isAd()) {
                    removeAllViews();
                    addView(LocalAdSource.createView(getContext(), answer, new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) adListener.onAdClicked();
                        }
                    }));
                    listener.onAdLoaded();
                    listener.onAdImpression();
                } else if (answer != null) {
                    listener.onAdFailedToLoad(new LoadAdError(answer.errorCode, answer.errorMessage,
                            "com.google.android.gms.ads"));
                } else {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.",
                            "com.google.android.gms.ads"));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public void pause() {
    }

    public void resume() {
    }
}
