// Stand-in for the com.zenvitec SDK's navigation command interface (absent): opens a screen from an entry point.
package com.zenvitec.buzzad.benefit.presentation.navigation;

import android.content.Context;

public interface NavigateCommand {
    void setEntryPoint(EntryPoint entryPoint);

    void execute(Context context);
}
