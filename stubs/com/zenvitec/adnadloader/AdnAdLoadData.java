// Stand-in for the com.zenvitec ad-network loader's request data (absent): which network and placement to load.
package com.zenvitec.adnadloader;

public class AdnAdLoadData {
    public enum AdnNetwork {
        ADFIT_NATIVE,
        ADFIT_BANNER,
        OUTBRAIN,
        FIVE_BANNER,
        IGAWORKS_BANNER,
        IGAWORKS_NATIVE
    }

    public enum AdInfoIconPosition {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public enum AutoPlayPolicy {
        DISABLED,
        ENABLED,
        ON_WIFI
    }

    private final AdnNetwork type;
    private final String placementId;
    private final String publisherId;
    private final String referralUrl;
    private final AdInfoIconPosition adInfoIconPosition;
    private final AutoPlayPolicy autoPlayPolicy;

    public AdnAdLoadData(AdnNetwork type, String placementId, String publisherId, String referralUrl,
                         AdInfoIconPosition adInfoIconPosition, AutoPlayPolicy autoPlayPolicy) {
        this.type = type;
        this.placementId = placementId;
        this.publisherId = publisherId;
        this.referralUrl = referralUrl;
        this.adInfoIconPosition = adInfoIconPosition;
        this.autoPlayPolicy = autoPlayPolicy;
    }

    public AdnNetwork getType() {
        return type;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public AdInfoIconPosition getAdInfoIconPosition() {
        return adInfoIconPosition;
    }

    public AutoPlayPolicy getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        private final AdnNetwork type;
        private final String placementId;

        public Builder(AdnNetwork type, String placementId) {
            this.type = type;
            this.placementId = placementId;
        }

        public AdnAdLoadData build() {
            return new AdnAdLoadData(type, placementId, null, null, AdInfoIconPosition.RIGHT_TOP, AutoPlayPolicy.ENABLED);
        }
    }
}
