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

    /** The feed's way to name the views: container, text and media first, the rest optional. */
    public static class Builder {
        private final ViewGroup containerView;
        private final TextView titleTextView;
        private final ViewGroup mediaView;
        private ImageView profileIconView;
        private TextView profileNameTextView;
        private View ctaView;
        private ViewGroup sponsoredLayout;
        private SdkAdClickListener sdkAdClickListener;

        public Builder(ViewGroup containerView, TextView titleTextView, ViewGroup mediaView) {
            this.containerView = containerView;
            this.titleTextView = titleTextView;
            this.mediaView = mediaView;
        }

        public Builder setProfileIconView(ImageView profileIconView) {
            this.profileIconView = profileIconView;
            return this;
        }

        public Builder setProfileNameTextView(TextView profileNameTextView) {
            this.profileNameTextView = profileNameTextView;
            return this;
        }

        public Builder setCtaView(View ctaView) {
            this.ctaView = ctaView;
            return this;
        }

        public Builder setSponsoredLayout(ViewGroup sponsoredLayout) {
            this.sponsoredLayout = sponsoredLayout;
            return this;
        }

        public Builder setSdkAdClickListener(SdkAdClickListener sdkAdClickListener) {
            this.sdkAdClickListener = sdkAdClickListener;
            return this;
        }

        public AdnViewBinder build() {
            return new AdnViewBinder(containerView, titleTextView, mediaView, null, profileIconView, profileNameTextView,
                    ctaView, sponsoredLayout, sdkAdClickListener);
        }
    }
}
