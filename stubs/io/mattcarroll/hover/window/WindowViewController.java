// Stand-in for io.mattcarroll.hover.window.WindowViewController of the Hover fork the Pop SDK uses (not served).
package io.mattcarroll.hover.window;

import android.view.View;
import android.view.WindowManager;

public class WindowViewController {
    private final WindowManager windowManager;

    public WindowViewController(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void addView(View view, WindowManager.LayoutParams params) {
        windowManager.addView(view, params);
    }

    public void removeView(View view) {
        windowManager.removeView(view);
    }
}
