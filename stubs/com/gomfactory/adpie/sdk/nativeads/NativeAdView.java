// Stand-in for the AdPie SDK's com.gomfactory.adpie.sdk.nativeads.NativeAdView: the view a native ad is rendered into.
package com.gomfactory.adpie.sdk.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
