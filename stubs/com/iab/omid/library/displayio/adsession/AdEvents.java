// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio.adsession;

public abstract class AdEvents {
    public static AdEvents createAdEvents(AdSession session) {
        throw new IllegalStateException("Method called before OM SDK activation");
    }

    public abstract void loaded();

    public abstract void impressionOccurred();
}
