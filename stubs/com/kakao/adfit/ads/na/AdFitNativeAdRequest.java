// Stand-in for Kakao AdFit's native ad request (SDK not served): the ad info icon corner and video autoplay policy.
package com.kakao.adfit.ads.na;

public class AdFitNativeAdRequest {
    private final AdFitAdInfoIconPosition adInfoIconPosition;
    private final AdFitVideoAutoPlayPolicy videoAutoPlayPolicy;

    private AdFitNativeAdRequest(AdFitAdInfoIconPosition adInfoIconPosition, AdFitVideoAutoPlayPolicy videoAutoPlayPolicy) {
        this.adInfoIconPosition = adInfoIconPosition;
        this.videoAutoPlayPolicy = videoAutoPlayPolicy;
    }

    public static class Builder {
        private AdFitAdInfoIconPosition adInfoIconPosition = AdFitAdInfoIconPosition.RIGHT_TOP;
        private AdFitVideoAutoPlayPolicy videoAutoPlayPolicy = AdFitVideoAutoPlayPolicy.WIFI_ONLY;

        public Builder setAdInfoIconPosition(AdFitAdInfoIconPosition adInfoIconPosition) {
            this.adInfoIconPosition = adInfoIconPosition;
            return this;
        }

        public Builder setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy videoAutoPlayPolicy) {
            this.videoAutoPlayPolicy = videoAutoPlayPolicy;
            return this;
        }

        public AdFitNativeAdRequest build() {
            return new AdFitNativeAdRequest(adInfoIconPosition, videoAutoPlayPolicy);
        }
    }
}
