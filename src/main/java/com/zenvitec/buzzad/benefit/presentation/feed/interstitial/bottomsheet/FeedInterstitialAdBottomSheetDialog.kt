/*
 * A bottom-sheet dialog fragment for the feed's exit interstitial. In `onCreate` it reads the unit
 * ID from its arguments and injects its dependencies through the feed component. When the dialog
 * is shown, the sheet opens fully expanded. With the `IS_EXIT` argument set, dismissing or
 * cancelling also finishes the host activity.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * @suppress
 */
open class FeedInterstitialAdBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog"

        const val IS_EXIT = "com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog.IS_EXIT"

        const val UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog.UNIT_ID"
    }

    /**
     * Assigned by `component.inject` in `onCreate`; reading `viewModel` before injection throws
     * because this is `lateinit`.
     */
    lateinit var feedViewModelFactory: FeedViewModelFactory

    val viewModel: FeedViewModel by lazy {
        // Scoped to the activity, so other fragments in the same activity get the same
        // `FeedViewModel` instance.
        ViewModelProvider(requireActivity(), feedViewModelFactory).get(FeedViewModel::class.java)
    }

    private var isExit: Boolean = false

    private fun expandBottomSheet(bottomSheet: View) {
        BottomSheetBehavior.from(bottomSheet).apply {
            // With `skipCollapsed`, dragging the sheet down hides it instead of leaving it in a
            // collapsed state.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismiss() {
        super.dismiss()
        // `dismiss` covers closing from code and `onCancel` covers back-press or an outside touch,
        // so both finish the activity in exit mode.
        if (isExit) {
            activity?.finish()
        }
    }

    override fun getTheme(): Int {
        return com.zenvitec.buzzad.benefit.presentation.feed.R.style.BottomSheetDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isExit) {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside `apply`, `this` is the unit ID string. If it is missing or empty, the fragment
        // dismisses and returns before injecting anything or reading `IS_EXIT`.
        arguments?.getString(UNIT_ID).apply {
            if (this.isNullOrEmpty()) {
                BuzzLog.e(TAG, "Unit ID should be set for FeedActivity.")
                dismiss()
                return
            }

            // The provider is found under the key "BuzzAdBenefit". If it is absent, this throws
            // instead of leaving the fragment uninjected.
            val provider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
            val component = provider.getFeedComponent(requireContext(), this!!)
            component.inject(this@FeedInterstitialAdBottomSheetDialog)
        }

        // Defaults to false when the argument or the whole bundle is absent.
        isExit = arguments?.getBoolean(IS_EXIT, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // Looks up Material's internal bottom-sheet container once the dialog is showing,
                // since the behavior can only be attached to that view.
                val bottomSheet = (it as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    expandBottomSheet(bottomSheet)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(
            com.zenvitec.buzzad.benefit.presentation.feed.R.layout.bz_feed_exit_interstitial_bottomsheet,
            container,
            false
        )
    }
}
