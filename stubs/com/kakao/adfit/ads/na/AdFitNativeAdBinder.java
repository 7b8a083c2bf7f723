// Stand-in for Kakao AdFit's loaded native ad (SDK not served): binds the ad from the local ad source to a layout;
// a tap on it opens the ad's click URL.
package com.kakao.adfit.ads.na;

import android.view.View;

import stub.ads.LocalAdSource;

public class AdFitNativeAdBinder {
    public interface OnAdClickListener {
        void onAdClicked(View view);
    }

    private final LocalAdSource.Answer ad;
    private OnAdClickListener onAdClickListener;
    private AdFitNativeAdLayout layout;

    AdFitNativeAdBinder(LocalAdSource.Answer ad) {
        this.ad = ad;
    }

    public void setOnAdClickListener(OnAdClickListener onAdClickListener) {
        this.onAdClickListener = onAdClickListener;
    }

    public void bind(AdFitNativeAdLayout layout) {
        this.layout = layout;
        layout.titleView.setText(ad.title);
        if (layout.bodyView != null) {
            layout.bodyView.setText(ad.text);
        }
        layout.mediaView.setBackgroundColor(ad.color);
        View.OnClickListener click = v -> {
            LocalAdSource.openClick(v.getContext(), ad);
            if (onAdClickListener != null) {
                onAdClickListener.onAdClicked(v);
            }
        };
        layout.titleView.setOnClickListener(click);
        layout.mediaView.setOnClickListener(click);
    }

    public void unbind() {
        if (layout != null) {
            layout.titleView.setOnClickListener(null);
            layout.mediaView.setOnClickListener(null);
            layout = null;
        }
    }
}
