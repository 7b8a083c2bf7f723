// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio.adsession;

public final class Partner {
    private Partner() {
    }

    public static Partner createPartner(String name, String version) {
        throw new IllegalStateException("Method called before OM SDK activation");
    }
}
