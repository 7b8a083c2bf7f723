// Stand-in for the Smaato SDK's com.smaato.sdk.banner.widget.BannerError.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE, INTERNAL_ERROR
}
