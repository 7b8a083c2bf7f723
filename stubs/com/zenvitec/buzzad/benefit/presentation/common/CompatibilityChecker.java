// Stand-in for the com.zenvitec SDK's device check (absent): whether this device can play the SDK's video ads.
package com.zenvitec.buzzad.benefit.presentation.common;

import android.os.Build;

public class CompatibilityChecker {
    /** The SDK's video player needs Android 5 (API 21) or later. */
    public boolean isVideoAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
