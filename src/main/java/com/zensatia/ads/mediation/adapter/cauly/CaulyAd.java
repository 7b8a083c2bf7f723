package com.zensatia.ads.mediation.adapter.cauly;

import android.view.View;

/**
 * A Cauly ad as CaulyAdView drives it: one view, loaded, paused, resumed and destroyed, with its
 * outcome reported to a CaulyAdListener.
 */
public interface CaulyAd {

    interface CaulyAdListener {
        void onAdFailed(String msg);

        void onAdLoaded();

        void onAdClicked();
    }

    void setCaulyAdListener(CaulyAdListener listener);

    View getView();

    void loadAd();

    void pause();

    void resume();

    void destroy();

    /**
     * False once the ad has been destroyed; the adapter then builds a new one.
     */
    boolean isAdAvailable();
}
