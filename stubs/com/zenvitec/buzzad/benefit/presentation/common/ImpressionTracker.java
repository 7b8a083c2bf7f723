// Stand-in for the com.zenvitec SDK's impression tracker (absent): reports once when at least the given share of the
// view is on screen.
package com.zenvitec.buzzad.benefit.presentation.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ImpressionTracker {
    public interface OnImpressListener {
        void onImpress(View view);
    }

    private final View view;
    private final float ratio;
    private final OnImpressListener listener;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = this::check;
    private boolean impressed;

    public ImpressionTracker(View view, OnImpressListener listener) {
        this(view, 0.5f, listener);
    }

    public ImpressionTracker(View view, float ratio, OnImpressListener listener) {
        this.view = view;
        this.ratio = ratio;
        this.listener = listener;
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.post(this::check);
    }

    private boolean check() {
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (!impressed && view.isShown() && area > 0 && view.getGlobalVisibleRect(rect)
                && (long) rect.width() * rect.height() >= ratio * area) {
            impressed = true;
            destroy();
            listener.onImpress(view);
        }
        return true;
    }

    public boolean isImpressed() {
        return impressed;
    }

    public void destroy() {
        view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }
}
