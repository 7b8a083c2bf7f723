// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads): ads come from the local ad source (network "admob", the ad unit id).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import stub.ads.LocalAdSource;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** The SDK's error code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Answers on the main looper, as the SDK does: the ad, or its error (no fill when the ad
     * source has nothing for the unit).
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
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

    /** A loaded ad: show opens it full screen; closing it reports the dismissal. */
    private static final class Loaded extends AppOpenAd {
        private final LocalAdSource.Answer answer;

        Loaded(LocalAdSource.Answer answer) {
            this.answer = answer;
        }

        @Override
        public void show(Activity activity) {
            if (activity == null) {
                return;
            }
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
            }
        }
    }
}
