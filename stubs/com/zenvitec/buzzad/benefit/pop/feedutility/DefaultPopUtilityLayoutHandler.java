// Stand-in for com.zenvitec.buzzad.benefit.pop.feedutility.DefaultPopUtilityLayoutHandler of the Pop SDK (absent): leaves the utility layout empty.
package com.zenvitec.buzzad.benefit.pop.feedutility;

import android.content.Context;
import android.widget.FrameLayout;

public class DefaultPopUtilityLayoutHandler extends PopUtilityLayoutHandler {
    public DefaultPopUtilityLayoutHandler(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCreated(FrameLayout utilityLayout) {
    }
}
