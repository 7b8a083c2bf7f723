// Stand-in for com.zenvitec.buzzad.benefit.pop.PopContent of the Pop SDK (absent): the hover section's (empty) content.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;
import android.view.View;
import io.mattcarroll.hover.Content;

public class PopContent implements Content {
    private final View view;

    public PopContent(Context context) {
        view = new View(context);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
