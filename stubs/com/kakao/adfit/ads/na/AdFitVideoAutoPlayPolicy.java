// Stand-in for Kakao AdFit's native video autoplay policy (SDK not served).
package com.kakao.adfit.ads.na;

public enum AdFitVideoAutoPlayPolicy {
    NONE,
    ALWAYS,
    WIFI_ONLY
}
