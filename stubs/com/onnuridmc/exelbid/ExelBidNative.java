// Stand-in for the ExelBid SDK's com.onnuridmc.exelbid.ExelBidNative: native ads come from the local ad source (network "onnuri", the ad unit id).
package com.onnuridmc.exelbid;

import android.content.Context;

import com.onnuridmc.exelbid.common.ExelBidError;
import com.onnuridmc.exelbid.common.NativeAsset;
import com.onnuridmc.exelbid.common.NativeViewBinder;
import com.onnuridmc.exelbid.common.OnAdNativeListener;

import stub.ads.LocalAdSource;

/**
 * loadAd answers later on the main looper: onLoaded, or onFailed with the entry's code (NO_FILL
 * when the ad source has nothing). show fills the binder's views with the loaded ad and reports
 * onShow; a tap on the ad view opens the click URL and reports onClick.
 */
public class ExelBidNative {
    private final String adUnitId;
    private final OnAdNativeListener listener;
    private NativeViewBinder binder;
    private LocalAdSource.Answer loaded;

    public ExelBidNative(Context context, String adUnitId, OnAdNativeListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setNativeViewBinder(NativeViewBinder binder) {
        this.binder = binder;
    }

    public void setRequiredAsset(NativeAsset[] assets) {
    }

    public void setTestMode(boolean testMode) {
    }

    public void loadAd() {
        final LocalAdSource.Answer answer = LocalAdSource.request("onnuri", adUnitId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && answer.isAd()) {
                    loaded = answer;
                    listener.onLoaded();
                } else if (answer != null) {
                    listener.onFailed(new ExelBidError(answer.errorCode, answer.errorMessage));
                } else {
                    listener.onFailed(new ExelBidError(ExelBidError.NO_FILL, "No fill."));
                }
            }
        });
    }

    public void show() {
        if (loaded == null || binder == null) {
            return;
        }
        LocalAdSource.fillNative(binder.adView, binder.adView.findViewById(binder.titleTextViewId),
                binder.adView.findViewById(binder.textTextViewId), binder.adView.findViewById(binder.mainImageId),
                loaded, new Runnable() {
                    @Override
                    public void run() {
                        listener.onClick();
                    }
                });
        listener.onShow();
    }
}
