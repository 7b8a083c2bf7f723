/*
 * Shows a single ad in a dialog-styled activity and reports with the activity result whether the
 * user chose to exit or to stay. onCreate reads the unit id and exit flag from the intent, wires
 * the close controls and calls presenter.init before show() starts presenter.load(). The presenter
 * then calls back through the View methods. It either hands over a NativeAd to bind to this
 * layout's own views, or an SdkRenderer that draws into the same views. The same callbacks switch
 * between the progress bar, the error layout and the ad layout. Every close path first asks
 * presenter.canCloseDialog().
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import java.util.Locale

class FeedInterstitialDialog : AppCompatActivity(), FeedInterstitialContract.View {

    /**
     * Intent extra keys that callers must use when starting this activity; onCreate reads both.
     */
    companion object {
        @JvmField
        val KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.unitId"
        @JvmField
        val KEY_IS_EXIT_AD = "com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.isExitAd"
    }

    /**
     * Built with this activity as its view. It is released in onDestroy, so it lives no longer
     * than the activity.
     */
    private val presenter: FeedInterstitialPresenter = FeedInterstitialPresenter(this)
    /**
     * Set in onCreate before presenter.init runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var unitId: String
    /**
     * The default of true matches the default used when the intent lacks the extra.
     */
    private var isExitAd: Boolean = true

    override fun getInterstitialContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bz_feed_exit_interstitial_dialog)

        // A missing extra becomes an empty string, which is passed to presenter.init unchanged.
        unitId = intent.getStringExtra(KEY_UNIT_ID) ?: ""
        isExitAd = intent.getBooleanExtra(KEY_IS_EXIT_AD, true)

        bindClickListeners()
        applyProgressBarTint()

        // Exit mode shows the container holding the close and stay buttons and hides the corner
        // icon. Otherwise only the corner icon can close the dialog.
        if (isExitAd) {
            findViewById<ConstraintLayout>(R.id.exitContainer).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.closeIcon).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.exitContainer).visibility = View.GONE
            findViewById<ImageView>(R.id.closeIcon).visibility = View.VISIBLE
        }

        // init must run before show(), because show() immediately calls presenter.load().
        presenter.init(unitId)
        show()
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own destruction.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * super is never called, so back never closes the dialog on its own. It does nothing while the
     * presenter forbids closing. In exit mode back confirms the exit with RESULT_OK; otherwise it
     * cancels.
     */
    override fun onBackPressed() {
        if (canCloseDialog()) {
            if (isExitAd) {
                finishWithSuccess()
            } else {
                finishWithCancel()
            }
        }
    }

    fun show() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        presenter.load()
    }

    override fun showAd(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        // A new MediaView is made on each call. The container is cleared first, so a repeated
        // showAd replaces the old media instead of stacking views.
        val mediaView = MediaView(interstitialContext).apply {
            setCreative(ad.creative)
        }

        findViewById<FrameLayout>(R.id.mediaViewContainer).apply {
            removeAllViews()
            addView(mediaView)
        }
        findViewById<TextView>(R.id.titleTextView).text = ad.title
        findViewById<TextView>(R.id.descriptionTextView).text = ad.description

        BuzzImageLoader(mediaView.context).displayImage(ad.iconUrl, findViewById<ImageView>(R.id.iconView))

        updateCtaText(nativeAd)
        findViewById<NativeAdView>(R.id.nativeAdView).apply {
            this.setMediaView(mediaView)
            this.setClickableViews(
                listOf(
                    mediaView, findViewById<TextView>(R.id.titleTextView),
                    findViewById<TextView>(R.id.descriptionTextView),
                    findViewById<ImageView>(R.id.iconView),
                    findViewById<TextView>(R.id.ctaTextView)
                ))
            this.setNativeAd(nativeAd)
            // Clicks and participation change the NativeAd's flags, so the CTA text is recomputed
            // on those events.
            this.addOnNativeAdEventListener(object: NativeAdView.OnNativeAdEventListener {
                override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {}

                override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {
                    updateCtaText(nativeAd)
                }

                override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
                    updateCtaText(nativeAd)
                }

                override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {}
                override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, rewardResult: RewardResult) {}
            })
        }

        // The ad is bound, so hide the error and progress views and reveal the ad layout.
        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Cases are checked in order. A clicked action-type ad that is not yet participated shows the
     * "participating" string. An ad with ad.reward > 0 that is participated shows the "done"
     * string. Otherwise a positive availableReward is prefixed to the CTA with Locale.US grouping;
     * for example 1500 and "Install" give "+1,500 Install". With no available reward the CTA is
     * shown bare.
     */
    fun updateCtaText(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        val ctaText = ad.callToAction
        val availableReward = nativeAd.availableReward
        val reward = nativeAd.ad.reward
        val isParticipated = nativeAd.isParticipated
        val isClicked = nativeAd.isClicked
        val isActionType = nativeAd.ad.isActionType

        if (isClicked && isActionType && !isParticipated) {
            findViewById<TextView>(R.id.ctaTextView).text =
                getString(com.zenvitec.buzzad.benefit.nativead.R.string.bz_action_ad_participating)
        } else if (reward > 0 && isParticipated) {
            findViewById<TextView>(R.id.ctaTextView).text =
                getString(com.zenvitec.buzzad.benefit.nativead.R.string.bz_cta_done)
        } else {
            if (availableReward > 0) {
                findViewById<TextView>(R.id.ctaTextView).text = String.format(Locale.US, "+%,d %s", availableReward, ctaText)
            } else {
                findViewById<TextView>(R.id.ctaTextView).text = ctaText
            }
        }
    }

    /**
     * The SDK path: the renderer fills the bound views itself, and its clicks are forwarded to
     * presenter.onClicked with the Ad. The CTA text and colour are then set from the Ad and the
     * theme's primary colour, not from reward state.
     */
    override fun showAd(sdkRenderer: SdkRenderer, ad: Ad) {
        sdkRenderer.render(
            AdnViewBinder.Builder(
                findViewById<NativeAdView>(R.id.nativeAdView),
                findViewById<TextView>(R.id.descriptionTextView),
                findViewById<FrameLayout>(R.id.mediaViewContainer)
            ).setProfileIconView(findViewById<ImageView>(R.id.iconView))
                .setProfileNameTextView(findViewById<TextView>(R.id.titleTextView))
                .setCtaView(findViewById<FrameLayout>(R.id.ctaViewContainer))
                .setSponsoredLayout(findViewById<LinearLayout>(R.id.sponsoredLayout))
                .setSdkAdClickListener(object : SdkAdClickListener {
                    override fun onAdClicked(view: View) {
                        presenter.onClicked(ad)
                    }
                }).build(),
            BuzzImageLoader(this)
        )

        findViewById<TextView>(R.id.ctaTextView).text = ad.callToAction
        findViewById<TextView>(R.id.ctaTextView).setTextColor(
            ZenvitecTheme().getZenvitecColorPrimary(baseContext)
        )

        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * The root container is handed to the presenter as the interstitial's view.
     */
    override fun getInterstitialView(): View {
        return findViewById<ConstraintLayout>(R.id.container)
    }

    /**
     * Hides the ad layout and shows the error layout. The progress bar is left as it is; show()
     * already made it visible.
     */
    override fun showLoading() {
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.VISIBLE
    }

    /**
     * Swaps the placeholder image for the error creative, then shows only the error layout.
     */
    override fun showError() {
        findViewById<ImageView>(R.id.mediaImagePlaceHolder).setImageResource(R.drawable.bz_error_creative_state)

        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Same visibility end state as after a successful showAd.
     */
    override fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.errorLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    fun isInitialized(): Boolean {
        return presenter.isInitialized()
    }

    /**
     * Only the close button finishes with RESULT_OK. The stay button, a tap on the background
     * container and the corner icon all cancel. Each one is ignored while the presenter forbids
     * closing.
     */
    fun bindClickListeners() {
        findViewById<TextView>(R.id.closeButton).setOnClickListener {
            if (canCloseDialog()) {
                finishWithSuccess()
            }
        }

        findViewById<TextView>(R.id.stayButton).setOnClickListener {
            if (canCloseDialog()) {
                finishWithCancel()
            }
        }

        findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            if (canCloseDialog()) {
                finishWithCancel()
            }
        }

        findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
            if (canCloseDialog()) {
                finishWithCancel()
            }
        }
    }

    /**
     * The presenter alone decides whether any close path may run.
     */
    fun canCloseDialog(): Boolean {
        return presenter.canCloseDialog()
    }

    /**
     * The result must be set before finish() so the caller receives it.
     */
    fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * On API 21 and above the indeterminate drawable is tinted directly. Older versions get the
     * same gray through an SRC_IN colour filter.
     */
    fun applyProgressBarTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable)
                .setTint(ContextCompat.getColor(this, R.color.bzv_gray_darker))
        } else {
            (findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable)
                .setColorFilter(
                    ContextCompat.getColor(this, R.color.bzv_gray_darker),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }
}
