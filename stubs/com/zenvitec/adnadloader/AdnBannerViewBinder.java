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
}
