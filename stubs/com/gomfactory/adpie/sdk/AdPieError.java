// Stand-in for the AdPie SDK's com.gomfactory.adpie.sdk.AdPieError.
package com.gomfactory.adpie.sdk;

public class AdPieError {
    /** The stand-in's code for a request that got no ad. */
    public static final int NO_FILL = 100;

    private AdPieError() {
    }

    public static String getMessage(int errorCode) {
        return errorCode == NO_FILL ? "No fill." : "Error " + errorCode;
    }
}
