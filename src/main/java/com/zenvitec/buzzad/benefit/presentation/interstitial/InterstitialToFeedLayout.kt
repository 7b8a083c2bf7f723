/*
 * A LinearLayout that inflates the interstitial ad link layout into itself and colors its
 * navigation icon and title text with the primary color from ZenvitecTheme. The coloring runs once
 * during construction, and applyThemeColor can be called again to repeat it.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme

class InterstitialToFeedLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    init {
        inflate(context, R.layout.bz_view_interstitial_ad_link, this)
        applyThemeColor()
    }

    fun applyThemeColor() {
        val zenvitecTheme = ZenvitecTheme()
        val zenvitecPrimaryColor = zenvitecTheme.getZenvitecColorPrimary(context)

        val imageView: ImageView = findViewById(R.id.navigationIcon)
        // Wrapping and mutating give this ImageView its own drawable state, so the tint does not
        // spread to other views that load the same resource.
        val drawable = DrawableCompat.wrap(imageView.drawable).mutate()
        // SRC_ATOP keeps the icon's alpha outline and paints the primary color over its visible
        // pixels.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP)
        DrawableCompat.setTint(drawable, zenvitecPrimaryColor)
        imageView.setImageDrawable(drawable)

        val textView: TextView = findViewById(R.id.navigationTitleText)
        textView.setTextColor(zenvitecPrimaryColor)
    }
}
