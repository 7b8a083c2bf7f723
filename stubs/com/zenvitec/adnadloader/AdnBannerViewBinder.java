// Stand-in for the com.zenvitec ad-network loader's banner views (absent): where a network banner goes.
package com.zenvitec.adnadloader;

import android.view.ViewGroup;

public class AdnBannerViewBinder {
    private final ViewGroup containerView;
    private final ViewGroup mediaViewContainer;
    private final SdkBannerProvider.BannerAdEventListener bannerAdEventListener;

    public AdnBannerViewBinder(ViewGroup containerView, ViewGroup mediaViewContainer,
                               SdkBannerProvider.BannerAdEventListener bannerAdEventListener) {
        this.containerView = containerView;
        this.mediaViewContainer = mediaViewContainer;
        this.bannerAdEventListener = bannerAdEventListener;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public ViewGroup getMediaViewContainer() {
        return mediaViewContainer;
    }

    public SdkBannerProvider.BannerAdEventListener getBannerAdEventListener() {
        return bannerAdEventListener;
    }

    /** The feed's way to name the views; the text, icon and CTA views are the network's to fill when it can. */
    public static class Builder {
        private final ViewGroup containerView;
        private final ViewGroup mediaViewContainer;
        private SdkBannerProvider.BannerAdEventListener bannerAdEventListener;

        public Builder(ViewGroup containerView, ViewGroup mediaViewContainer) {
            this.containerView = containerView;
            this.mediaViewContainer = mediaViewContainer;
        }

        public Builder setTitleTextView(android.widget.TextView titleTextView) {
            return this;
        }

        public Builder setBodyTextView(android.widget.TextView bodyTextView) {
            return this;
        }

        public Builder setIconView(android.widget.ImageView iconView) {
            return this;
        }

        public Builder setCtaView(android.view.View ctaView) {
            return this;
        }

        public Builder setBannerAdEventListener(SdkBannerProvider.BannerAdEventListener bannerAdEventListener) {
            this.bannerAdEventListener = bannerAdEventListener;
            return this;
        }

        public AdnBannerViewBinder build() {
            return new AdnBannerViewBinder(containerView, mediaViewContainer, bannerAdEventListener);
        }
    }
}
