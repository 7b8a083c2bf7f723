// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeAd: one loaded native ad of the local ad source.
package com.mopub.nativeads;

import android.view.View;

import stub.ads.LocalAdSource;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final LocalAdSource.Answer answer;
    private MoPubNativeEventListener eventListener;

    NativeAd(LocalAdSource.Answer answer) {
        this.answer = answer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    /**
     * Fills the binder's views in root; a tap on root opens the click URL and reports onClick.
     */
    void render(final View root, ViewBinder binder) {
        LocalAdSource.fillNative(root, root.findViewById(binder.titleId), root.findViewById(binder.textId),
                root.findViewById(binder.mainImageId), answer, new Runnable() {
                    @Override
                    public void run() {
                        if (eventListener != null) eventListener.onClick(root);
                    }
                });
        if (eventListener != null) {
            eventListener.onImpression(root);
        }
    }
}
