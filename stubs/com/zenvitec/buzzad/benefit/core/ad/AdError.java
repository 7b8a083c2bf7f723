// Stand-in for the com.zenvitec SDK's ad load error (absent): why an ad request gave no ad.
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.network.ApiException;

public class AdError extends Exception {
    public enum AdErrorType {
        NO_FILL,
        REQUEST_FAILED
    }

    private final AdErrorType adErrorType;
    private ApiException.ErrorType errorType;

    public AdError(AdErrorType adErrorType, String message) {
        super(message);
        this.adErrorType = adErrorType;
    }

    /** An empty server answer is a no-fill; any other server error a failed request. */
    public AdError(ApiException.ErrorType errorType) {
        this(errorType == ApiException.ErrorType.EMPTY_RESPONSE ? AdErrorType.NO_FILL : AdErrorType.REQUEST_FAILED,
                errorType.name());
        this.errorType = errorType;
    }

    public AdError(Throwable cause) {
        super(String.valueOf(cause.getMessage()), cause);
        this.adErrorType = cause instanceof AdError ? ((AdError) cause).adErrorType : AdErrorType.REQUEST_FAILED;
        this.errorType = cause instanceof ApiException ? ((ApiException) cause).getErrorType()
                : cause instanceof AdError ? ((AdError) cause).errorType : null;
    }

    /** The server error behind this one, or null. */
    public ApiException.ErrorType getErrorType() {
        return errorType;
    }

    public AdErrorType getAdErrorType() {
        return adErrorType;
    }

    @Override
    public String toString() {
        return "AdError(" + adErrorType + ": " + getMessage() + ")";
    }
}
