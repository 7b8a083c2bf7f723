// Stand-in for Kakao AdFit's native ad layout (SDK not served): the views an ad is bound to.
package com.kakao.adfit.ads.na;

import android.widget.ImageView;
import android.widget.TextView;

public class AdFitNativeAdLayout {
    final AdFitNativeAdView containerView;
    final TextView titleView;
    final AdFitMediaView mediaView;
    final TextView bodyView;
    final ImageView profileIconView;
    final TextView profileNameView;

    private AdFitNativeAdLayout(Builder builder) {
        containerView = builder.containerView;
        titleView = builder.titleView;
        mediaView = builder.mediaView;
        bodyView = builder.bodyView;
        profileIconView = builder.profileIconView;
        profileNameView = builder.profileNameView;
    }

    public static class Builder {
        private final AdFitNativeAdView containerView;
        private TextView titleView;
        private AdFitMediaView mediaView;
        private TextView bodyView;
        private ImageView profileIconView;
        private TextView profileNameView;

        public Builder(AdFitNativeAdView containerView) {
            this.containerView = containerView;
        }

        public Builder setTitleView(TextView titleView) {
            this.titleView = titleView;
            return this;
        }

        public Builder setMediaView(AdFitMediaView mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setBodyView(TextView bodyView) {
            this.bodyView = bodyView;
            return this;
        }

        public Builder setProfileIconView(ImageView profileIconView) {
            this.profileIconView = profileIconView;
            return this;
        }

        public Builder setProfileNameView(TextView profileNameView) {
            this.profileNameView = profileNameView;
            return this;
        }

        public AdFitNativeAdLayout build() {
            return new AdFitNativeAdLayout(this);
        }
    }
}
