package com.zensatia.ads.mediation.adapter;

import android.content.Context;

import com.zensatia.ads.mediation.AdContext;

/** A test network that never answers: load only reports the request (schedule name "Silent"). */
public class SilentAdView extends BaseAdView {
    public SilentAdView(Context context) {
        super(context);
    }

    @Override
    public void load(AdContext adContext) {
        notifyRequest();
    }
}
