// Stand-in for com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandler of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.feedutility;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class PopUtilityLayoutHandler {
    protected final Context context;

    public PopUtilityLayoutHandler(Context context) {
        this.context = context;
    }

    public abstract void onLayoutCreated(FrameLayout utilityLayout);
}
