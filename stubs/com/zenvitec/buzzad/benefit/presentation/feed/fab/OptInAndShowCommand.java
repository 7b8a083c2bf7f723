// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand of the com.zenvitec SDK (absent): the feed button's opt-in action.
package com.zenvitec.buzzad.benefit.presentation.feed.fab;

import android.content.Context;

public interface OptInAndShowCommand {
    void execute(Context context, String feedUnitId);

    boolean isEnabled();
}
