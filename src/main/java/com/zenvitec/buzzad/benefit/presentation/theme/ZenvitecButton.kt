/*
 * Provides a text button whose background and text colors follow a variant attribute, with PRIMARY
 * as the default and SECONDARY as the alternative. init reads the variant and corner radius from
 * styled attributes, then setColorVariant builds the colors for that variant. On Lollipop and
 * newer the pressed feedback is a ripple over a rounded background; older versions get a
 * pressed/normal state list. cornerRadius must be assigned before setColorVariant runs, because
 * every background builder reads it. A variant value other than 0 or 1 leaves the view's default
 * background and text color.
 */
package com.zenvitec.buzzad.benefit.presentation.theme

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme

/**
 * Button reflecting the app's Zenvitec theme colors.
 * use `zenvitecColorVariant` to set SECONDARY type.
 */
class ZenvitecButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {
    private val colorVariant: Int
    private val cornerRadius: Float

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ZenvitecButton, 0, 0)
        try {
            // Falls back to PRIMARY when zenvitecColorVariant is not set in XML or style.
            colorVariant = attributes.getInteger(
                R.styleable.ZenvitecButton_zenvitecColorVariant,
                PRIMARY
            )
            // Without the attribute, the radius comes from the bzv_corner_radius_8 dimension.
            cornerRadius = attributes.getDimension(
                R.styleable.ZenvitecButton_zenvitecCornerRadius,
                attributes.resources.getDimension(R.dimen.bzv_corner_radius_8)
            )
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributes.recycle()
        }
        // Runs after both vals are assigned, so the drawable builders see the final cornerRadius.
        setColorVariant(colorVariant)
    }

    private fun setColorVariant(colorVariant: Int) {
        val zenvitecTheme = ZenvitecTheme()
        // PRIMARY derives everything from the theme: the lightest shade as surface, the lighter
        // shade when pressed, and primary text that turns dark while pressed.
        if (colorVariant == PRIMARY) {
            val colorSurface = zenvitecTheme.getZenvitecColorPrimaryLightest(getContext())
            val colorSurfacePressed = zenvitecTheme.getZenvitecColorPrimaryLighter(getContext())
            val colorTouchFeedback =
                ContextCompat.getColor(getContext(), R.color.bz_background_overlay_ripple)
            background = createBackgroundDrawable(colorSurface, colorSurfacePressed, colorTouchFeedback)
            setTextColor(
                createTextColorStateList(
                    zenvitecTheme.getZenvitecColorPrimary(getContext()),
                    zenvitecTheme.getZenvitecColorPrimaryDark(getContext())
                )
            )
        } else if (colorVariant == SECONDARY) {
            // SECONDARY uses fixed overlay colors and a single text color with no pressed state.
            background = createBackgroundDrawable(
                ContextCompat.getColor(getContext(), R.color.bz_background_overlay_lightest),
                ContextCompat.getColor(getContext(), R.color.bz_background_overlay_pressed),
                ContextCompat.getColor(getContext(), R.color.bz_background_overlay_ripple)
            )
            setTextColor(ContextCompat.getColor(getContext(), R.color.bz_text_base))
        }
    }

    fun createTextColorStateList(normalColor: Int, pressedColor: Int): ColorStateList {
        // ColorStateList returns the color of the first matching row. Pressed comes first, and the
        // negated attribute matches every non-pressed state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            pressedColor,  // pressed
            normalColor // default
        )
        return ColorStateList(states, colors)
    }

    fun createBackgroundDrawable(
        backgroundColor: Int,
        pressedBackgroundColor: Int,
        rippleColor: Int
    ): Drawable {
        // The SDK check picks the ripple path; the @TargetApi builder is reached only on Lollipop
        // or newer.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // For Lollipop and higher, use a RippleDrawable for a touch feedback effect
            createRippleBackgroundDrawable(backgroundColor, pressedBackgroundColor, rippleColor)
        } else {
            // For pre-Lollipop, just use a StateListDrawable for the pressed state
            createLegacyBackgroundDrawable(backgroundColor, pressedBackgroundColor)
        }
    }

    fun createLegacyBackgroundDrawable(backgroundColor: Int, pressedBackgroundColor: Int): Drawable {
        val defaultBackground = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = this@ZenvitecButton.cornerRadius
        }

        val pressedBackground = GradientDrawable().apply {
            setColor(pressedBackgroundColor)
            cornerRadius = this@ZenvitecButton.cornerRadius
        }

        return StateListDrawable().apply {
            // StateListDrawable also picks the first match, so the pressed state must be added
            // before WILD_CARD, which matches every state.
            addState(intArrayOf(android.R.attr.state_pressed), pressedBackground)
            addState(StateSet.WILD_CARD, defaultBackground)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun createRippleBackgroundDrawable(
        backgroundColor: Int,
        pressedBackgroundColor: Int,
        rippleColor: Int
    ): Drawable {
        val background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = this@ZenvitecButton.cornerRadius
        }

        // Passed as the RippleDrawable mask, so its rounded shape bounds the ripple to the
        // button's corners.
        val backgroundMask = GradientDrawable().apply {
            setColor(pressedBackgroundColor)
            cornerRadius = this@ZenvitecButton.cornerRadius
        }

        // The ripple color is applied to every state through ColorStateList.valueOf.
        return RippleDrawable(ColorStateList.valueOf(rippleColor), background, backgroundMask)
    }

    companion object {
        /**
         * These values are compared with the integer read from zenvitecColorVariant in init.
         */
        private const val PRIMARY = 0
        private const val SECONDARY = 1
    }
}
