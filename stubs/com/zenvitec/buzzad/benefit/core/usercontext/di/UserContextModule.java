// Stand-in for the com.zenvitec SDK class UserContextModule (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.usercontext.di;

import android.content.Context;

public class UserContextModule {
    private final Context context;

    public UserContextModule(Context context) {
        this.context = context;
    }
}
