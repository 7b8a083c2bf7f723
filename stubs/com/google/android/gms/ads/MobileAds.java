// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds (play-services-ads): ads come from the local ad source (stub.ads.LocalAdSource), so nothing is set up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.d("MobileAds", "initialize: ads from the local ad source");
    }
}
