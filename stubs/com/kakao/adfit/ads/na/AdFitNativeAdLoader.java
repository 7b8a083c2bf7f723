// Stand-in for Kakao AdFit's native ad loader (SDK not served): answers from the local ad source (network "adfit",
// the ad unit id) on the main looper.
package com.kakao.adfit.ads.na;

import android.content.Context;

import stub.ads.LocalAdSource;

public class AdFitNativeAdLoader {
    public interface AdLoadListener {
        void onAdLoaded(AdFitNativeAdBinder binder);

        void onAdLoadError(int errorCode);
    }

    /** The code of a request that got no ad. */
    public static final int NO_AD = 302;
    private final String adUnitId;

    private AdFitNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdFitNativeAdLoader create(Context context, String adUnitId) {
        return new AdFitNativeAdLoader(adUnitId);
    }

    public void loadAd(AdFitNativeAdRequest request, AdLoadListener listener) {
        final LocalAdSource.Answer answer = LocalAdSource.request("adfit", adUnitId);
        LocalAdSource.post(() -> {
            if (answer != null && answer.isAd()) {
                listener.onAdLoaded(new AdFitNativeAdBinder(answer));
            } else {
                listener.onAdLoadError(answer != null ? answer.errorCode : NO_AD);
            }
        });
    }
}
