// Stand-in for the (old) Criteo SDK's com.criteo.view.CriteoBannerAd: banners come from the local ad source (network "criteo", the zone id).
package com.criteo.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.criteo.Criteo;

import stub.ads.LocalAdSource;

/**
 * requestAd fetches later on the main looper (onAdRequest, then onAdFetched or onAdRequestFailed);
 * displayAd shows a fetched ad (onAdDisplayed) or, with nothing fetched, reports onAdDisplayNoAd.
 * A display asked for before the fetch answers happens when it answers.
 */
public class CriteoBannerAd extends FrameLayout {
    private int zoneId;
    private Criteo.OnCriteoAdListener listener;
    private boolean testMode;
    private boolean pending;
    private boolean displayRequested;
    private LocalAdSource.Answer fetched;

    public CriteoBannerAd(Context context) {
        super(context);
    }

    public void isTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void OnCriteoAdInitialization(Context context, int zoneId, Criteo.OnCriteoAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void requestAd() {
        pending = true;
        fetched = null;
        final LocalAdSource.Answer answer = LocalAdSource.request("criteo", String.valueOf(zoneId));
        if (listener != null) listener.onAdRequest(Criteo.ADType.BANNER);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (answer != null && answer.isAd()) {
                    fetched = answer;
                    if (listener != null) listener.onAdFetched(Criteo.ADType.BANNER);
                } else if (answer != null && listener != null) {
                    listener.onAdRequestFailed(Criteo.ADType.BANNER);
                }
                if (displayRequested) {
                    displayAd();
                }
            }
        });
    }

    public void displayAd() {
        if (pending) {
            displayRequested = true;
            return;
        }
        displayRequested = false;
        if (fetched == null) {
            if (listener != null) listener.onAdDisplayNoAd(Criteo.ADType.BANNER);
            return;
        }
        removeAllViews();
        addView(LocalAdSource.createView(getContext(), fetched, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClicked(Criteo.ADType.BANNER);
            }
        }));
        if (listener != null) listener.onAdDisplayed(Criteo.ADType.BANNER);
    }
}
