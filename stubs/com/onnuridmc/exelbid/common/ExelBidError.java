// Stand-in for the ExelBid SDK's com.onnuridmc.exelbid.common.ExelBidError.
package com.onnuridmc.exelbid.common;

public class ExelBidError {
    /** The stand-in's code for a request that got no ad. */
    public static final int NO_FILL = 204;

    private final int errorCode;
    private final String errorMessage;

    public ExelBidError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
