/*
 * Connects a floating HoverView to the app: setHoverView registers a tab listener and a
 * message-view listener on it. Those listeners turn taps, drags and releases into calls on the
 * content-activity interface, into pop-state and touch notifications for registered listeners, and
 * into BI tracking through the use case and event session. A horizontal swipe on the preview
 * message fades it with distance and, past a threshold, hides it and collapses the hover view.
 * Dragging the floating tab during a preview hides the message and arms a flag that collapses the
 * view when the tab docks. onDestroy undoes the registration and drops the listeners.
 */
package com.zenvitec.buzzad.benefit.pop.hover;

import android.graphics.Point;
import android.view.View;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageBIUseCase;
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView;
import com.zenvitec.lib.BuzzLog;

import io.mattcarroll.hover.HoverViewStateType;

import io.mattcarroll.hover.HoverView;
import io.mattcarroll.hover.TabMessageView;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HoverViewInteractor {
    /**
     * States sent through notifyPopModeChanged: REMOVE_PREVIEW when a preview drag starts and IDLE
     * when it is released or cancelled; REWARD_READY is not sent by this class.
     */
    public enum PopState {
        IDLE, REMOVE_PREVIEW, REWARD_READY
    }

    /**
     * Copy-on-write sets ignore duplicate registrations and iterate over a snapshot, so a listener
     * may add or remove listeners while a notification loop is running.
     */
    public final Set<OnPopEventListener> popEventListeners = new CopyOnWriteArraySet<>();
    public final Set<OnPreviewEventListener> previewEventListeners = new CopyOnWriteArraySet<>();
    public ContentActivityInterface contentActivityInterface;
    /**
     * Set to true when the tab starts being dragged during a preview, and cleared by the next
     * onDocked that arrives in the PREVIEWED state.
     */
    public boolean collapseOnDocked = false;
    /**
     * Held weakly so this object does not keep the view alive; every use checks get() for null,
     * and the reference is empty both before setHoverView and after onDestroy.
     */
    public WeakReference<HoverView> hoverViewRef = new WeakReference<>(null);
    public final FloatingTabListener floatingTabListener = new FloatingTabListener();
    public final MessageViewDragListener messageViewDragListener = new MessageViewDragListener();

    public PopEventSession popEventSession;

    public CustomPreviewMessageBIUseCase customPreviewMessageBIUseCase;

    public void addOnPopInteractionListener(OnPopEventListener onPopEventListener) {
        popEventListeners.add(onPopEventListener);
    }

    public void addOnPreviewInteractionListener(OnPreviewEventListener onPreviewEventListener) {
        previewEventListeners.add(onPreviewEventListener);
    }

    public HoverViewInteractor(CustomPreviewMessageBIUseCase customPreviewMessageBIUseCase, PopEventSession popEventSession) {
        this.customPreviewMessageBIUseCase = customPreviewMessageBIUseCase;
        this.popEventSession = popEventSession;
    }

    /**
     * Handles gestures on the preview message: the message slides only sideways from its centre,
     * fading as it goes, and springs back to its start when released or cancelled.
     */
    public final class MessageViewDragListener extends HoverView.TabMessageViewInteractionListener {
        /**
         * Centre of the message view captured at drag start; reset zeroes both after each release
         * or cancel, so outside a drag alphaFor measures from 0.
         */
        public float startX;
        public float startY;

        public MessageViewDragListener() {
            reset();
        }

        // Alpha fades out as the view moves horizontally away from its start position.
        public final float alphaFor(float x) {
            // The distance is clamped to a fraction of 400 px between 0 and 1: a 200 px move gives
            // 1 - 0.5 = 0.5, and any move of 400 px or more gives 0.
            return 1f - (Math.max(0f, Math.min(1f, Math.abs(x - startX) / 400f)));
        }

        public final void reset() {
            startX = 0;
            startY = 0;
        }

        public final void applyAlpha(View view, float x) {
            view.setAlpha(alphaFor(x));
        }

        @Override
        public void onDragStart(TabMessageView view, float x, float y) {
            // The centre is the position plus half the size; getWidth() / 2 is integer division,
            // so a width of 101 adds 50.
            startX = view.getX() + view.getWidth() / 2;
            startY = view.getY() + view.getHeight() / 2;
            // The y coordinate is pinned to the start centre so the message follows the finger
            // only sideways.
            view.moveTo(new Point((int) x, (int) startY));
            applyAlpha(view, x);
            notifyPopModeChanged(PopState.REMOVE_PREVIEW);
        }

        @Override
        public void onDragCancel(TabMessageView view) {
            view.moveTo(new Point((int) startX, (int) startY));
            applyAlpha(view, startX);
            notifyPopModeChanged(PopState.IDLE);
            reset();
        }

        @Override
        public void onReleasedAt(TabMessageView view, float x, float y) {
            // Snaps back before deciding, so the view returns to its start whether or not it is
            // dismissed.
            view.moveTo(new Point((int) startX, (int) startY));
            applyAlpha(view, startX);
            // More than 300 px from the centre counts as a swipe-to-close: a release 350 px away
            // fades out from 1 - 350/400 = 0.125 and is tracked, while one 250 px away just
            // springs back.
            if (Math.abs(x - startX) > 300) {
                applyAlpha(view, startX);
                hidePreview(view, alphaFor(x));
                trackPreviewSwipeToClose(view);
            }
            // IDLE is sent and the start point reset on every release, dismissed or not.
            notifyPopModeChanged(PopState.IDLE);
            reset();
        }

        @Override
        public void onDragTo(TabMessageView view, float x, float y) {
            view.moveTo(new Point((int) x, (int) startY));
            BuzzLog.d("HoverViewInteractor", "onDragTo : " + Math.abs(x - startX) / 200f);
            applyAlpha(view, x);
        }

        @Override
        public void onTap(TabMessageView view) {
            // A tap opens the content in the PREVIEWED state when an interface is set;
            // onPreviewDismissed is called either way.
            if (contentActivityInterface != null) {
                contentActivityInterface.open(HoverViewStateType.PREVIEWED);
            }
            onPreviewDismissed(view);
        }

        @Override
        public void onTouchDown(TabMessageView view) {
            // Forwarded to every preview listener, such as a PopMessageView, which pauses its
            // countdown on touch down and resumes it on touch up.
            dispatchTouchDown(view);
        }

        @Override
        public void onTouchUp(TabMessageView view) {
            dispatchTouchUp(view);
        }
    }

    public void dispatchTouchDown(TabMessageView view) {
        for (OnPreviewEventListener previewEventListener : previewEventListeners) {
            previewEventListener.onTouchDown(view);
        }
    }

    public void dispatchTouchUp(TabMessageView view) {
        for (OnPreviewEventListener previewEventListener : previewEventListeners) {
            previewEventListener.onTouchUp(view);
        }
    }

    public final class FloatingTabListener implements HoverView.OnFloatingTabInteractionListener {

        @Override
        public void onDragStart(HoverViewStateType hoverViewState) {
            // Only a drag that starts during a preview matters: it hides the message and arms
            // collapseOnDocked so the view collapses once the tab docks. If the view or its
            // message is gone, nothing is changed or tracked.
            if (HoverViewStateType.PREVIEWED.equals(hoverViewState)) {
                HoverView hoverView = hoverViewRef.get();
                if (hoverView == null) {
                    return;
                }
                TabMessageView tabMessageView = hoverView.getTabMessageView();
                if (tabMessageView == null) {
                    return;
                }
                tabMessageView.disappear(true);
                setCollapseOnDocked(true);

                trackPreviewCloseOnIconTouch(tabMessageView);
            }
        }

        @Override
        public void onTap(HoverViewStateType hoverViewState) {
            if (contentActivityInterface != null) {
                // COLLAPSED and PREVIEWED open the content with that state, HIDDEN closes it, and
                // any other state does nothing; without an interface every tap is ignored.
                switch (hoverViewState) {
                    case COLLAPSED:
                    case PREVIEWED:
                        contentActivityInterface.open(hoverViewState);
                        break;
                    case HIDDEN:
                        contentActivityInterface.close();
                        break;
                }
            }
        }

        @Override
        public void onDocked(HoverViewStateType hoverViewState) {
            // Collapse happens only on a dock in the PREVIEWED state after a preview drag; the
            // flag is cleared even when the hover view is no longer referenced.
            if (HoverViewStateType.PREVIEWED.equals(hoverViewState) && collapseOnDocked) {
                HoverView hoverView = hoverViewRef.get();
                if (hoverView != null) {
                    hoverView.collapse();
                }
                setCollapseOnDocked(false);
            }
        }
    }

    /**
     * Fades the message out starting from the given alpha, then collapses the hover view if it is
     * still referenced.
     */
    public void hidePreview(final TabMessageView view, float alpha) {
        view.fadeTo(false, alpha);

        HoverView hoverView = hoverViewRef.get();
        if (hoverView != null) {
            hoverView.collapse();
        }
    }

    public final void onPreviewDismissed(TabMessageView tabMessageView) {

    }

    /**
     * Reports a swipe-to-close only when the message is a PopMessageView; other message views are
     * not tracked.
     */
    public final void trackPreviewSwipeToClose(final TabMessageView tabMessageView) {
        View popPreviewMessageView = tabMessageView.getMessageView();

        if (popPreviewMessageView instanceof PopMessageView) {
            customPreviewMessageBIUseCase.trackPreviewSwipeToCloseEvent((PopMessageView) popPreviewMessageView, popEventSession);
        }
    }

    /**
     * Uses the same type check as the swipe case, but reports a close caused by touching the tab
     * icon.
     */
    public final void trackPreviewCloseOnIconTouch(final TabMessageView tabMessageView) {
        View popPreviewMessageView = tabMessageView.getMessageView();

        if (popPreviewMessageView instanceof PopMessageView) {
            customPreviewMessageBIUseCase.trackPreviewCloseOnIconTouchEvent((PopMessageView) popPreviewMessageView, popEventSession);
        }
    }

    public void notifyPopModeChanged(PopState popState) {
        for (OnPopEventListener onPopEventListener : popEventListeners) {
            onPopEventListener.onPopStateChanged(popState);
        }
    }

    /**
     * Unregisters from the hover view before dropping the reference, because the reference is
     * needed to reach it; afterwards hoverViewRef.get() returns null and contentActivityInterface
     * is null.
     */
    public void onDestroy() {
        this.popEventListeners.clear();
        this.previewEventListeners.clear();
        HoverView hoverView = this.hoverViewRef.get();
        if (hoverView != null) {
            hoverView.removeOnFloatingTabInteractionListener(this.floatingTabListener);
            hoverView.setTabMessageViewInteractionListener(null);
        }

        this.contentActivityInterface = null;
        this.hoverViewRef = new WeakReference<>(null);
    }

    public void removeOnPopInteractionListener(OnPopEventListener onPopEventListener) {
        this.popEventListeners.remove(onPopEventListener);
    }

    public void removeOnPreviewInteractionListener(OnPreviewEventListener onPreviewEventListener) {
        this.previewEventListeners.remove(onPreviewEventListener);
    }

    public void setCollapseOnDocked(boolean collapseOnDocked) {
        this.collapseOnDocked = collapseOnDocked;
    }

    public void setContentActivityInterface(ContentActivityInterface contentActivityInterface) {
        this.contentActivityInterface = contentActivityInterface;
    }

    public void setHoverView(HoverView hoverView) {
        // hoverView must be non-null because the listeners are registered on it directly, and only
        // a weak reference is kept, so the caller must keep the view alive elsewhere.
        this.hoverViewRef = new WeakReference<>(hoverView);
        hoverView.addOnFloatingTabInteractionListener(this.floatingTabListener);
        hoverView.setTabMessageViewInteractionListener(this.messageViewDragListener);
    }

    public void setPopEventSession(PopEventSession popEventSession) {
        this.popEventSession = popEventSession;
    }

    public interface OnPreviewEventListener {
        void onTouchDown(TabMessageView tabMessageView);

        void onTouchUp(TabMessageView tabMessageView);
    }

    public interface ContentActivityInterface {
        void close();

        void open(HoverViewStateType hoverViewState);
    }

    public interface OnPopEventListener {
        void onPopStateChanged(PopState popState);
    }
}
