// Stand-in for io.mattcarroll.hover.Content of the Hover fork the Pop SDK uses (not served).
package io.mattcarroll.hover;

import android.view.View;

public interface Content {
    View getView();

    boolean isFullscreen();

    void onShown();

    void onHidden();
}
