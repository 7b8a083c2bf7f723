// Stand-in for the Cauly SDK's com.fsn.cauly.CaulyAdView (banner): banners come from the local ad source (network "cauly", the app code).
package com.fsn.cauly;

import android.content.Context;
import android.widget.FrameLayout;

import stub.ads.LocalAdSource;

/**
 * reload answers later on the main looper: the ad's view and onReceiveAd, or onFailedToReceiveAd
 * with the entry's code (NO_FILL when the ad source has nothing). A tap on the ad opens its click
 * URL and reports onShowLandingScreen. Nothing is delivered after destroy.
 */
public class CaulyAdView extends FrameLayout {
    /** The stand-in's code for a request that got no ad. */
    public static final int NO_FILL = 200;

    private CaulyAdInfo adInfo;
    private CaulyAdViewListener listener;
    private boolean destroyed;

    public CaulyAdView(Context context) {
        super(context);
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdViewListener(CaulyAdViewListener listener) {
        this.listener = listener;
    }

    public void reload() {
        final LocalAdSource.Answer answer = LocalAdSource.request("cauly", adInfo != null ? adInfo.appCode : null);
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
                            if (listener != null) listener.onShowLandingScreen(CaulyAdView.this);
                        }
                    }));
                    if (listener != null) listener.onReceiveAd(CaulyAdView.this, true);
                } else if (listener != null) {
                    listener.onFailedToReceiveAd(CaulyAdView.this, answer != null ? answer.errorCode : NO_FILL,
                            answer != null ? answer.errorMessage : "No filled AD");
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
