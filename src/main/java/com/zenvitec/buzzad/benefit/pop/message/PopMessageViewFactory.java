/*
 * Builds preview message views for the pop feature. The ad, article, anonymous and pedometer
 * methods each create a caller-supplied class through its (Context) constructor, passing the
 * stored context, while the custom-message method builds the default class directly. Reflection
 * failures are logged and turned into a null return, so callers must handle null.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

import com.zenvitec.lib.BuzzLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class PopMessageViewFactory {
    public static final String LOG_TAG = "PopMessageViewFactory";
    public final Context context;

    public PopMessageViewFactory(Context context) {
        this.context = context;
    }

    public PopAdMessageView createAdView(Class<? extends PopAdMessageView> customViewClass) {
        try {
            // getDeclaredConstructor looks only for a (Context) constructor declared on that exact
            // class; a class without one, such as a non-static inner class, fails with
            // NoSuchMethodException.
            Constructor<? extends PopAdMessageView> constructor = customViewClass.getDeclaredConstructor(Context.class);

            return constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            // Each checked reflection failure is logged under LOG_TAG and falls through to the
            // null return; unchecked exceptions, such as one from a null class argument, reach the
            // caller.
            BuzzLog.e(LOG_TAG, "NoSuchMethodException", e);
        } catch (InstantiationException e) {
            // Thrown when the class is abstract, like PopAdMessageView itself.
            BuzzLog.e(LOG_TAG, "InstantiationException", e);
        } catch (IllegalAccessException e) {
            // Thrown when the constructor is not accessible from this class, since it is not made
            // accessible before the call.
            BuzzLog.e(LOG_TAG, "IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            // Wraps any exception thrown by the view's own constructor, for example while it
            // inflates its layout.
            BuzzLog.e(LOG_TAG, "InvocationTargetException", e);
        }

        return null;
    }

    public PopArticleMessageView createArticleView(Class<? extends PopArticleMessageView> customViewClass) {
        try {
            Constructor<? extends PopArticleMessageView> constructor = customViewClass.getDeclaredConstructor(Context.class);

            return constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            BuzzLog.e(LOG_TAG, "NoSuchMethodException", e);
        } catch (InstantiationException e) {
            BuzzLog.e(LOG_TAG, "InstantiationException", e);
        } catch (IllegalAccessException e) {
            BuzzLog.e(LOG_TAG, "IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            BuzzLog.e(LOG_TAG, "InvocationTargetException", e);
        }

        return null;
    }

    public PopCustomMessageView createCustomMessageView() {
        // Not reflective: this method always builds DefaultPopCustomMessageView, so no custom
        // class can be supplied for this type.
        return new DefaultPopCustomMessageView(context);
    }

    public PopAnonymousMessageView createAnonymousView(Class<? extends PopAnonymousMessageView> customViewClass) {
        try {
            Constructor<? extends PopAnonymousMessageView> constructor = customViewClass.getDeclaredConstructor(Context.class);

            return constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            BuzzLog.e(LOG_TAG, "NoSuchMethodException", e);
        } catch (InstantiationException e) {
            BuzzLog.e(LOG_TAG, "InstantiationException", e);
        } catch (IllegalAccessException e) {
            BuzzLog.e(LOG_TAG, "IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            BuzzLog.e(LOG_TAG, "InvocationTargetException", e);
        }

        return null;
    }

    public PopPedometerMessageView createPedometerView(Class<? extends PopPedometerMessageView> customViewClass) {
        try {
            Constructor<? extends PopPedometerMessageView> constructor = customViewClass.getDeclaredConstructor(Context.class);

            return constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            BuzzLog.e(LOG_TAG, "NoSuchMethodException", e);
        } catch (InstantiationException e) {
            BuzzLog.e(LOG_TAG, "InstantiationException", e);
        } catch (IllegalAccessException e) {
            BuzzLog.e(LOG_TAG, "IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            BuzzLog.e(LOG_TAG, "InvocationTargetException", e);
        }

        return null;
    }
}
