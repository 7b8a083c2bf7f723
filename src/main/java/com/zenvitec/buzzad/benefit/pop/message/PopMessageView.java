/*
 * Base class for preview messages that runs a per-second countdown on the main thread, redrawing
 * through the subclass's updateView and calling the countdown listener when it ends. As a preview
 * event listener it pauses the countdown on touch down and resumes it on touch up.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.pop.hover.HoverViewInteractor;

import io.mattcarroll.hover.TabMessageView;

public abstract class PopMessageView extends FrameLayout implements HoverViewInteractor.OnPreviewEventListener {

    public static final int DEFAULT_DURATION_IN_SECOND = 5;

    /**
     * Bound to the main looper, so ticks and updateView run on the UI thread whichever thread
     * starts the countdown.
     */
    public final Handler handler;
    public OnCountdownListener countdownListener;
    public int remainingSeconds;

    public abstract void updateView(int durationInSeconds);

    public abstract String getMessage();

    public abstract int getDurationInSeconds();

    // Updates the view once per second until the countdown runs out, then notifies the listener.
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Draws the current value, then decrements it: starting from 5 it shows 5, 4, 3, 2, 1,
            // 0 about a second apart, and the run that shows 0 leaves -1, which ends the loop.
            updateView(remainingSeconds--);
            if (remainingSeconds >= 0) {
                handler.postDelayed(countdownRunnable, 1000);
            } else if (isShown() && countdownListener != null) {
                countdownListener.onFinish();
            }
        }
    };

    public PopMessageView(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
    }

    public final void postCountdown() {
        handler.post(countdownRunnable);
    }

    public void clearMessageCountdown() {
        handler.removeCallbacks(countdownRunnable);
    }

    public void startMessageCountdown(OnCountdownListener listener) {
        this.countdownListener = listener;
        remainingSeconds = getDurationInSeconds();
        // Posts at once rather than delayed, so the full duration is drawn right away.
        handler.post(countdownRunnable);
    }

    @Override
    public void onTouchDown(TabMessageView tabMessageView) {
        // Touching the message pauses the countdown by removing any pending tick; remainingSeconds
        // keeps its value.
        clearMessageCountdown();
    }

    @Override
    public void onTouchUp(TabMessageView tabMessageView) {
        // Resumes only after a countdown has set a listener; the resumed tick redraws the value
        // where it paused.
        if (countdownListener != null) {
            postCountdown();
        }
    }

    public interface OnCountdownListener {
        void onFinish();
    }
}
