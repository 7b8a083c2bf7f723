// Stand-in for the Outbrain SDK entry (not served): registration with the partner key.
package com.outbrain.OBSDK;

import android.content.Context;

public final class Outbrain {
    private static String partnerKey;

    private Outbrain() {
    }

    public static void register(Context context, String partnerKey) {
        Outbrain.partnerKey = partnerKey;
    }
}
