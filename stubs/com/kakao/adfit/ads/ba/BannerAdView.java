// Stand-in for Kakao AdFit's com.kakao.adfit.ads.ba.BannerAdView (ads-base): banners come from the local ad source (network "adfit", the client id).
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kakao.adfit.ads.AdListener;

import stub.ads.LocalAdSource;

/**
 * loadAd answers later on the main looper: the ad's view and onAdLoaded, or onAdFailed with the
 * entry's code (NO_AD when the ad source has nothing). Nothing is delivered after destroy.
 */
public class BannerAdView extends FrameLayout {
    /** The stand-in's code for a request that got no ad. */
    public static final int NO_AD = 302;

    private AdListener adListener;
    private String clientId;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Test ads are not told apart here: the ad source answers either way. */
    public void setTestMode(boolean testMode) {
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void loadAd() {
        final LocalAdSource.Answer answer = LocalAdSource.request("adfit", clientId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    removeAllViews();
                    addView(LocalAdSource.createView(getContext(), answer, new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) adListener.onAdClicked();
                        }
                    }));
                    if (adListener != null) adListener.onAdLoaded();
                } else if (adListener != null) {
                    adListener.onAdFailed(answer != null ? answer.errorCode : NO_AD);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
