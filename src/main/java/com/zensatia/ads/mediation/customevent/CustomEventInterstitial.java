package com.zensatia.ads.mediation.customevent;

import android.content.Context;

import com.zensatia.ads.mediation.AdContext;

/**
 * An interstitial adapter as AdManagerInterstitial drives it.
 */
public interface CustomEventInterstitial {
    void requestInterstitial(Context context, AdContext adContext);

    void show();

    void onClear();

    void onCreated(AdContext adContext);

    void onDestroy();

    void onPause();

    void onResume();
}
