// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio;

import android.content.Context;

public final class Omid {
    private Omid() {
    }

    public static boolean isActive() {
        return false;
    }

    /** The OM SDK is not available, so activation leaves it inactive. */
    public static void activate(Context context) {
    }
}
