// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio.adsession;

public enum Owner {
    NATIVE
}
