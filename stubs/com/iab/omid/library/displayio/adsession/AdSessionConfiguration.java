// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio.adsession;

public final class AdSessionConfiguration {
    private AdSessionConfiguration() {
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        throw new IllegalStateException("Method called before OM SDK activation");
    }
}
