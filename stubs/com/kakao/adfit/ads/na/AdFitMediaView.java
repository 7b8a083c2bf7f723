// Stand-in for Kakao AdFit's native media view (SDK not served): shows the ad's image (its placeholder colour).
package com.kakao.adfit.ads.na;

import android.content.Context;
import android.widget.FrameLayout;

public class AdFitMediaView extends FrameLayout {
    public AdFitMediaView(Context context) {
        super(context);
    }
}
