/*
 * Holds one ad view per platform in a FrameLayout and keeps track of which platform is current.
 * showPlatform attaches the new view if needed, shows it and clears every other ad view. It then
 * asks for layout, with a delayed fallback that forces the outermost ancestor to measure and lay
 * out again if no layout pass arrives within a second. bringToFront attaches another view without
 * changing the current one.
 */
package com.zensatia.ads.mediation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zensatia.ads.mediation.adapter.BaseAdView;
import com.zensatia.ads.mediation.util.LogUtil;

public class AdViewContainer extends FrameLayout {

    /**
     * Starts empty; show, hide and bringToFront calls that name the current platform return at
     * once.
     */
    private String currentPlatform = "";
    private BaseAdView currentAdView = null;

    public AdViewContainer(Context context) {
        super(context);
    }

    public AdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides and clears the view but leaves it as a child, and its attached flag stays set, so it
     * is not added again.
     */
    private void clearAdView(BaseAdView adView) {
        if (adView != null) {
            adView.setVisibility(GONE);
            try {
                adView.onClear();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            adView.setAdListener(null);
        }
    }

    /**
     * Clears every ad child before removing all views; other children are removed without
     * clearing.
     */
    public void destroyAdsContainer() {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof BaseAdView) {
                clearAdView((BaseAdView) getChildAt(i));
            }
        }
        removeAllViews();
    }

    public void hidePlatform(BaseAdView adView, String platform) {
        LogUtil.getInstance().info("hide platform = " + platform + ", current = " + currentPlatform);
        // The platform being shown is never cleared here.
        if (currentPlatform.equals(platform)) {
            return;
        }
        clearAdView(adView);
    }

    public void showPlatform(BaseAdView baseAdView, String platform) {
        LogUtil.getInstance().info("showPlatform platform = " + platform + ", current = " + currentPlatform);
        if (currentPlatform.equals(platform)) {
            return;
        }

        currentPlatform = platform;
        currentAdView = baseAdView;
        // The attached flag keeps the same view from being added twice, which addView rejects for
        // a view that already has a parent.
        if (!currentAdView.isAttached()) {
            addView(currentAdView);
            currentAdView.setAttached(true);
        }

        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            // Other ad views are hidden and cleared but stay attached, so a later showPlatform for
            // them skips addView.
            if (getChildAt(i) != currentAdView && getChildAt(i) instanceof BaseAdView) {
                clearAdView((BaseAdView) getChildAt(i));
            }
        }

        currentAdView.setVisibility(VISIBLE);
        ensureLayout();
    }

    private Runnable m_layoutCheckTask = new Runnable() {
        @Override
        public void run() {
            try {
                doForceLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removing any pending task first leaves only the latest one-second fallback pending. onLayout
     * cancels it, so doForceLayout runs only if no layout pass happens within that second.
     */
    private void ensureLayout() {
        removeCallbacks(m_layoutCheckTask);
        postDelayed(m_layoutCheckTask, 1000);
        requestLayout();
        LogUtil.getInstance().info("+++++++ AdViewContainer.requestLayout");
    }

    public void bringToFront(BaseAdView baseAdView, String platform) {
        LogUtil.getInstance().info("bringToFront platform = " + platform + ", current = " + currentPlatform);
        if (currentPlatform.equals(platform)) {
            return;
        }
        // The view is hidden while it is attached, and the current view is then raised above it,
        // so the added view ends up visible behind the current one.
        baseAdView.setVisibility(GONE);
        if (!baseAdView.isAttached()) {
            addView(baseAdView);
            baseAdView.setAttached(true);
        }
        if (currentAdView != null) {
            bringChildToFront(currentAdView);
        }
        baseAdView.setVisibility(VISIBLE);
    }

    // 강제로 View가 테두리를 다시 계산하도록 함
    private void doForceLayout() {
        LogUtil.getInstance().info("+++++++ AdViewContainer.doForceLayout +++++++");
        // Walks up to the outermost parent that is a View, then measures it with AT_MOST its
        // present size and lays it out at its present bounds.
        View root = null;
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof View) {
                root = (View) parent;
            }
            parent = parent.getParent();
        }

        if (root != null) {
            LogUtil.getInstance().info("root view = " + root.toString());
            root.measure(
                    MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.AT_MOST));

            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        LogUtil.getInstance().info("------ AdViewContainer.doForceLayout ------");
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A real layout pass cancels the pending forced layout.
        removeCallbacks(m_layoutCheckTask);
        LogUtil.getInstance().info("+++++++ AdViewContainer.onLayout");
        super.onLayout(changed, left, top, right, bottom);
    }
}
