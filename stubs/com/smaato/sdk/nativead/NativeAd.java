// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.NativeAd: native ads come from the local ad source (network "smaato", the ad space id).
package com.smaato.sdk.nativead;

import android.view.View;

import stub.ads.LocalAdSource;

/**
 * loadAd answers later on the main looper: onAdLoaded with a renderer for the ad, or
 * onAdFailedToLoad (NO_AD_AVAILABLE when the ad source has nothing, INTERNAL_ERROR for an error
 * entry).
 */
public class NativeAd {

    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onTtlExpired(NativeAd nativeAd);
    }

    private NativeAd() {
    }

    public static void loadAd(View view, NativeAdRequest request, final Listener listener) {
        final LocalAdSource.Answer answer = LocalAdSource.request("smaato", request.adSpaceId);
        final NativeAd nativeAd = new NativeAd();
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && answer.isAd()) {
                    listener.onAdLoaded(nativeAd, new NativeAdRenderer(nativeAd, answer, listener));
                } else {
                    listener.onAdFailedToLoad(nativeAd,
                            answer != null ? NativeAdError.INTERNAL_ERROR : NativeAdError.NO_AD_AVAILABLE);
                }
            }
        });
    }
}
