// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubStaticNativeAdRenderer: renders a static native ad into the binder's layout.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
