/*
 * Pushes a FeedPrivacyPolicyBanner item down so that it sits at the bottom of the RecyclerView's
 * visible area when the items above it do not fill the screen. getItemOffsets makes sure the
 * banner has a real height, measuring and laying it out first if needed. It then asks
 * getRemainingHeight for the empty space left below the attached children and uses that as the
 * banner's top offset. Every other item gets no offset.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.privacy

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PrivacyPolicyItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Subtracts the summed heights of the layout manager's attached children from the visible
     * height, clamped at zero. Returns 0 when no layout manager is set. Example: a visible height
     * of 1000 with children of 300 and 400 gives 300, while children totalling 1200 give 0.
     */
    fun RecyclerView.getRemainingHeight(): Int {
        val layoutManager = layoutManager ?: return 0
        val childCount = layoutManager.childCount

        val rect = Rect()
        // getGlobalVisibleRect reports only the on-screen portion, so a RecyclerView that is
        // partly clipped yields a smaller height here.
        getGlobalVisibleRect(rect)
        val myRectHeight = rect.bottom - rect.top

        var childrenHeight = 0
        repeat(childCount) {
            val child = layoutManager.getChildAt(it) ?: return@repeat
            childrenHeight += child.height
        }

        var totalHeight = myRectHeight - childrenHeight
        if (totalHeight < 0) {
            totalHeight = 0
        }
        return totalHeight
    }

    /**
     * Measures with the parent's exact width minus its horizontal padding and an UNSPECIFIED
     * height, so a wrap-content view reports its natural height. It then lays the view out at the
     * origin, so height stops being 0.
     */
    fun View.measureAndLayout(parent: ViewGroup) {
        // getChildMeasureSpec reads layoutParams.width and height, so a view without params gets
        // WRAP_CONTENT for both.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            layoutParams.width,
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            layoutParams.height,
        )

        measure(childWidthSpec, childHeightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (view is FeedPrivacyPolicyBanner) {
            // A height of 0 means the banner has not been laid out yet; measuring it first gives
            // it a real height before the remaining space is computed.
            if (view.height == 0) {
                view.measureAndLayout(parent)
            }
            val remainingHeight = parent.getRemainingHeight()
            outRect.set(0, remainingHeight, 0, 0)
        }
    }
}
