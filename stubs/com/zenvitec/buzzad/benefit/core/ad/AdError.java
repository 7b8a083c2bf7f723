// Stand-in for the com.zenvitec SDK's ad load error (absent): why an ad request gave no ad.
package com.zenvitec.buzzad.benefit.core.ad;

public class AdError extends Exception {
    public enum AdErrorType {
        NO_FILL,
        REQUEST_FAILED
    }

    private final AdErrorType adErrorType;

    public AdError(AdErrorType adErrorType, String message) {
        super(message);
        this.adErrorType = adErrorType;
    }

    @Override
    public String toString() {
        return "AdError(" + adErrorType + ": " + getMessage() + ")";
    }
}
