// Stand-in for the com.zenvitec SDK's landing launcher interface (absent).
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;

import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;

import java.util.List;

public interface Launcher {
    interface LauncherEventListener {
        void onLanded();

        void onClosed();
    }

    void launch(Context context, LaunchInfo launchInfo);

    /** A launcher that reports no events opens the landing as the plain launch does. */
    default void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener) {
        launch(context, launchInfo);
    }

    default void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener,
                        List<Class<? extends BuzzAdJavascriptInterface>> securedJavascriptInterfaces) {
        launch(context, launchInfo, launcherEventListener);
    }
}
