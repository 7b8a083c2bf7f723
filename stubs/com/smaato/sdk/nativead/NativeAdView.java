// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.NativeAdView: the app's views a native ad is rendered into.
package com.smaato.sdk.nativead;

import android.view.View;
import android.widget.TextView;

public interface NativeAdView {
    View iconView();

    View mediaView();

    TextView textView();

    View ratingView();

    TextView titleView();

    TextView ctaView();

    View richMediaView();

    TextView sponsoredView();

    View privacyView();
}
