/*
 * Vertical stack of rows, each inflated from bz_bridge_point_layout with ITEMS_IN_ROW icons, which
 * setTotal sizes to show exactly the requested number of icons. Icons take their look from a
 * StateListDrawable passed to applyCustomRewardIcon, which is kept so setTotal can reapply it
 * after rebuilding the rows. markPointsActive then sets the selected and activated flags that
 * choose the drawable state.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.zenvitec.buzzad.benefit.base.R

internal class BridgePointLayout : LinearLayout {
    /**
     * Remembered so rows inflated by a later setTotal get the same icon.
     */
    private var customRewardIcon: StateListDrawable? = null

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout()
    }

    private fun initLayout() {
        orientation = VERTICAL
    }

    fun applyCustomRewardIcon(stateListDrawable: StateListDrawable) {
        customRewardIcon = stateListDrawable
        // Expects every child of a LinearLayout row to be an ImageView; any other child makes the
        // cast throw.
        for (i in 0 until childCount) {
            val viewChildAt = getChildAt(i)
            if (viewChildAt is LinearLayout) {
                for (j in 0 until viewChildAt.childCount) {
                    val imageView = viewChildAt.getChildAt(j) as ImageView
                    // Each icon gets its own drawable from the constant state, so its selected or
                    // activated state does not show on the other icons.
                    imageView.setImageDrawable(
                        stateListDrawable.mutate().constantState
                            ?.newDrawable()
                    )
                }
            }
        }
    }

    fun setTotal(
        context: Context,
        amount: Int
    ) {
        // Clears earlier rows so repeated calls replace the grid instead of appending to it.
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        // For amount 12 this inflates two full rows; the remainder of 2 then builds a third row
        // trimmed to 2 icons.
        for (i in 0 until amount / ITEMS_IN_ROW) {
            layoutInflater.inflate(R.layout.bz_bridge_point_layout, this)
        }
        val remainder = amount % ITEMS_IN_ROW
        if (remainder > 0) {
            val view = layoutInflater.inflate(R.layout.bz_bridge_point_layout, this, false)
            val linearLayout = view as LinearLayout
            // 마지막 줄에는 남은 개수만큼의 아이콘만 남긴다
            for (i in 0 until ITEMS_IN_ROW - remainder) {
                // Removes from the front until only the remainder is left in the row.
                linearLayout.removeViewAt(0)
            }
            addView(linearLayout)
        }
        // Freshly inflated icons carry the layout's default image until the stored drawable is
        // applied again.
        customRewardIcon?.let {
            applyCustomRewardIcon(it)
        }
    }

    fun markPointsActive(numbers: Int) {
        var filledPoints = 0
        for (i in 0 until childCount) {
            val viewChildAt = getChildAt(i)
            if (viewChildAt is LinearLayout) {
                for (j in 0 until viewChildAt.childCount) {
                    // Counts across rows in order, so numbers 7 selects all 5 icons of the first
                    // row and the first 2 of the second.
                    viewChildAt.getChildAt(j).isSelected = filledPoints++ < numbers
                    // Only the final icon of the last row is activated, whatever numbers is.
                    viewChildAt.getChildAt(j).isActivated =
                        i == childCount - 1 && j == viewChildAt.childCount - 1
                }
            }
        }
    }

    companion object {
        private const val ITEMS_IN_ROW = 5
    }
}
