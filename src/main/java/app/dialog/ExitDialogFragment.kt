/*
 * Shows an exit confirmation sheet whose layout binds back to this fragment, and can also show a
 * banner ad inside a container. After the view is inflated, a purchase check on the billing
 * manager runs a callback. Once the fragment is at least started, that callback loads or releases
 * the ad, depending on the reported code and on the settings view model. The host registers click
 * and dismiss listeners first. The positive action then goes to the click listener, and every
 * dismissal goes to the dismiss listener. The ad view follows the fragment's pause, resume and
 * destroy callbacks.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.ui.binding.FrameBinding
import app.viewmodel.SettingsViewModel
import com.zensatia.ads.mediation.AdManagerAdView
import com.zensatia.ads.mediation.AdType
import com.zensatia.ads.mediation.AdViewContainer
import com.zensatia.calculator.R

class ExitDialogFragment : BaseSheetDialog() {

    @JvmField
    var binding: FrameBinding? = null

    private var adView: AdManagerAdView? = null

    private var adContainer: AdViewContainer? = null

    @JvmField
    var clickListener: DialogInterface.OnClickListener? = null

    @JvmField
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * The settings view model is scoped to the hosting activity's store, so its state is shared
     * with that activity rather than owned by this sheet.
     */
    private val viewModel: SettingsViewModel by createViewModelLazy(SettingsViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    fun setOnClickListener(listener: (DialogInterface, Int) -> Unit) {
        // Wraps the Kotlin lambda in the platform interface so confirmAndDismiss can call it;
        // calling this again replaces the earlier listener.
        clickListener = DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) }
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit) {
        dismissListener = DialogInterface.OnDismissListener { listener(it) }
    }

    override fun isDraggable(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit, container, false)
        binding!!.lifecycleOwner = this
        // The layout's viewModel variable is the fragment itself, so layout click bindings can
        // reach dismissDialog and confirmAndDismiss.
        binding!!.viewModel = this

        // launchWhenStarted holds the ad work until the fragment is started, so a billing result
        // that arrives earlier does not touch views too soon. For code 1001 the ad loads only when
        // isSoundEnabled is true, and otherwise any existing ad is torn down. Code 1003 loads the
        // ad with no further check, and any other code leaves the container as it is.
        BillingManager.getOrCreate(requireContext()).checkPurchased("com.zensatia.calculator.remove_ads") { item  ->
            lifecycleScope.launchWhenStarted {
                // result codes reported by BillingManager
                if (item == 1001) {
                    if (viewModel.isSoundEnabled()) {
                        loadAdView(viewModel.isConfirmExit())
                    } else {
                        releaseAdView()
                    }
                } else if (item == 1003) {
                    loadAdView(viewModel.isConfirmExit())
                }
            }
        }

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The super call runs first, then the registered listener, which receives the same dialog
        // interface.
        dismissListener?.onDismiss(dialog)
    }

    fun dismissDialog() {
        dismiss()
    }

    fun confirmAndDismiss() {
        // The positive-button listener runs before dismiss, so it sees the dialog still attached;
        // with no listener set, the sheet simply closes.
        clickListener?.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE)
        dismiss()
    }

    /**
     * Hides the container and, if an ad exists, pauses and destroys it. Any exception is printed
     * and ignored, so the container still loses the ad views. Clearing both fields lets a later
     * loadAdView build a fresh ad.
     */
    private fun releaseAdView() {
        binding?.container?.visibility = View.GONE
        adView?.let {
            try {
                it.onPause()
                it.onDestroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding?.container?.removeView(adContainer)
            adContainer = null
            adView = null
        }
    }

    /**
     * Returns at once if an ad already exists, so repeated billing callbacks never add a second ad
     * to the container. The flag comes from isConfirmExit and goes to enableSchedulSync, and the
     * ad is resumed only after its container has been attached.
     */
    private fun loadAdView(enabled: Boolean) {
        if (adView != null) {
            return
        }

        "enableAdView: $enabled".log()
        binding?.container?.visibility = View.VISIBLE
        adContainer = AdViewContainer(requireContext())
        adView = AdManagerAdView(requireContext(), "YOUR_AD_UNIT_ID", adContainer)
        adView!!.setAdType(AdType.BANNER_MRECT)
        adView!!.enableSchedulSync(enabled)
        adView!!.setAdListener(AdLogListener())
        binding?.container?.addView(adContainer)
        adView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        adView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        adView?.onDestroy()
    }

    /**
     * Only logs each ad event together with its unit id, which may be null.
     */
    private class AdLogListener : AdManagerAdView.AdListener {
        override fun onAdRequested(adUnitId: String?) {
            "[AdView] onAdRequested: $adUnitId".log()
        }

        override fun onAdFailedToLoad(adUnitId: String?) {
            "[AdView] onAdFailedToLoad: $adUnitId".log()
        }

        override fun onAdLoaded(adUnitId: String?) {
            "[AdView] onAdLoaded: $adUnitId".log()
        }

        override fun onAdClicked(adUnitId: String?) {
            "[AdView] onAdClicked: $adUnitId".log()
        }
    }
}
