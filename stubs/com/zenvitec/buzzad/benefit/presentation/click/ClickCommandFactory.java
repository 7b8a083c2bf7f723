// Stand-in for the com.zenvitec SDK's click command factory interface (absent).
package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Context;

public interface ClickCommandFactory {
    ClickCommandFactory with(Context context, String unitId);

    ClickCommand getClickCommand(ContinueListener continueListener);
}
