/*
 * LinearLayout whose height is limited by fractions of the screen height. A max fraction read from
 * its styleable at construction caps the height through an AT_MOST spec. setFixedHeightPercent
 * sets an exact height that takes precedence in onMeasure. A fraction outside (0, 1] leaves its
 * height at 0, which onMeasure ignores.
 */
package com.zensatia.calculator.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zensatia.calculator.R
import app.timezone.DeviceUtils

class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var maxHeight = 0
    private var fixedHeight = 0

    init {
        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout, 0, 0)
        try {
            //maxhHeight 는 화면의 백분율로 지정한다.
            val percentMaxHeight = array.getFloat(0, -1f)
            if (percentMaxHeight > 0 && percentMaxHeight <= 1) {
                maxHeight = (DeviceUtils.getScreenHeight(context) * percentMaxHeight).toInt()
            }
        } catch (e: Exception) {
        } finally {
            array.recycle()
        }
    }

    //************************************************************//
    // onMeasure Method Overriding
    //************************************************************//
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Example: screen 2000 px and percent 0.5 give an exact 1000 px height, ignoring
        // maxHeight.
        if (fixedHeight > 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
            )
        } else {
            if (maxHeight > 0) {
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setFixedHeightPercent(percent : Float){
        try {
            if (percent > 0 && percent <= 1) {
                fixedHeight = (DeviceUtils.getScreenHeight(context) * percent).toInt()
            }
            // Runs even for an out-of-range percent, so the previous fixedHeight is kept.
            requestLayout()
        } catch (e: Exception) {
        }
    }
}
