/*
 * Changes the parent banner view only in which ad type it builds, chosen from the "height" extra.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.adapter.cauly.CaulyAd;
import com.zensatia.ads.mediation.adapter.cauly.CaulyBannerAd;
import com.zensatia.ads.mediation.adapter.cauly.CaulyCustomAd;

public class CaulyCustomAdView extends CaulyAdView {

    public CaulyCustomAdView(Context context) {
        super(context);
    }

    public static void onInit(Context context, AdContext adctx) {
        AdManager.enableMediationTracker(true);
    }

    @Override
    public CaulyAd createCaulyAd(Context context, AdContext extras) {
        // A height such as "50" gives a standard banner, while a missing value or "CUSTOM" in any
        // letter case gives the custom ad.
        String size = extras.getExtraValue("height");
        if ( size != null && !"CUSTOM".equalsIgnoreCase(size)) {
            return new CaulyBannerAd(context, extras);
        } else {
            return new CaulyCustomAd(context, extras);
        }
    }


}
