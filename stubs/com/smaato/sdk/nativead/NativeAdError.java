// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.NativeAdError.
package com.smaato.sdk.nativead;

public enum NativeAdError {
    NO_AD_AVAILABLE, INTERNAL_ERROR
}
