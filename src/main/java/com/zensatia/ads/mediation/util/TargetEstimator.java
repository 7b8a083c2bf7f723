package com.zensatia.ads.mediation.util;

import android.content.Context;

/**
 * The user's estimated age and gender for ad targeting. Nothing here gives an estimate, so both stay
 * unknown: age 0 and Gender.UNKNOWN.
 */
public class TargetEstimator {
    public enum Gender {
        MALE,
        FEMALE,
        UNKNOWN
    }

    public static int getAge(Context context) {
        return 0;
    }

    public static Gender getGender(Context context) {
        return Gender.UNKNOWN;
    }
}
