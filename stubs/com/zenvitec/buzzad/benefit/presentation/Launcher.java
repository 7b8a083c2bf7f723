// Stand-in for the com.zenvitec SDK's landing launcher interface (absent).
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;

public interface Launcher {
    void launch(Context context, LaunchInfo launchInfo);
}
