// Stand-in for com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandlerFactory of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.feedutility;

import android.content.Context;

public class PopUtilityLayoutHandlerFactory {
    private final Context context;

    public PopUtilityLayoutHandlerFactory(Context context) {
        this.context = context;
    }

    /** A handler of the class (taking a Context); the default handler when it cannot be made. */
    public PopUtilityLayoutHandler create(Class<? extends PopUtilityLayoutHandler> handlerClass) {
        try {
            return handlerClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new DefaultPopUtilityLayoutHandler(context);
        }
    }
}
