package com.zensatia.ads.mediation.customevent;

import com.zensatia.ads.mediation.AdContext;

/**
 * A banner adapter as AdManagerAdView drives it.
 */
public interface CustomEventBanner {
    void load(AdContext adContext);

    void onClear();

    void onCreated(AdContext adContext);

    void onDestroy();

    void onPause();

    void onResume();
}
