/*
 * Polls a view on a Handler every interval milliseconds, computes what percentage of its height is
 * visible, and tells each listener when the rounded percentage changes. Polling continues until
 * stop() sets the shared stopped flag, after which the runnable no longer reposts itself. The flag
 * is never cleared, so tracking cannot resume on the same tracker. visiblePercent keeps the last
 * reported value between ticks.
 */
package ads.mraid.bridge;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * This class tracks percent of view on screen
 * Usage:
 * <p>
 * VisibilityTracker visibilityTracker = new VisibilityTracker(100);
 * visibilityTracker.addListener(new VisibilityTracker.VisibilityListener() {
 *
 * @Override public void onVisibilityChanged(int percentVisible, VisibilityTracker.ViewPosition viewPosition) {
 * ...do
 * smth
 * }
 * });
 * visibilityTracker.startTracking(anyView);
 */
public class VisibilityTracker {
  public enum ViewPosition {TOP_IS_VISIBLE, BOTTOM_IS_VISIBLE}

  public abstract static class VisibilityListener {
    public abstract void onVisibilityChanged(int percentVisible, ViewPosition viewPosition);
  }

  /**
   * Delay both before the first check and between later checks.
   */
  public long interval;
  public boolean stopped = false;
  public List<VisibilityListener> listeners = new ArrayList<>();
  /**
   * Starts at 0, so a first reading that rounds to 0 produces no callback.
   */
  public int visiblePercent = 0;

  /**
   * @param interval of ms for onVisibilityChanged event
   */
  public VisibilityTracker(long interval) {
    this.interval = interval;
  }

  public void addListener(VisibilityListener listener) {
    listeners.add(listener);
  }

  /**
   * @return current visible percent of view
   */
  public int getVisiblePercent() {
    return visiblePercent;
  }

  /**
   * stops visibility tracking
   */
  public void stop() {
    this.stopped = true;
  }

  /**
   * @param view for tracking visibility
   */
  public void startTracking(final View view) {
    // Bound to the calling thread's Looper, so startTracking must run on a thread that has one;
    // every tick and listener call runs on that thread.
    final Handler handler = new Handler();
    handler.postDelayed(
        new Runnable() {
          public void run() {
            if (!stopped) {
              Rect visibleRect = new Rect();
              Rect drawRect = new Rect();

              boolean isMostViewVisible = false;
              Point globalOffset = new Point();

              float newVisibilityPercent = 0f;

              if (view.getGlobalVisibleRect(visibleRect, globalOffset)) {
                // Counts as visible only when the view is on screen and its visible top differs
                // from its getTop value; otherwise the percent stays 0 and no callback fires.
                isMostViewVisible = visibleRect.top != view.getTop();
              }

              // Percent of height visible; for example, 150 of 300 pixels visible gives 50.
              if (isMostViewVisible)
                newVisibilityPercent = ((float) visibleRect.height()) / view.getHeight() * 100;

              view.getDrawingRect(drawRect);

              // Listeners hear only changes in the rounded value; equal consecutive readings
              // produce no callback.
              if (isMostViewVisible && (Math.round(newVisibilityPercent) != visiblePercent)) {
                visiblePercent = Math.round(newVisibilityPercent);

                // A view that is not shown or lies off the screen is reported as 0, even when the
                // height ratio was nonzero.
                if (!isViewVisible(view)) visiblePercent = 0;

                ViewPosition viewPosition;

                // TOP_IS_VISIBLE when the view's global offset is not above the screen and the
                // visible part reaches its bottom edge; every other case reports
                // BOTTOM_IS_VISIBLE.
                if ((globalOffset.y >= 0) && (visibleRect.bottom >= drawRect.bottom)) {
                  viewPosition = ViewPosition.TOP_IS_VISIBLE;
                } else {
                  viewPosition = ViewPosition.BOTTOM_IS_VISIBLE;
                }

                for (VisibilityListener listener : listeners) {
                  listener.onVisibilityChanged(visiblePercent, viewPosition);
                }
              }

              // Reposting only inside the not-stopped branch is what ends the loop after stop().
              handler.postDelayed(this, interval);
            }
          }
        }, interval);
  }

  public static boolean isViewVisible(View view) {
    if (view == null) return false;

    // A view that is hidden, or has a hidden ancestor, is not visible.
    if (!view.isShown()) return false;

    final Rect actualPosition = new Rect();
    view.getGlobalVisibleRect(actualPosition);
    final Rect screen = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
        Resources.getSystem().getDisplayMetrics().heightPixels);
    // Visible when the view's on-screen rectangle overlaps the full display size taken from the
    // system metrics.
    return actualPosition.intersect(screen);
  }
}
