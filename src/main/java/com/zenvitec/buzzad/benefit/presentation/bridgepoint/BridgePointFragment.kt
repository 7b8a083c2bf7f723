/*
 * Shows a grid of point icons that fills as the user's balance moves toward the minimum redeem
 * amount. A BridgePointConfig in the arguments can override the title, description and icons.
 * onViewCreated wires the close button, fetches the PointManager (finishing the activity if there
 * is none), then subscribes to the point config. When the config arrives, bindPoints sizes the
 * BridgePointLayout and subscribes to the balance, which marks filled icons and rewrites the
 * description. setupContent runs in the same call, before any config arrives, and hands the layout
 * one StateListDrawable for all icons; every Rx subscription lives in one CompositeDisposable
 * released in onDestroy.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton
import androidx.core.graphics.drawable.toBitmap
import com.zenvitec.lib.BuzzLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Point 적립 조건과 현재 적립된 Point UI를 보여주는 Fragment입니다.
 * [BridgePointFragment.newInstance]를 통해 생성할 수 있습니다.
 */
class BridgePointFragment : Fragment() {

    private val TAG = BridgePointFragment::class.java.simpleName
    /**
     * Left uninitialized when no PointManager exists, which is why onViewCreated checks
     * isInitialized before loading the config.
     */
    private lateinit var pointManager: PointManager
    /**
     * Assigned only in the appConfig success callback, so bindPoints must not run before that
     * callback.
     */
    private lateinit var pointConfig: BuzzAdPointConfig
    /**
     * Holds both the appConfig and the balance subscriptions so a single dispose in onDestroy ends
     * them.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bz_fragment_bridge_point, container, false)

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button finishes the whole host activity, not just this fragment.
        requireView().findViewById<ZenvitecButton>(R.id.bridgePointCloseButton).setOnClickListener { activity?.finish() }
        initPointManager()
        // If initPointManager found no manager, it has already called finish, and reading the
        // lateinit field here would throw.
        if (::pointManager.isInitialized) loadPointConfig()
        // Runs synchronously, before the config arrives: it sets the title and description
        // overrides and the icon drawable, which setTotal later reapplies to the rows it inflates.
        setupContent()
    }

    private fun initPointManager() {
        // A null from pointManager() finishes the activity and returns early, leaving the field
        // unassigned.
        pointManager = BuzzAdBenefitBase.getInstance().benefitBaseComponent.pointManager() ?: run {
            activity?.finish()
            return
        }
    }

    private fun loadPointConfig() {
        // Observed on the main thread because both callbacks touch views.
        disposables.add(pointManager.appConfig.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ receivedPointConfig ->
                pointConfig = receivedPointConfig
                bindPoints()
            }, { e ->
                BuzzLog.e(TAG, "", e)
                // Without a config the grid cannot be sized, so a load error closes the screen.
                activity?.finish()
            }))
    }

    private fun bindPoints() {
        // Rebuilds the rows so there is one icon per point of minRedeemAmount.
        requireView().findViewById<BridgePointLayout>(R.id.bridgePointLayout).setTotal(requireContext(), pointConfig.minRedeemAmount)
        // Treats the text already shown (the layout default or the config override set in
        // setupContent) as a format string and fills it with minRedeemAmount.
        requireView().findViewById<TextView>(R.id.bridgePointDescription).text = String.format(
            requireView().findViewById<TextView>(R.id.bridgePointDescription).text.toString(),
            pointConfig.minRedeemAmount
        )

        disposables.add(pointManager.balance.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userBalance ->
                val filledPoints = userBalance % pointConfig.minRedeemAmount
                requireView().findViewById<BridgePointLayout>(R.id.bridgePointLayout).markPointsActive(filledPoints)
                // Formats from getDescriptionText, the unformatted template, because the view's
                // text was already replaced by a formatted string in bindPoints.
                requireView().findViewById<TextView>(R.id.bridgePointDescription).text =
                    String.format(
                        getDescriptionText(),
                        (pointConfig.minRedeemAmount - filledPoints)
                    )
                // The grid stays hidden behind the spinner until the first balance or balance
                // error arrives.
                requireView().findViewById<BridgePointLayout>(R.id.bridgePointLayout).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }, { e ->
                BuzzLog.e(TAG, "", e)
                // On a balance error, no icons are selected, but the grid is still revealed and
                // the last icon is still activated.
                requireView().findViewById<BridgePointLayout>(R.id.bridgePointLayout).markPointsActive(0)
                requireView().findViewById<BridgePointLayout>(R.id.bridgePointLayout).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }))
    }

    private fun setupContent() {
        // The primary color is used for the highlighted icon and the spinner; the lighter variant
        // is used for the default icon.
        val zenvitecTheme = ZenvitecTheme()
        val colorPrimary = zenvitecTheme.getZenvitecColorPrimary(requireContext())
        val colorPrimaryLighter = zenvitecTheme.getZenvitecColorPrimaryLighter(requireContext())
       // Each override applies only when the config field is non-null, so the layout's own text
       // otherwise stays.
       getExtraConfig()?.let {
            if (it.title != null) {
                requireView().findViewById<TextView>(R.id.bridgePointTitle).text = it.title
            }
        }
        getExtraConfig()?.let {
            if (it.description != null) {
                requireView().findViewById<TextView>(R.id.bridgePointDescription).text = it.description
            }
        }
        // The arguments map to the default, selected and activated states, in that order.
        requireView().findViewById<BridgePointLayout>(R.id.bridgePointLayout).applyCustomRewardIcon(
            createStateListDrawable(getRewardDrawable(colorPrimaryLighter), getHighlightedRewardDrawable(colorPrimary), getAppCurrencyDrawable()))
        tintProgressBar(colorPrimary)
    }

    /**
     * Falls back to the built-in string both when no config is passed and when the config has no
     * description.
     */
    private fun getDescriptionText() = getExtraConfig()?.let {
        return@let it.description ?: getString(R.string.bz_bridge_point_main_description)
    } ?: getString(R.string.bz_bridge_point_main_description)

    /**
     * Wrapping and mutate keep the tint from leaking into other users of the same indeterminate
     * drawable.
     */
    private fun tintProgressBar(colorPrimary: Int) {
        val progressDrawable = requireView().findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable
        requireView().findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable = DrawableCompat.wrap(progressDrawable).apply {
            mutate()
            DrawableCompat.setTint(this, colorPrimary)
        }
    }

    /**
     * A config icon is used untinted; otherwise the gray gift default is tinted with the passed
     * color (the lighter primary from setupContent). The elvis branch covers a missing config in
     * the same way.
     */
    private fun getRewardDrawable(colorPrimary: Int): Drawable = getExtraConfig()?.let {
        if (it.rewardIcon != null) {
            return@let getDrawableCompat(it.rewardIcon!!)
        } else {
            return@let DrawableCompat.wrap(getDrawableCompat(DEFAULT_REWARD_ICON)).apply {
                mutate()
                DrawableCompat.setTint(this, colorPrimary)
            }
        }
    } ?: DrawableCompat.wrap(getDrawableCompat(DEFAULT_REWARD_ICON)).apply {
        mutate()
        DrawableCompat.setTint(this, colorPrimary)
    }

    /**
     * Same fallback as getRewardDrawable, but tinted with the full primary color for the selected
     * state.
     */
    private fun getHighlightedRewardDrawable(colorPrimary: Int): Drawable = getExtraConfig()?.let {
        if (it.highlightedRewardIcon != null) {
            return@let getDrawableCompat(it.highlightedRewardIcon!!)
        } else {
            return@let DrawableCompat.wrap(getDrawableCompat(DEFAULT_REWARD_ICON)).apply {
                mutate()
                DrawableCompat.setTint(this, colorPrimary)
            }
        }
    } ?: DrawableCompat.wrap(getDrawableCompat(DEFAULT_REWARD_ICON)).apply {
        mutate()
        DrawableCompat.setTint(this, colorPrimary)
    }

    /**
     * Without a config icon, the theme's reward icon is rasterized and scaled to a square of
     * bzv_bridge_point_icon_size pixels, so it matches the grid's icon size.
     */
    private fun getAppCurrencyDrawable(): Drawable = getExtraConfig()?.let {
        if (it.appCurrencyIcon != null) {
            return@let getDrawableCompat(it.appCurrencyIcon!!)
        } else {
            val iconBitmap = getDrawableCompat(ZenvitecTheme().getZenvitecRewardIcon(requireContext())).toBitmap()
            val size = resources.getDimensionPixelSize(R.dimen.bzv_bridge_point_icon_size)
            return@let BitmapDrawable(resources, Bitmap.createScaledBitmap(iconBitmap, size, size, true))
        }
    } ?: run {
        val iconBitmap = getDrawableCompat(ZenvitecTheme().getZenvitecRewardIcon(requireContext())).toBitmap()
        val size = resources.getDimensionPixelSize(R.dimen.bzv_bridge_point_icon_size)
        return@run BitmapDrawable(resources, Bitmap.createScaledBitmap(iconBitmap, size, size, true))
    }

    /**
     * StateListDrawable picks the first matching entry, so an activated icon shows the app
     * currency icon even when selected. The wildcard must come last as the fallback.
     */
    private fun createStateListDrawable(rewardDrawable: Drawable, highlightedDrawable: Drawable, appCurrencyDrawable: Drawable): StateListDrawable {
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_activated), appCurrencyDrawable)
            addState(intArrayOf(android.R.attr.state_selected), highlightedDrawable)
            addState(StateSet.WILD_CARD, rewardDrawable)
        }
    }

    /**
     * Loads the drawable without a theme on API 21 and above, and through the deprecated call
     * below that.
     */
    private fun getDrawableCompat(@DrawableRes drawableRes: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        resources.getDrawable(drawableRes, null)
    } else {
        @Suppress("DEPRECATION")
        resources.getDrawable(drawableRes)
    }

    /**
     * Returns null when there are no arguments, no entry under EXTRA_CONFIG, or an entry that is
     * not a BridgePointConfig.
     */
    private fun getExtraConfig() = arguments?.getSerializable(EXTRA_CONFIG) as? BridgePointConfig

    companion object {
        private val DEFAULT_REWARD_ICON = R.drawable.bzv_ic_bridge_point_gift_gray
        /**
         * Bundle key under which callers put a BridgePointConfig for this fragment.
         */
        const val EXTRA_CONFIG = "com.zenvitec.buzzad.benefit.presentation.bridgepoint.EXTRA_CONFIG"

        /**
         * [BridgePointFragment]의 인스턴스를 생성합니다.
         */
        fun newInstance() = BridgePointFragment()
    }
}
