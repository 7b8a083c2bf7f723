// Stand-in for the com.zenvitec ad-network loader's native ad views (absent): where a network native ad is drawn.
package com.zenvitec.adnadloader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdnViewBinder {
    private final ViewGroup containerView;
    private final TextView titleTextView;
    private final ViewGroup mediaView;
    private final TextView bodyTextView;
    private final ImageView profileIconView;
    private final TextView profileNameTextView;
    private final View ctaView;
    private final ViewGroup sponsoredLayout;
    private final SdkAdClickListener sdkAdClickListener;

    public AdnViewBinder(ViewGroup containerView, TextView titleTextView, ViewGroup mediaView, TextView bodyTextView,
                         ImageView profileIconView, TextView profileNameTextView, View ctaView,
                         ViewGroup sponsoredLayout, SdkAdClickListener sdkAdClickListener) {
        this.containerView = containerView;
        this.titleTextView = titleTextView;
        this.mediaView = mediaView;
        this.bodyTextView = bodyTextView;
        this.profileIconView = profileIconView;
        this.profileNameTextView = profileNameTextView;
        this.ctaView = ctaView;
        this.sponsoredLayout = sponsoredLayout;
        this.sdkAdClickListener = sdkAdClickListener;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public ImageView getProfileIconView() {
        return profileIconView;
    }

    public TextView getProfileNameTextView() {
        return profileNameTextView;
    }

    public View getCtaView() {
        return ctaView;
    }

    public ViewGroup getSponsoredLayout() {
        return sponsoredLayout;
    }

    public SdkAdClickListener getSdkAdClickListener() {
        return sdkAdClickListener;
    }
}
