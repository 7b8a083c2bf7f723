/*
 * Shows a feed inside a bottom sheet hosted by an otherwise empty activity, then optionally an
 * exit interstitial ad once the feed closes. onCreate resolves a FeedConfig, injects dependencies
 * with it, and only then wires the view model observers, the roulette game, the progress tint and
 * the first sheet. After that, LiveData from FeedViewModel drives the activity: the feed closing
 * either starts the exit ad load or finishes the activity, and a loaded ad opens a native or SDK
 * interstitial dialog. While the view model reports processing, a progress bar is shown and back
 * presses are ignored.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedNativeAdBottomSheetDialog
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedSdkAdBottomSheetDialog
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class FeedBottomSheetActivity : AppCompatActivity() {

    /**
     * Lazy so that feedViewModelFactory, which is only injected in onCreate, is not read at
     * construction; the first getViewModel call must come after inject.
     */
    private val viewModelLazy: Lazy<FeedViewModel> = lazy {
        ViewModelProvider(this, feedViewModelFactory).get(FeedViewModel::class.java)
    }

    @Inject
    lateinit var buzzRoulette: SdkFeedGame

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var feedViewModelFactory: FeedViewModelFactory

    /**
     * Set only when a config is found; every method below reads it, so none may run before
     * onCreate assigns it.
     */
    lateinit var feedConfig: FeedConfig

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bz_activity_empty)
        // Zero resource ids turn off the window transition, so only the sheet itself appears to
        // open.
        overridePendingTransition(0, 0)

        // A unit id in the launch URI takes precedence over the serialized config extra.
        var config: FeedConfig? = null
        val uri = intent.data
        val unitId = uri?.getQueryParameter("unit_id")

        if (uri != null && unitId != null) {
            val buzzAdBenefitConfig = BuzzAdBenefitBase.getInstance().config
            config = buzzAdBenefitConfig.getUnitConfig(unitId, FeedConfig::class.java)
        }

        if (config == null) {
            // Falls back to the extra when there is no URI, no unit_id parameter, or the unit id
            // has no FeedConfig.
            config = intent.getSerializableExtra(EXTRA_FEED_CONFIG) as FeedConfig?
        }

        if (config != null) {
            this.feedConfig = config

            // The component is looked up by the "BuzzAdBenefit" key; without it the activity
            // throws rather than running uninjected.
            val provider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
                    ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")

            // Must precede observeViewModel and initBuzzRoulette, which read the injected fields
            // and the factory-backed view model.
            provider.getFeedComponent(feedConfig).inject(this)

            observeViewModel()
            initBuzzRoulette()
            tintProgressBar()

            // On recreation the fragment manager restores the existing sheet, so adding it again
            // would stack a second one.
            if (savedInstanceState == null) {
                showFeedBottomSheetFragment(feedConfig)
            }
        } else {
            BuzzLog.e("com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity", "FeedConfig should be set for FeedBottomSheetActivity.")
            finish()
        }
    }

    @CallSuper
    @MainThread
    fun observeViewModel() {
        // A true value with a non-empty exit unit id starts the exit ad load; any other value,
        // including false, finishes the activity.
        getViewModel().isFeedFragmentDestroyed.observe(this, Observer { isDestroyed ->
            if (isDestroyed && !feedConfig.exitInterstitialUnitId.isNullOrEmpty()) {
                loadExitInterstitialAd()
            } else {
                finish()
            }
        })
        getViewModel().isInterstitialAdLoadFailure.observe(this, Observer { isFailure ->
            if (isFailure) {
                finish()
            }
        })
        getViewModel().isInterstitialNativeAdLoaded.observe(this, Observer { isLoaded ->
            if (isLoaded) {
                // Both interstitial kinds share this tag, so a second load result or a
                // re-delivered value cannot open another dialog over one already shown.
                if (supportFragmentManager.findFragmentByTag("com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog") == null) {
                    showInterstitialDialog(FeedNativeAdBottomSheetDialog())
                }
            }
        })
        getViewModel().isInterstitialSdkAdLoaded.observe(this, Observer { isLoaded ->
            if (isLoaded) {
                if (supportFragmentManager.findFragmentByTag("com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog") == null) {
                    showInterstitialDialog(FeedSdkAdBottomSheetDialog())
                }
            }
        })
        getViewModel().isProcessing.observe(this, Observer { isProcessing ->
            if (isProcessing) {
                showProgress()
            } else {
                hideProgress()
            }
        })
    }

    fun initBuzzRoulette() {
        // Init and profile are applied only when the game reports it is integrated; otherwise the
        // game is left untouched.
        if (buzzRoulette.isIntegrated()) {
            buzzRoulette.init(application)
            buzzRoulette.setProfile(authManager.userProfile)
        }
    }

    @MainThread
    fun tintProgressBar() {
        // Drawable.setTint exists from API 21; older versions get the same color through an SRC_IN
        // color filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.setTint(ContextCompat.getColor(this, R.color.bzv_gray_darker))
        } else {
            findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable
                    .setColorFilter(ContextCompat.getColor(this, R.color.bzv_gray_darker), PorterDuff.Mode.SRC_IN)
        }
    }

    fun getViewModel() = viewModelLazy.value

    @MainThread
    fun showProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    @MainThread
    fun hideProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    @MainThread
    fun showFeedBottomSheetFragment(feedConfig: FeedConfig) {
        FeedBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                // Only the unit id and entry point are passed; the fragment gets the rest of its
                // configuration elsewhere.
                putString("com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment.UNIT_ID", feedConfig.unitId)
                // Pass on the EntryPoint from the intent's extra bundle.
                putParcelable("com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment.ENTRY_POINT", intent.getBundleExtra(EXTRA_BUNDLE)?.getParcelable<EntryPoint>(EXTRA_ENTRY_POINT))
            }
        }.show(supportFragmentManager, "com.zenvitec.buzzad.benefit.presentation.feed.BottomSheetFeedFragment")
    }

    fun loadExitInterstitialAd() {
        // The non-null assertion throws on a null id, so callers must check exitInterstitialUnitId
        // first, as the destroyed observer does.
        getViewModel().loadInterstitialAd(this, feedConfig.exitInterstitialUnitId!!)
    }

    fun showInterstitialDialog(dialog: DialogFragment) {
        dialog.arguments = Bundle().apply {
            // Every dialog shown here is flagged as an exit interstitial and carries the feed's
            // unit id, not the exit unit id.
            putBoolean("com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog.IS_EXIT", true)
            putString("com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog.UNIT_ID", feedConfig.unitId)
        }
        dialog.show(supportFragmentManager, "com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog")
    }

    override fun onBackPressed() {
        // Back is blocked while processing is true and also while no value has been set yet, since
        // null == false is false.
        if (getViewModel().isProcessing.value == false) {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_BUNDLE = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity.EXTRA_BUNDLE"
        const val EXTRA_FEED_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity.EXTRA_FEED_CONFIG"
        const val EXTRA_ENTRY_POINT = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity.EXTRA_ENTRY_POINT"
    }
}
