/*
 * Wraps a HyBid banner view as a mediation banner. onCreated initializes HyBid with the "app.id"
 * extra and creates the view. load attaches the view and starts a request for the "zone_id" extra.
 * The one shared listener turns SDK callbacks into notifyLoaded, notifyFailed and notifyClicked.
 * onClear and onDestroy destroy the view and set it to null, so the next load builds a new one.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.views.PNAdView;
import net.pubnative.lite.sdk.views.PNBannerAdView;

public class PubnativeBannerAdView extends BaseAdView {
    private static final String LOGTAG = "PubnativeBannerAdView";

    private PNBannerAdView adView;
    /**
     * Fixed 320x50 dp banner size, converted to pixels once when the object is built; every load
     * adds the view at this size.
     */
    private int bannerWidth = (int) DeviceUtil.pxFromDP(getContext(), 320);
    private int bannerHeight = (int) DeviceUtil.pxFromDP(getContext(), 50);
    private final ViewGroup vg = this;
    private PNAdView.Listener listener;

    public PubnativeBannerAdView(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // Built once and reused for every load, so each request reports through the same callbacks
        // to this wrapper.
        listener = new PNAdView.Listener() {

            @Override
            public void onAdLoaded() {
                PubnativeBannerAdView.this.notifyLoaded();
            }

            @Override
            public void onAdLoadFailed(Throwable throwable) {
                final String msg = "onFailedToReceiveAd " + throwable.getMessage();
                PubnativeBannerAdView.this.notifyFailed();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClick() {
                PubnativeBannerAdView.this.notifyClicked();
            }
        };
    }

    public static void onInit(Context context, AdContext ctx) {
        AdManager.enableMediationTracker(true);
    }

    @Override
    public void onCreated(AdContext adctx) {
        super.onCreated(adctx);

        String appId = adctx.getExtraValue("app.id");
        // The application context is cast to Application because HyBid.initialize takes one; this
        // runs on every onCreated.
        HyBid.initialize(appId, (Application) getContext().getApplicationContext());

        adView = new PNBannerAdView(getContext());
    }

    @Override
    public void load(AdContext adctx) {
        // reset
        removeAllViews();

        // Covers a load after onClear or onDestroy has set adView to null.
        if (adView == null) {
            adView = new PNBannerAdView(getContext());
        }

        // The request starts before the view is attached; removeAllViews above detached the
        // previous copy, so addView does not throw for a child that still has a parent.
        adView.load(adctx.getExtraValue("zone_id"), listener);
        vg.addView(adView, bannerWidth, bannerHeight);
        notifyRequest();
    }

    @Override
    public void onClear() {
        // adView is set to null after destroy so that load recreates it rather than reusing a
        // destroyed view.
        if (adView != null) {
            removeView(adView);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            removeView(adView);
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
