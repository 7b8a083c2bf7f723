/*
 * Builds an overlay view that invites the user from a native ad into a feed, with wording and a
 * badge that depend on a base reward amount. updateNativeAd injects the presenter and nativeUnitId
 * through the component provider whenever the ad's unitId changes, then registers this view and
 * the ripple click with the presenter. Until that first injection, onWindowFocusChanged returns
 * early. After it, focus gain with an accepted ad asks the presenter to update the reward, and
 * anything else clears the presenter and hides the overlay. showWithBaseReward, hide and
 * navigateToFeed are the View side of the contract the presenter reaches through setView.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.di.NativeUnitId
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand
import com.zenvitec.dagger.base.Injection

import java.util.Locale

internal class NativeToFeedOverlayView : ConstraintLayout, NativeToFeedOverlayContract.View {
    /**
     * Set only by inject(this) in injectNativeComponent, so it stays uninitialized until
     * updateNativeAd receives a non-null ad.
     */
    internal lateinit var presenter: NativeToFeedOverlayContract.Presenter

    @NativeUnitId
    internal lateinit var nativeUnitId: String

    /**
     * When null, navigateToFeed does nothing.
     */
    internal var navigateToFeedCommand: NavigateCommand? = null
    /**
     * Last ad passed to updateNativeAd; its unitId decides whether a new component must be
     * injected.
     */
    private var nativeAd: NativeAd? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.bzv_view_native_to_feed_overlay, this)
        applyZenvitecColors()
        // Starts hidden; only showWithBaseReward makes it visible.
        this.visibility = View.GONE
    }

    override fun hide() {
        // Fades out only from the visible state, so calling hide on an already hidden overlay
        // plays no animation.
        if (visibility == View.VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.zenvitec_fade_out_medium))
        }
        visibility = View.GONE
    }

    override fun navigateToFeed() {
        navigateToFeedCommand?.run {
            // Tags the navigation with the overlay entry type and the injected unit id before
            // executing. nativeUnitId must already be injected, or reading the lateinit throws.
            setEntryPoint(
                EntryPoint(
                    EntryPoint.Type.NATIVE_TO_FEED_OVERLAY,
                    nativeUnitId
                )
            )
            execute(this@NativeToFeedOverlayView.context)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus events can arrive before any ad was set; without this check, reading the presenter
        // would throw UninitializedPropertyAccessException.
        if (!this::presenter.isInitialized) {
            return
        }
        // Losing focus, or the presenter rejecting the current ad, clears presenter state and
        // hides the overlay.
        if (hasWindowFocus && presenter.canUseNativeToFeedOverlay(nativeAd)) {
            presenter.updateBaseRewardAmount()
        } else {
            presenter.clear()
            hide()
        }
    }

    private fun createOvalDrawable(color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    private fun applyZenvitecColors() {
        val theme = ZenvitecTheme()
        val color = theme.getZenvitecColorPrimary(context)

        findViewById<TextView>(R.id.nativeToFeedOverlayLearnMoreText).setTextColor(color)
        findViewById<FrameLayout>(R.id.nativeToFeedOverlayPopIconLayout).background =
            createOvalDrawable(color)
    }

    private fun injectNativeComponent(unitId: String) {
        (Injection.providerMap["BuzzAdBenefit"] as NativeComponentProvider).getNativeComponent(
            unitId
        ).inject(this)
    }

    private fun setupRippleClickListener() {
        // Registers this view with the freshly injected presenter before any click can reach
        // onViewClick.
        presenter.setView(this)
        findViewById<View>(R.id.nativeToFeedOverlayRippleView).setOnClickListener {
            presenter.onViewClick()
        }
    }

    // View functions
    override fun showWithBaseReward(baseRewardAmount: Int) {
        updateAssistiveText(baseRewardAmount)
        updateEmphasizedText(baseRewardAmount)
        updateNotificationBadge(baseRewardAmount)

        bringToFront()
        this.visibility = View.VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.zenvitec_fade_in_medium))
    }

    // Only called in showWithBaseReward method.
    // Do not call.
    private fun updateAssistiveText(baseRewardAmount: Int) {
        findViewById<TextView>(R.id.nativeToFeedOverlayAssistiveText).text =
            if (baseRewardAmount > 0) {
                resources.getString(R.string.bzv_native_to_feed_overlay_with_base_reward_assistive_text)
            } else {
                resources.getString(R.string.bzv_native_to_feed_overlay_assistive_text)
            }
    }

    // Only called in showWithBaseReward method.
    // Do not call.
    private fun updateEmphasizedText(baseRewardAmount: Int) {
        findViewById<TextView>(R.id.nativeToFeedOverlayEmphasizedText).text =
            if (baseRewardAmount > 0) {
                String.format(
                    Locale.ROOT,
                    resources.getString(R.string.bzv_native_to_feed_overlay_with_base_reward_emphasized_text),
                    baseRewardAmount
                )
            } else resources.getString(R.string.bzv_native_to_feed_overlay_emphasized_text)
    }

    // Only called in showWithBaseReward method.
    // Do not call.
    private fun updateNotificationBadge(baseRewardAmount: Int) {
        findViewById<FrameLayout>(R.id.nativeToFeedOverlayNotificationBadge).visibility =
            if (baseRewardAmount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        findViewById<TextView>(R.id.nativeToFeedOverlayNotificationBadgeText).text =
            if (baseRewardAmount > 9) {
                String.format(
                    Locale.ROOT,
                    resources.getString(R.string.bzv_native_to_feed_overlay_notification_badge_max_text),
                    9
                )
            } else {
                baseRewardAmount.toString()
            }
    }

    fun updateNativeAd(nativeAd: NativeAd?) {
        // Needs resource injection when nativeAd is set
        // Else, use injected resources already exist
        nativeAd?.let {
            // The first non-null ad always injects, because the stored unitId is null. The same
            // unitId reuses the existing component and listener.
            if (it.unitId != this.nativeAd?.unitId) {
                injectNativeComponent(it.unitId)
                setupRippleClickListener()
            }
        }
        // A null argument keeps the injected presenter but clears the stored ad, which the next
        // focus check passes to canUseNativeToFeedOverlay.
        this.nativeAd = nativeAd
    }
}
