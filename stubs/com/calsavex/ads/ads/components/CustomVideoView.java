// Stand-in for the DisplayIO SDK's video view.
package com.calsavex.ads.ads.components;

import android.content.Context;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }
}
