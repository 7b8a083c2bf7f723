// Stand-in for io.mattcarroll.hover.HoverView of the Hover fork the Pop SDK uses (not served; minified members there).
package io.mattcarroll.hover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;
import io.mattcarroll.hover.window.WindowViewController;
import java.util.ArrayList;
import java.util.List;

/**
 * A floating tab (the section's tab view, at its own size) docked on its side, with a message view beside it.
 * State changes go to the listeners. A tap on the tab goes to the floating-tab listeners with the
 * state; dragging it reports onDragStart and, on release, onDocked, or exits when let go in the
 * bottom fifth of the screen. The message view reports taps, touches and horizontal drags to the
 * message listener. Collapsed and untouched for the idle time, the tab gets the idle action.
 */
public class HoverView extends LinearLayout {
    public static final long DEFAULT_IDLE_TIME_MILLIS = 5000L;

    private final WindowViewController windowViewController;
    private final SideDock.SidePosition sidePosition;
    private final TabMessageView tabMessageView;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<OnFloatingTabInteractionListener> floatingTabListeners = new ArrayList<>();
    private final Runnable idleRunnable = this::goIdle;
    private final int touchSlop;
    private HoverViewState state = new HoverViewState(HoverViewStateType.CLOSED);
    private HoverMenu menu;
    private View tabView;
    private IdleAction idleAction;
    private long idleTimeInMillis = DEFAULT_IDLE_TIME_MILLIS;
    private boolean idle;
    private OnExitListener onExitListener;
    private TabMessageViewInteractionListener tabMessageViewInteractionListener;
    private Point positionToHide;
    private boolean addedToWindow;

    private HoverView(Context context, WindowViewController windowViewController, SideDock.SidePosition sidePosition) {
        super(context);
        this.windowViewController = windowViewController;
        this.sidePosition = sidePosition;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setGravity(Gravity.CENTER_VERTICAL | (sidePosition.getSide() == SideDock.SidePosition.LEFT ? Gravity.LEFT : Gravity.RIGHT));
        tabMessageView = new TabMessageView(context);
        addView(tabMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
        tabMessageView.setOnTouchListener(new MessageTouch());
    }

    public static HoverView createForWindow(Context context, WindowViewController windowViewController, SideDock.SidePosition sidePosition) {
        return new HoverView(context, windowViewController, sidePosition);
    }

    public static HoverView createForView(Context context) {
        return new HoverView(context, null, new SideDock.SidePosition(SideDock.SidePosition.RIGHT, 0.5f));
    }

    public void setMenu(HoverMenu menu) {
        this.menu = menu;
        if (tabView != null) {
            removeView(tabView);
        }
        tabView = null;
        if (menu != null && menu.getSectionCount() > 0) {
            HoverMenu.Section section = menu.getSection(0);
            tabView = section.getTabView();
            if (tabView.getParent() == null) {
                addView(tabView, sidePosition.getSide() == SideDock.SidePosition.LEFT ? 0 : 1);
            }
            tabView.setOnTouchListener(new TabTouch());
            tabMessageView.setMessageView(section.getMessageView());
        }
    }

    public HoverMenu getMenu() {
        return menu;
    }

    public HoverViewState getState() {
        return state;
    }

    public TabMessageView getTabMessageView() {
        return tabMessageView;
    }

    /** Into the window on its side, at its height on the screen. */
    public void addToWindow() {
        if (windowViewController != null && !addedToWindow) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | (sidePosition.getSide() == SideDock.SidePosition.LEFT ? Gravity.LEFT : Gravity.RIGHT);
            params.y = (int) (getResources().getDisplayMetrics().heightPixels * sidePosition.getVerticalDockPositionPercentage());
            windowViewController.addView(this, params);
            addedToWindow = true;
        }
    }

    public void removeFromWindow() {
        if (windowViewController != null && addedToWindow) {
            windowViewController.removeView(this);
            addedToWindow = false;
        }
    }

    public void collapse() {
        tabMessageView.disappear(false);
        setVisibility(VISIBLE);
        changeState(HoverViewStateType.COLLAPSED);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCollapsed();
        }
    }

    public void preview() {
        tabMessageView.appear();
        setVisibility(VISIBLE);
        changeState(HoverViewStateType.PREVIEWED);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPreviewed();
        }
    }

    /** Hidden at the position to hide, if one is set (where the content screen shows its close button). */
    public void hide() {
        if (positionToHide != null && tabView != null) {
            tabView.setX(positionToHide.x);
            tabView.setY(positionToHide.y);
        }
        setVisibility(INVISIBLE);
        changeState(HoverViewStateType.HIDDEN);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onHidden();
        }
    }

    public void close() {
        tabMessageView.disappear(false);
        setVisibility(GONE);
        changeState(HoverViewStateType.CLOSED);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onClosed();
        }
    }

    /** Drag of the tab to the exit area: the exit listener is told and the view closes. */
    public void exit() {
        if (onExitListener != null) {
            onExitListener.onExit();
        }
        close();
    }

    /** Any state change wakes the tab; a collapsed tab goes idle after the idle time. */
    private void changeState(HoverViewStateType stateType) {
        state = new HoverViewState(stateType);
        wake();
    }

    private void wake() {
        removeCallbacks(idleRunnable);
        if (idle && idleAction != null) {
            idleAction.restoreState(tabView);
        }
        idle = false;
        if (state.getStateType() == HoverViewStateType.COLLAPSED) {
            postDelayed(idleRunnable, idleTimeInMillis);
        }
    }

    private void goIdle() {
        if (state.getStateType() == HoverViewStateType.COLLAPSED && idleAction != null) {
            idle = true;
            idleAction.changeState(tabView);
        }
    }

    public void setIdleAction(IdleAction idleAction) {
        this.idleAction = idleAction;
    }

    public void setIdleTimeInMillis(long idleTimeInMillis) {
        this.idleTimeInMillis = idleTimeInMillis;
    }

    public long getIdleTimeInMillis() {
        return idleTimeInMillis;
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public void addOnExpandAndCollapseListener(Listener listener) {
        listeners.add(listener);
    }

    public void addOnFloatingTabInteractionListener(OnFloatingTabInteractionListener listener) {
        floatingTabListeners.add(listener);
    }

    public void removeOnFloatingTabInteractionListener(OnFloatingTabInteractionListener listener) {
        floatingTabListeners.remove(listener);
    }

    public void setTabMessageViewInteractionListener(TabMessageViewInteractionListener listener) {
        this.tabMessageViewInteractionListener = listener;
    }

    public void setPositionToHide(Point positionToHide) {
        this.positionToHide = positionToHide;
    }

    /** Tap or drag of the floating tab. */
    private final class TabTouch implements OnTouchListener {
        private float downX;
        private float downY;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            HoverViewStateType stateType = state.getStateType();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    wake();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                        for (OnFloatingTabInteractionListener listener : new ArrayList<>(floatingTabListeners)) {
                            listener.onDragStart(stateType);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        for (OnFloatingTabInteractionListener listener : new ArrayList<>(floatingTabListeners)) {
                            listener.onTap(stateType);
                        }
                    } else if (event.getRawY() > getResources().getDisplayMetrics().heightPixels * 0.8f) {
                        exit();
                    } else {
                        for (OnFloatingTabInteractionListener listener : new ArrayList<>(floatingTabListeners)) {
                            listener.onDocked(state.getStateType());
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    /** Touch, tap or horizontal drag of the message view. */
    private final class MessageTouch implements OnTouchListener {
        private float downX;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TabMessageViewInteractionListener listener = tabMessageViewInteractionListener;
            if (listener == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    dragging = false;
                    listener.onTouchDown(tabMessageView);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(event.getRawX() - downX) > touchSlop) {
                        dragging = true;
                        listener.onDragStart(tabMessageView, event.getRawX(), event.getRawY());
                    } else if (dragging) {
                        listener.onDragTo(tabMessageView, event.getRawX(), event.getRawY());
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    listener.onTouchUp(tabMessageView);
                    if (dragging) {
                        listener.onReleasedAt(tabMessageView, event.getRawX(), event.getRawY());
                    } else {
                        listener.onTap(tabMessageView);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    listener.onTouchUp(tabMessageView);
                    if (dragging) {
                        listener.onDragCancel(tabMessageView);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    public interface OnExitListener {
        void onExit();
    }

    public interface IdleAction {
        void changeState(View view);

        void restoreState(View view);
    }

    public interface OnFloatingTabInteractionListener {
        void onDragStart(HoverViewStateType stateType);

        void onTap(HoverViewStateType stateType);

        void onDocked(HoverViewStateType stateType);
    }

    public abstract static class Listener {
        public void onHidden() {
        }

        public void onClosed() {
        }

        public void onCollapsed() {
        }

        public void onPreviewed() {
        }
    }

    public abstract static class TabMessageViewInteractionListener {
        public void onDragStart(TabMessageView view, float x, float y) {
        }

        public void onDragTo(TabMessageView view, float x, float y) {
        }

        public void onReleasedAt(TabMessageView view, float x, float y) {
        }

        public void onDragCancel(TabMessageView view) {
        }

        public void onTap(TabMessageView view) {
        }

        public void onTouchDown(TabMessageView view) {
        }

        public void onTouchUp(TabMessageView view) {
        }
    }
}
