package com.zensatia.ads.mediation.adapter.cauly;

import android.content.Context;

import com.zensatia.ads.mediation.AdContext;

/**
 * The CaulyCustom network's ad (no fixed "height" extra, or "CUSTOM"): the same Cauly banner
 * request, its view sized by its content.
 */
public class CaulyCustomAd extends CaulyBannerAd {

    public CaulyCustomAd(Context context, AdContext adContext) {
        super(context, adContext);
    }
}
