/*
 * Wraps a content view in a RelativeLayout overlay with a round countdown button in the top-right
 * corner that later turns into an X and closes the overlay. Layout and behaviour come from keys in
 * the inherited property store (paddingX, paddingY, rotate, mraidAd, vastAd, closeButton,
 * closeButtonAppearanceDelay, closeButtonDelay, margins), so they must be put before render runs.
 * render adds the content and sizes the button, then polls until the layout is on screen to
 * animate it in and fire the shown listener. The countdown timer, shared with the inner button
 * class, fires the load listener when closing becomes possible, and a tap on the X calls destroy
 * and then the hidden listener.
 */
package ads.mraid.bridge;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class CloseableOverlay extends PropertyStore {
    public RelativeLayout layout;
    public View contentView;
    public Context context;
    /**
     * Created lazily by ensureButton during render; getButtonView, startCountdown and layoutButton
     * dereference it without a check, so they need render to have run first.
     */
    public CountdownButton closeButton;
    /**
     * Shared by the overlay and its inner button class: built by CountdownButton.startCountdown,
     * started by prepare or the overlay's startCountdown, and cancelled by stop, cancelTimer or
     * the next countdown.
     */
    public CountDownTimer timer;

    public LoadListener loadListener;
    public ShownListener shownListener;
    public HiddenListener hiddenListener;

    public static abstract class HiddenListener {
        public abstract void onHidden();
    }

    public static abstract class ShownListener {
        public abstract void onShown();
    }

    public static abstract class LoadListener {
        public abstract void onLoaded();
    }

    public CloseableOverlay(Context context) {
        super();
        // Holding the application context keeps an Activity from being retained by the overlay;
        // every view here is built with it.
        this.context = context.getApplicationContext();

        layout = new RelativeLayout(this.context);

        // Forcing left-to-right keeps the button's top-right rules on the right side in
        // right-to-left locales.
        if(Build.VERSION.SDK_INT >= 17) {
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Halts the countdown and any pending delayed button appearance without removing views; unlike
     * cancelTimer it also drops the timer reference.
     */
    public void stop() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        // cancelShow calls removeCallbacks on the layout, which is why the layout is checked here.
        if(layout != null && closeButton != null) {
            closeButton.cancelShow();
        }
    }

    /**
     * Afterwards render, showWhenVisible and animateIn return early, because layout is null.
     */
    public void destroy() {
        if (closeButton != null) {
            closeButton.release();
        }
        // Removes the content's children and paints it black before all references are dropped.
        if(contentView != null && contentView instanceof ViewGroup) {
            contentView.setBackgroundColor(Color.BLACK);
            ((ViewGroup) contentView).removeAllViews();
        }
        contentView = null;
        layout = null;
        context = null;
    }

    /**
     * Rebuilds the overlay from the current properties; views are cleared first, so a second call
     * re-adds content and button rather than duplicating them. contentView must be set, because
     * layoutButton writes its layout params.
     */
    public void render() {
        if (layout == null) return;

        int marginY = hasInt("paddingY") ? getInt("paddingY") : 0;
        int marginX = hasInt("paddingX") ? getInt("paddingX") : 0;

        layout.removeAllViews();

        // With rotate set, the layout stays hidden until the entrance animator starts, so the
        // content is not seen in its final position first.
        if(getBoolean("rotate")) {
            layout.setVisibility(View.INVISIBLE);
        }

        layout.setPadding(
                marginX, marginY, marginX, marginY
        );
        layout.setBackgroundColor(Color.TRANSPARENT);
        // Index 0 keeps the content beneath the button container, which is added at index 1.
        layout.addView(contentView, 0);

        // Posting defers the first visibility check until after the layout pass; if the overlay is
        // not on screen yet it is retried every 1500 ms.
        layout.post(new Runnable() {
            @Override
            public void run() {
                showWhenVisible(1500);
            }
        });

        ensureButton();

        //button
        layoutButton();

        // closeButtonAppearanceDelay (ms) postpones only adding the button, while prepare starts
        // its countdown at once; with an appearance delay of 2000 and closeButtonDelay 5000, the
        // button appears reading 3.
        if(getBoolean("closeButton")) {
            if (hasInt("closeButtonAppearanceDelay")) {
                closeButton.scheduleShowTask(getInt("closeButtonAppearanceDelay"));
            } else {
                closeButton.showButton();
            }
        }
    }

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    public void setHiddenListener(HiddenListener listener) {
        hiddenListener = listener;
    }

    public void setShownListener(ShownListener listener) {
        shownListener = listener;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public final void ensureButton() {
        if(closeButton == null) {
            closeButton = new CountdownButton();
        }
    }

    /**
     * getLocalVisibleRect returns false while no part of the layout is visible, for example before
     * attachment or when scrolled off; the method then re-posts itself every delay ms on a Handler
     * for the calling thread's looper, stopping once it animates in or once destroy nulls the
     * layout.
     */
    public final void showWhenVisible(final int delay) {
        if(layout == null) return;

        Rect scrollBounds = new Rect();
        layout.getHitRect(scrollBounds);

        if (layout.getLocalVisibleRect(scrollBounds)) {
            animateIn();
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWhenVisible(delay);
                }
            }, delay);
        }
    }

    /**
     * Leaves the timer reference in place, unlike stop.
     */
    public void cancelTimer() {
        if(timer != null) {
            timer.cancel();
        }
    }

    /**
     * The button's startCountdown replaces timer with a new one built from secondsLeft, so start
     * acts on that new timer.
     */
    public void startCountdown() {
        closeButton.startCountdown();
        timer.start();
    }

    /**
     * Scales by screen density and truncates: 21 dp at density 2.75 gives 57.75, returned as 57.
     * It reads context, which destroy sets to null.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public final void animateIn() {
        if(layout == null) return;

        // Without rotate, the layout is shown and the shown listener told immediately.
        if(!getBoolean("rotate")) {
            layout.setVisibility(View.VISIBLE);
            notifyShown();
            return;
        }

        // Below API 16 with rotate set, no animator runs, so the layout stays invisible and the
        // shown listener is not called.
        if(Build.VERSION.SDK_INT >= 16) {
            ObjectAnimator animator;

            // MRAID content slides in from one layout width to the right; other content turns
            // about the Y axis from 270 to 360 degrees, starting edge-on.
            if(getBoolean("mraidAd")) {
                animator = ObjectAnimator.ofFloat(layout, "translationX", layout.getWidth(), 0);
                animator.setDuration(800);
            } else {
                animator = ObjectAnimator.ofFloat(layout, "rotationY", 270, 360);
                animator.setDuration(1200);
            }

            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animator.addListener(
                new ObjectAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Visibility is switched on only when the animation begins, so the first
                        // visible frame already carries the start transform.
                        layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The shown listener fires when the entrance ends; a cancelled animation
                        // never reaches it through this path.
                        notifyShown();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {}

                    @Override
                    public void onAnimationRepeat(Animator animator) {}
                }
            );

            animator.start();
        }
    }

    public final void notifyShown() {
        if(shownListener != null) {
            shownListener.onShown();
        }
    }

    /**
     * Non-static inner class, so it shares the overlay's context, layout, timer and property
     * getters; the label shows remaining seconds inside a larger container and later becomes the
     * closing X.
     */
    public class CountdownButton {
        public CountdownLabel label;
        public RelativeLayout container;
        public int secondsLeft;
        public final int marginX = 14, marginY = 14;
        /**
         * Seconds already drawn: ticks arrive every 250 ms, so each whole second comes up about
         * four times and only the first changes the text and starts a pulse.
         */
        public ArrayList<Integer> shownSeconds = new ArrayList<>();
        /**
         * Kept so cancelShow can remove the pending post; null until scheduleShowTask runs.
         */
        public ShowButtonTask showTask;

        public CountdownButton() {
            label = new CountdownLabel(context);
            container = new RelativeLayout(context);
        }

        public class ShowButtonTask implements Runnable {
            @Override
            public void run() {
                // Skips adding when destroy ran during the delay.
                if(layout != null) {
                    layout.addView(container, 1);
                    // Removing callbacks here clears any still-queued post of this same task.
                    cancelShow();
                }
            }
        }

        /**
         * Needs a non-null layout; the overlay's stop checks that before calling.
         */
        public void cancelShow() {
            layout.removeCallbacks(showTask);
        }

        public class CountdownLabel extends TextView {
            public CountdownLabel(Context context) {
                super(context);
            }
        }

        /**
         * Runs the countdown setup, then adds the container above the content; render clears the
         * layout first, which avoids adding a view that already has a parent.
         */
        public void showButton() {
            prepare();
            layout.addView(container, 1);
        }

        /**
         * Value in dp; layoutButton converts it to pixels and may scale it by 0.7 before
         * buildButton.
         */
        public int getBaseSize() {
            return 21;
        }

        /**
         * baseSize is in pixels: the label circle is twice it and the container three times, both
         * pinned top-right, so 42 px gives an 84 px circle in a 126 px square.
         */
        public void buildButton(int baseSize) {
            label.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    baseSize * 2, baseSize * 2
            );

            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if(Build.VERSION.SDK_INT >= 17) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            label.setLayoutParams(params);
            label.setGravity(Gravity.CENTER);
            label.setTypeface(label.getTypeface(), Typeface.BOLD);
            applyGradient(new int[]{Color.LTGRAY, Color.DKGRAY});

            // No-op listeners make the label and container clickable, so taps on the button during
            // the countdown are consumed rather than reaching the content underneath.
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            });

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            });

            params = new RelativeLayout.LayoutParams(
                    baseSize * 3, baseSize * 3
            );

            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            if(Build.VERSION.SDK_INT >= 17) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.RIGHT_OF, Gravity.END);
            }

            container.setLayoutParams(params);

            // Needed for repeated builds, since adding a view that already has a parent throws
            // IllegalStateException.
            if(label.getParent() == null) {
                container.addView(label);
            }
        }

        /**
         * Builds an oval with a 6 px white ring at alpha 230 of 255, slightly see-through, and
         * replaces the label background on each call.
         */
        public final void applyGradient(int colorStops[]) {
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    colorStops
            );


            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setStroke(6, Color.WHITE);
            gradientDrawable.setAlpha(230);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            /**
             * Starting from SDK version 16 (JellyBean) we should use
             * setBackground method instead of deprecated (API 16)
             * setBackgroundDrawable
             *
             * */
            if(Build.VERSION.SDK_INT >= 16) {
                label.setBackground(gradientDrawable);
            } else {
                label.setBackgroundDrawable(gradientDrawable);
            }
        }

        public View getContainerView() {
            return container;
        }

        /**
         * Whole seconds, truncated: 5000 gives 5, 2500 gives 2, and under 1000 gives 0, which
         * makes the timer finish as soon as it starts.
         */
        public void setDurationMs(int ms) {
            secondsLeft = ms / 1000;
        }

        public View getLabelView() {
            return label;
        }

        /**
         * The guard reads the overlay's field, so it returns when there is no button or release
         * has run.
         */
        public void showCloseIcon() {
            if(closeButton == null || label == null) return;

            secondsLeft = 0;

            label.setText("X");

            applyGradient(new int[]{Color.DKGRAY, Color.BLACK});
            // Removes the countdown's swallowing listeners; enableClose sets the closing listener
            // on the label right after.
            label.setOnClickListener(null);
            container.setOnClickListener(null);
        }

        /**
         * The countdown starts now via prepare, but the container is added only after delay ms
         * through the layout's message queue, so stop can still cancel the appearance.
         */
        public void scheduleShowTask(int delay) {
            showTask = new ShowButtonTask();

            prepare();

            layout.postDelayed(showTask, delay);
        }

        /**
         * Nulling the views makes timer callbacks and enableClose skip further updates.
         */
        public void release() {
            label = null;
            container = null;
        }

        public final void prepare() {
            // closeButtonDelay is in ms; without it closing is enabled immediately and the load
            // listener fires during render.
            if(hasInt("closeButtonDelay")) {
                setDurationMs(getInt("closeButtonDelay"));
                // Inside this class the name resolves to the inner method, which only builds the
                // timer, so start is called next.
                startCountdown();
                timer.start();
            } else {
                enableClose();
            }
        }

        public final void startCountdown() {
            if(timer != null) timer.cancel();

            // secondsLeft whole seconds at 250 ms intervals: for 5 s, ticks come near 4750, 4500
            // and so on, and onFinish after 5000 ms.
            timer = new CountDownTimer(secondsLeft * 1000, 250) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Stops updating once release has nulled the label, as after destroy.
                    if(closeButton == null || label == null) return;

                    // Rounding up shows 5 for 4750 ms left and 1 for 250 ms, so the label never
                    // reads 0 before onFinish.
                    secondsLeft = (int) Math.ceil((float)millisUntilFinished / 1000.0);

                    if(shownSeconds.contains(secondsLeft)) return;

                    if(closeButton == null || label == null) return;

                    shownSeconds.add(secondsLeft);

                    label.setText(String.format(
                            Locale.getDefault(), Integer.toString(secondsLeft)
                    ));
                    // Shrinks to 95% about the centre over 500 ms; the end listener grows it back
                    // over another 500 ms, one pulse per second.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(
                            1, 0.95f, 1, 0.95f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                    );

                    scaleAnimation.setDuration(500);
                    scaleAnimation.setAnimationListener(
                        new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {}
                            @Override
                            public void onAnimationEnd(Animation animation) {

                                ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                                        0.95f, 1, 0.95f, 1,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f
                                );

                                scaleAnimation1.setDuration(500);

                                // The label may have been released during the first half of the
                                // pulse.
                                if(label != null) {
                                    label.startAnimation(scaleAnimation1);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {}
                        }
                    );

                    label.startAnimation(scaleAnimation);
                }

                @Override
                public void onFinish() {
                    // A fresh list lets a later countdown show the same digits again.
                    shownSeconds = new ArrayList<>();
                    enableClose();
                }
            };
        }
    }

    /**
     * Turns the button into the X, makes a tap on it close the overlay, and signals load; reached
     * from prepare when no closeButtonDelay is set, or from the timer's onFinish.
     */
    public void enableClose() {
        if(closeButton == null) return;
        if(closeButton.getLabelView() == null) return;

        closeButton.showCloseIcon();
        closeButton.getLabelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // destroy runs before the hidden listener, so the listener sees an overlay already
                // torn down.
                destroy();
                if(hiddenListener != null) {
                    hiddenListener.onHidden();
                }
            }
        });

        // The load listener therefore marks the moment the user can close the overlay.
        if(loadListener != null) {
            loadListener.onLoaded();
        }
    }

    /**
     * Throws if called before render created the button.
     */
    public View getButtonView() {
        return closeButton.getContainerView();
    }

    public View getContentView() {
        return contentView;
    }

    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = contentView.getResources().getDisplayMetrics();

        int dpi = displayMetrics.densityDpi;

        // A densityDpi of 0 falls back to density × 160, for example density 3 gives 480.
        if (dpi == 0) {
            dpi = (int)(displayMetrics.density * 160.0f);
        }

        try {
            // The divisor is integer: 480 dpi gives 3, so 300 px returns 100; 240 dpi truncates to
            // 1 and returns px unchanged; below 160 the divisor is 0 and the caught
            // ArithmeticException returns px.
            return px / (dpi / 160);
        } catch(Exception e) {
            e.printStackTrace();
            return px;
        }
    }

    public RelativeLayout getOverlayLayout() {
        return layout;
    }

    /**
     * Sizes the button from its dp base, then sets the content's layout params; contentView and
     * closeButton must both exist.
     */
    public final void layoutButton() {
        int size = dpToPx(closeButton.getBaseSize());
        if (getBoolean("mraidAd") || getBoolean("vastAd")) {
            // The compound assignment truncates back to int, for example 42 px becomes 29.
            size *= 0.7f;
        }

        closeButton.buildButton(size);

        //contentView params
        RelativeLayout.LayoutParams params;
        // MRAID and VAST content fills the overlay; other content takes the full width and its own
        // height.
        if (getBoolean("mraidAd") || getBoolean("vastAd")) {
            params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    );

        } else {
            params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
        }

        // Unless a margins int is set, the content is inset on every side by the button base size
        // in pixels.
        if (!hasInt("margins")) {
            params.setMargins(size, size, size, size);
        }

        contentView.setLayoutParams(params);
    }
}
