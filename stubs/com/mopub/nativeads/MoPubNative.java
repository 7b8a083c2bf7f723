// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubNative: native ads come from the local ad source (network "mopub", the ad unit id).
package com.mopub.nativeads;

import android.content.Context;

import stub.ads.LocalAdSource;

/**
 * makeRequest answers later on the main looper: onNativeLoad with the ad, or onNativeFail
 * (NETWORK_NO_FILL when the ad source has nothing, NETWORK_INVALID_STATE for an error entry).
 * Nothing is delivered after destroy.
 */
public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;
    private boolean destroyed;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest(RequestParameters requestParameters) {
        final LocalAdSource.Answer answer = LocalAdSource.request("mopub", adUnitId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    listener.onNativeLoad(new NativeAd(answer));
                } else {
                    listener.onNativeFail(answer != null ? NativeErrorCode.NETWORK_INVALID_STATE
                            : NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
