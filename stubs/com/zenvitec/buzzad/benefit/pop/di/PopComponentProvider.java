// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

public interface PopComponentProvider {
    PopComponent getPopComponent(Context context, String unitId);
}
