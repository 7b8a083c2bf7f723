/*
 * Wraps an SDK banner ad in this layout so the mediation layer can drive it through load, pause,
 * resume and destroy. load builds the ad lazily with createCaulyAd and initView, then asks it for
 * an ad and reports the request. The listener set in initView turns the SDK's loaded, failed and
 * clicked callbacks into the base view's notifications. The ad object is state shared by all of
 * these methods: onDestroy tears it down and nulls it, and onResume rebuilds it from the last
 * load's context when it has no ad left.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.adapter.cauly.CaulyAd;
import com.zensatia.ads.mediation.adapter.cauly.CaulyBannerAd;

public class CaulyAdView extends BaseAdView  {
    private AdContext mAdContext;
    private CaulyAd mCaulyAd;

    public CaulyAdView(Context context) {
        super(context);
    }

    public static void onInit(Context context, AdContext adctx) {
        AdManager.enableMediationTracker(true);
    }


    /**
     * Subclasses override this hook to pick another ad type, and initView calls it each time the
     * ad is built.
     */
    public CaulyAd createCaulyAd(Context context, AdContext extras) {
        return new CaulyBannerAd(context, extras);
    }

    public void initView(final AdContext extras) {
        mCaulyAd = createCaulyAd(getContext(), extras);
        mCaulyAd.setCaulyAdListener(new CaulyAd.CaulyAdListener() {
            @Override
            public void onAdFailed(String msg) {
                notifyFailed();
            }


            @Override
            public void onAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onAdClicked() {
                notifyClicked();
            }
        });
        addView( mCaulyAd.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void load(AdContext extras) {
        mAdContext = extras;
        if (mCaulyAd == null) {
            initView(extras);
        }

        mCaulyAd.loadAd();
        notifyRequest();

    }

    @Override
    public void onDestroy() {
        if ( mCaulyAd != null ) {
            View view = mCaulyAd.getView();
            view.setVisibility(View.GONE);
            mCaulyAd.pause();
            removeView(view);
            mCaulyAd.destroy();
            mCaulyAd = null;
        }
    }

    @Override
    public void onPause() {
        if ( mCaulyAd != null )
            mCaulyAd.pause();
    }

    @Override
    public void onResume() {
        if ( mCaulyAd != null ) {
            if(!mCaulyAd.isAdAvailable()) {
                removeView(mCaulyAd.getView());
                mCaulyAd.destroy();
                mCaulyAd = null;
                // Reuses the context saved by load, so the rebuilt ad gets the same extras as the
                // last request.
                initView(mAdContext);
            }
            mCaulyAd.resume();
        }
    }

}
