// Stand-in for the Smaato SDK's com.smaato.sdk.banner.widget.BannerView: banners come from the local ad source (network "smaato", the ad space id).
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

import stub.ads.LocalAdSource;

/**
 * loadAd answers later on the main looper: the ad's view, onAdLoaded and onAdImpression, or
 * onAdFailedToLoad (NO_AD_AVAILABLE when the ad source has nothing, INTERNAL_ERROR for an error
 * entry). Nothing is delivered after destroy.
 */
public class BannerView extends FrameLayout {

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private EventListener eventListener;
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        final LocalAdSource.Answer answer = LocalAdSource.request("smaato", adSpaceId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || eventListener == null) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    removeAllViews();
                    addView(LocalAdSource.createView(getContext(), answer, new Runnable() {
                        @Override
                        public void run() {
                            if (eventListener != null) eventListener.onAdClicked(BannerView.this);
                        }
                    }));
                    eventListener.onAdLoaded(BannerView.this);
                    eventListener.onAdImpression(BannerView.this);
                } else {
                    eventListener.onAdFailedToLoad(BannerView.this,
                            answer != null ? BannerError.INTERNAL_ERROR : BannerError.NO_AD_AVAILABLE);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
