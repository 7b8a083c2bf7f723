package com.zensatia.ads.mediation.adapter.cauly;

import android.content.Context;
import android.view.View;

import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.zensatia.ads.mediation.AdContext;

/**
 * A Cauly banner for the app code in the "id" extra. A tap that opens the landing screen counts
 * as a click.
 */
public class CaulyBannerAd implements CaulyAd {
    private final CaulyAdView mAdView;
    private CaulyAdListener mListener;
    private boolean mDestroyed;

    public CaulyBannerAd(Context context, AdContext adContext) {
        mAdView = new CaulyAdView(context);
        mAdView.setAdInfo(new CaulyAdInfoBuilder(adContext.getExtraValue("id")).build());
        mAdView.setAdViewListener(new CaulyAdViewListener() {
            @Override
            public void onReceiveAd(CaulyAdView adView, boolean isChargeableAd) {
                if (mListener != null) mListener.onAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg) {
                if (mListener != null) mListener.onAdFailed(errorCode + ": " + errorMsg);
            }

            @Override
            public void onShowLandingScreen(CaulyAdView adView) {
                if (mListener != null) mListener.onAdClicked();
            }

            @Override
            public void onCloseLandingScreen(CaulyAdView adView) {
            }
        });
    }

    @Override
    public void setCaulyAdListener(CaulyAdListener listener) {
        mListener = listener;
    }

    @Override
    public View getView() {
        return mAdView;
    }

    @Override
    public void loadAd() {
        mAdView.reload();
    }

    @Override
    public void pause() {
        mAdView.pause();
    }

    @Override
    public void resume() {
        mAdView.resume();
    }

    /**
     * The view stays returned by getView, so the adapter can still detach it.
     */
    @Override
    public void destroy() {
        mAdView.destroy();
        mListener = null;
        mDestroyed = true;
    }

    @Override
    public boolean isAdAvailable() {
        return !mDestroyed;
    }
}
