/*
 * Custom-message preview base: setMessage stores the text and redraws with the full duration, and
 * countdown ticks redraw with the stored text. loadIcon passes the icon URL straight to the
 * subclass's updateIcon.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

public abstract class PopCustomMessageView extends PopMessageView {
    public String message;

    public PopCustomMessageView(Context context) {
        super(context);
    }

    @Override
    public void updateView(int durationInSeconds) {
        updateView(message, durationInSeconds);
    }

    public void loadIcon(String iconUrl) {
        updateIcon(iconUrl);
    }

    public abstract void updateIcon(String iconUrl);

    public void setMessage(String message) {
        this.message = message;
        updateView(message, getDurationInSeconds());
    }

    public abstract void updateView(String message, int durationInSeconds);
}
