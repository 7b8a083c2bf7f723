package com.zensatia.ads.mediation;

import java.util.Locale;

/**
 * Ad formats passed to adapters, each with a lowercase string name.
 */
public enum AdType {
    BANNER, BANNER_MRECT, INTERSTITIAL;

    /**
     * Lowercases the input with Locale.US and checks for any format name as a prefix; "banner"
     * also matches every "banner_mrect" string.
     */
    public boolean hasTypePrefix(String phase) {
        String prefix = phase.toLowerCase(Locale.US);
        return prefix.startsWith(BANNER.toString()) ||
                prefix.startsWith(BANNER_MRECT.toString()) ||
                prefix.startsWith(INTERSTITIAL.toString());
    }

    @Override
    public String toString() {
        if (this == BANNER) {
            return "banner";
        } else if (this == BANNER_MRECT) {
            return "banner_mrect";
        } else if (this == INTERSTITIAL) {
            return "interstitial";
        }
        return "banner";
    }
}
