/*
 * A round, elevated image view for the pop icon, themed with AppCompat and given an oval
 * background in the theme's primary color. setIcon chooses its content by the int it receives. Two
 * negative sentinel values build state-list drawables: the app launcher icon or the theme's reward
 * icon, each replaced by a shared selected drawable while the view is selected. Any other value is
 * loaded as a plain resource. Sentinel drawables are first rasterized to a fixed pixel size taken
 * from dimension resources.
 */
package com.zenvitec.buzzad.benefit.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import android.view.ContextThemeWrapper
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import androidx.core.content.ContextCompat

import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme

@SuppressLint("ViewConstructor")
internal class PopIconView
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(ContextThemeWrapper(context, R.style.Theme_AppCompat), attrs, defStyleAttr) {

    init {
        // CENTER draws the drawable unscaled, so the rasterized bitmap size sets the icon's
        // on-screen size.
        scaleType = ImageView.ScaleType.CENTER
        background = createCircleDrawable(ZenvitecTheme().getZenvitecColorPrimary(context))
        // elevation is only available from API 21, so older devices show no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = resources.getDimension(R.dimen.bz_pop_elevation)
        }
    }

    companion object {
        /**
         * setIcon treats these two values as requests for built drawables rather than as resource
         * ids.
         */
        const val DEFAULT_IDLE = -1
        const val DEFAULT_REWARD_READY = -2
    }

    private fun createAppIconDrawable(): Drawable {
        val launcherIconId = context.applicationInfo.icon
        val launcherIcon = createScaledDrawable(
                launcherIconId,
                resources.getDimensionPixelSize(R.dimen.bz_pop_icon_app_launcher_drawable_size),
                resources.getDimensionPixelSize(R.dimen.bz_pop_icon_app_launcher_drawable_size)
        )
        val idleIcon = StateListDrawable().apply {
            addState(
                    intArrayOf(android.R.attr.state_selected),
                    ContextCompat.getDrawable(context, R.drawable.bz_default_pop_icon_selected))
            // StateListDrawable picks the first state that matches, so the wildcard has to come
            // after state_selected to act as the fallback. If launcherIcon is null, nothing is
            // shown when the view is not selected.
            addState(StateSet.WILD_CARD, launcherIcon)
        }

        return idleIcon
    }

    private fun createCircleDrawable(color: Int): Drawable {
        val circle = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
        return circle
    }

    // Draws the resource into an ARGB_8888 bitmap of exactly width by height. Returns null when
    // the resource cannot be loaded.
    private fun createScaledDrawable(resId: Int, width: Int, height: Int): Drawable? {
        val icon = ContextCompat.getDrawable(context, resId)
        if (icon != null) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            icon.setBounds(0, 0, width, height)
            icon.draw(canvas)

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            return BitmapDrawable(resources, scaledBitmap)
        } else {
            return null
        }
    }

    private fun createRewardIconDrawable(): Drawable {
        val theme = ZenvitecTheme()
        val readyIcon = createScaledDrawable(
                theme.getZenvitecRewardIcon(context),
                resources.getDimensionPixelSize(R.dimen.bz_pop_icon_reward_drawable_size),
                resources.getDimensionPixelSize(R.dimen.bz_pop_icon_reward_drawable_size)
        )
        val rewardReadyIcon = StateListDrawable().apply {
            addState(
                    intArrayOf(android.R.attr.state_selected),
                    ContextCompat.getDrawable(context, R.drawable.bz_default_pop_icon_selected))
            addState(StateSet.WILD_CARD, readyIcon)
        }
        return rewardReadyIcon
    }

    // For example, setIcon(DEFAULT_IDLE) shows the launcher icon, while setIcon with a real
    // drawable id shows that resource directly.
    fun setIcon(resId: Int) {
        when (resId) {
            DEFAULT_IDLE -> {
                setImageDrawable(createAppIconDrawable())
            }
            DEFAULT_REWARD_READY -> {
                setImageDrawable(createRewardIconDrawable())
            }
            else -> {
                setImageResource(resId)
            }
        }

    }

    // The bitmap replaces any state-list drawable, so the selected-state swap no longer applies.
    fun setIcon(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }
}
