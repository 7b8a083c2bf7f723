// Stand-in for PubNative's HyBid SDK net.pubnative.lite.sdk.views.PNBannerAdView: a 320x50 banner of PNAdView.
package net.pubnative.lite.sdk.views;

import android.content.Context;

public class PNBannerAdView extends PNAdView {
    public PNBannerAdView(Context context) {
        super(context);
    }
}
