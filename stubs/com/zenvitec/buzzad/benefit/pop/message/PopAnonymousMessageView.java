// Stand-in for com.zenvitec.buzzad.benefit.pop.message.PopAnonymousMessageView of the Pop SDK (absent): the base of the anonymous preview.
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

public abstract class PopAnonymousMessageView extends PopMessageView {
    public PopAnonymousMessageView(Context context) {
        super(context);
    }
}
