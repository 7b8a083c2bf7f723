// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads): ads come from the local ad source (network "admob", the ad unit id).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import stub.ads.LocalAdSource;

/**
 * load answers later on the main looper. show opens the ad full screen: onAdShowedFullScreenContent
 * and onAdImpression, then onAdDismissedFullScreenContent when it is closed.
 */
public abstract class InterstitialAd {
    /** The SDK's error code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        final LocalAdSource.Answer answer = LocalAdSource.request("admob", adUnitId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && answer.isAd()) {
                    loadCallback.onAdLoaded(new Loaded(answer));
                } else if (answer != null) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(answer.errorCode, answer.errorMessage,
                            "com.google.android.gms.ads"));
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.",
                            "com.google.android.gms.ads"));
                }
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public abstract void show(Activity activity);

    private static final class Loaded extends InterstitialAd {
        private final LocalAdSource.Answer answer;

        Loaded(LocalAdSource.Answer answer) {
            this.answer = answer;
        }

        @Override
        public void show(Activity activity) {
            LocalAdSource.showFullScreen(activity, answer, null, new Runnable() {
                @Override
                public void run() {
                    if (getFullScreenContentCallback() != null) {
                        getFullScreenContentCallback().onAdDismissedFullScreenContent();
                    }
                }
            });
            if (getFullScreenContentCallback() != null) {
                getFullScreenContentCallback().onAdShowedFullScreenContent();
                getFullScreenContentCallback().onAdImpression();
            }
        }
    }
}
