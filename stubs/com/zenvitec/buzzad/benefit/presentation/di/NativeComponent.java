// Stand-in for the com.zenvitec SDK's Dagger component of a native ad unit (absent).
package com.zenvitec.buzzad.benefit.presentation.di;

import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView;

public interface NativeComponent {
    void inject(TickerView tickerView);

    void inject(NativeToFeedOverlayView nativeToFeedOverlayView);

    interface Factory {
        NativeComponent create(String unitId);
    }
}
