// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.NativeAdRenderer: renders a loaded native ad into the app's views.
package com.smaato.sdk.nativead;

import android.view.View;

import stub.ads.LocalAdSource;

public class NativeAdRenderer {
    private final NativeAd nativeAd;
    private final LocalAdSource.Answer answer;
    private final NativeAd.Listener listener;

    NativeAdRenderer(NativeAd nativeAd, LocalAdSource.Answer answer, NativeAd.Listener listener) {
        this.nativeAd = nativeAd;
        this.answer = answer;
        this.listener = listener;
    }

    public void renderInView(NativeAdView adView) {
        if (adView.titleView() != null) adView.titleView().setText(answer.title);
        if (adView.textView() != null) adView.textView().setText(answer.text);
        if (adView.mediaView() != null) adView.mediaView().setBackgroundColor(answer.color);
    }

    public void registerForImpression(View view) {
        listener.onAdImpressed(nativeAd);
    }

    /** A tap on the view opens the click URL and reports onAdClicked. */
    public void registerForClicks(View view) {
        LocalAdSource.fillNative(view, null, null, null, answer, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(nativeAd);
            }
        });
    }
}
