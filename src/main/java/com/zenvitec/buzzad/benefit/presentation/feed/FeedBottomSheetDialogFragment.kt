/*
 * Shows a benefit feed for one unit ID inside a full-height Material bottom-sheet dialog. onCreate
 * reads the unit ID from the arguments, injects dependencies through the component provider
 * registered in Injection, and records tracking events only on first creation. onCreateDialog
 * installs a custom sheet behavior once the dialog is shown, and onViewCreated then attaches the
 * child FeedFragment and the toolbar. Injected fields are filled only when a unit ID is present,
 * so later callbacks check isInitialized before using them, and both dismissal paths notify the
 * activity-scoped FeedViewModel.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.DialogInterface
import android.content.res.Resources
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.buzzad.benefit.presentation.bi.FeedActivityEventTracker
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.BuzzToolbarHolder
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.buzzresource.bottomsheet.ZenvitecViewPagerBottomSheetBehavior
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

/**
 * Also acts as the child FeedFragment's event listener, which it passes to the child in
 * attachFeedFragment so the child can call onFeedInit.
 */
class FeedBottomSheetDialogFragment : BottomSheetDialogFragment(), FeedFragment.FeedEventListener {

    companion object {
        const val TAG = "com.zenvitec.buzzad.benefit.presentation.feed.BottomSheetFeedFragment"
        /**
         * UNIT_ID is a required argument: a missing or empty value closes the sheet. ENTRY_POINT
         * is an optional Parcelable passed on to the feed.
         */
        const val UNIT_ID: String = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment.UNIT_ID"
        const val ENTRY_POINT: String = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment.ENTRY_POINT"
    }

    /**
     * Assigned only in onCreate, and only after the non-empty check has passed.
     */
    private lateinit var unitId: String
    /**
     * Stays null before the view is created or when the config builds no toolbar; onResume reads
     * it.
     */
    private var toolbarHolder: FeedToolbarHolder? = null
    /**
     * Scoped to the hosting activity, so it shares one FeedViewModel with other fragments there.
     * It must not be read before injection, because the factory is lateinit.
     */
    private val feedViewModelLazy = lazy { ViewModelProvider(requireActivity(), feedViewModelFactory).get(FeedViewModel::class.java) }

    @Inject lateinit var buzzRoulette: SdkFeedGame
    @Inject lateinit var feedConfig: FeedConfig
    @Inject lateinit var feedViewModelFactory: FeedViewModelFactory
    @Inject lateinit var feedEventTracker: FeedEventTracker
    @Inject lateinit var toolbarMenuFactory: FeedToolbarMenuFactory

    private fun getFeedViewModel() = feedViewModelLazy.value

    /**
     * Uses the system density and truncates the result; for example, 100 dp at density 2.75 gives
     * 275 px.
     */
    private fun Float.dpToPx(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (this * displayMetrics.density).toInt()
    }

    /**
     * Runs after setupBottomSheetBehavior, so from() returns the replacement behavior. The peek
     * height is the screen height minus 100 dp, for example 2340 px tall at density 3 gives 2340 -
     * 300 = 2040 px.
     */
    private fun setupPeekHeight(bottomSheet: View) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        var sHeight = 0
        val windowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay?.getMetrics(dm)
        sHeight = dm.heightPixels

        behavior.peekHeight = sHeight - 100f.dpToPx()
    }

    private fun setupBottomSheetBehavior(bottomSheet: View, savedInstanceState: Bundle?) {
        // The cast relies on the Material sheet view being a child of a CoordinatorLayout, which
        // is how BottomSheetDialog lays it out.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams

        val zenvitecBehavior = ZenvitecViewPagerBottomSheetBehavior<View>()

        // On restore the sheet opens fully expanded rather than at the peek height.
        if (savedInstanceState != null) {
            zenvitecBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        zenvitecBehavior.apply {
            // Being hideable lets a downward swipe reach STATE_HIDDEN, and the callback below
            // turns that state into dismiss().
            isHideable = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // Replaces the behavior that BottomSheetDialog created, so the callback and settings above
        // take effect.
        layoutParams.behavior = zenvitecBehavior
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the ID is missing or empty, the method returns before injection, leaving every
        // @Inject field uninitialized.
        val unitId = arguments?.getString(UNIT_ID)
        if (unitId.isNullOrEmpty()) {
            BuzzLog.e(TAG, "Unit ID should be set for FeedActivity.")
            dismiss()
            return
        }

        this.unitId = unitId

        // The provider must be registered under this key beforehand; otherwise creation fails with
        // IllegalStateException.
        val provider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        // Fills the @Inject fields with objects built for this unit ID.
        provider.getFeedComponent(requireContext(), unitId).inject(this)

        // Skipped on recreation from saved state, so a configuration change does not record a
        // second show.
        if (savedInstanceState == null) {
            trackActivityEvents(unitId)
            trackFeedShow(unitId)
        }
    }

    private fun setFullHeight(bottomSheet: View) {
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Runs once the sheet view exists. The behavior is swapped first, then the height and
            // peek height are set on it, and requestLayout applies the changed layout params.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // Material's fixed id for the sheet container; if the view is not found, the sheet
                // keeps its default setup.
                val bottomSheet: View? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    setupBottomSheetBehavior(bottomSheet, savedInstanceState)
                    setFullHeight(bottomSheet)
                    setupPeekHeight(bottomSheet)
                    bottomSheet.requestLayout()
                }
            }
            // Back first pops child screens such as settings and consumes the key. With an empty
            // back stack it returns false, so the dialog handles back itself.
            setOnKeyListener { dialog, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (childFragmentManager.backStackEntryCount >= 1) {
                            childFragmentManager.popBackStack()
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bz_fragment_feed_bottom_sheet_dialog, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is already dismissed when it had no unit ID (see onCreate).
        if (!this::feedConfig.isInitialized) {
            return
        }

        // The feed fragment is attached before the toolbar is built.
        attachFeedFragment(feedConfig)
        setupToolbar(feedConfig)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onResume() {
        super.onResume()
        (toolbarHolder as? BuzzToolbarHolder)?.updateNotificationBadges()
    }

    override fun dismiss() {
        super.dismiss()
        // Without a unit ID nothing was injected, so there is no view model to tell.
        if (this::feedViewModelFactory.isInitialized) {
            getFeedViewModel().onFeedFragmentDestroyed()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Covers cancellation by back or an outside touch; dismiss() covers programmatic closing
        // and the swipe-to-hidden path.
        getFeedViewModel().onFeedFragmentDestroyed()
    }

    private fun setupToolbar(feedConfig: FeedConfig) {
        // A null holder means no toolbar: the toolbar layout is left as inflated and nothing
        // observes the reward.
        val toolbarHolder = feedConfig.buildFeedToolbarHolder()
        if (toolbarHolder != null) {
            if (toolbarHolder is BuzzToolbarHolder) {
                toolbarHolder.setToolbarMenuFactory(toolbarMenuFactory)
                toolbarHolder.setToolbarMenuClickListener(object : BuzzToolbarHolder.MenuClickListener {
                    override fun onClick(type: MenuType) {
                        handleMenuClick(type)
                    }
                })
            }
            requireView().findViewById<FrameLayout>(R.id.toolbarLayout).visibility = View.VISIBLE
            // The view is built for the injected config's unit ID.
            requireView().findViewById<FrameLayout>(R.id.toolbarLayout).addView(toolbarHolder.getView(requireActivity(), this.feedConfig.unitId))
            // Bound to the view lifecycle, so updates stop when the view is destroyed; each total
            // reward is pushed to the holder.
            getFeedViewModel().totalReward.observe(viewLifecycleOwner, TotalRewardObserver(toolbarHolder))
        }
        // Stored even when null, so onResume can skip the badge update.
        this.toolbarHolder = toolbarHolder
    }

    private fun handleMenuClick(type: MenuType) {
        when (type) {
            MenuType.SETTINGS -> showSettings()
            MenuType.ROULETTE -> startRoulette()
            MenuType.INQUIRY -> showInquiryPage()
            else -> {}
        }
    }

    private fun showSettings() {
        val settingsFragment = SettingsFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString("com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_UNIT_ID", unitId)
            }
        }
        // The fragment is placed over feedContainer and added to the back stack, so the back-key
        // listener can pop it. commitAllowingStateLoss lets the commit go through after state is
        // saved, at the cost of possibly losing it.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.zenvitec_slide_in_from_right_to_left, R.anim.zenvitec_slide_out_from_left_to_right,
                        R.anim.zenvitec_slide_in_from_right_to_left, R.anim.zenvitec_slide_out_from_left_to_right)
                .add(R.id.feedContainer, settingsFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    private fun showInquiryPage() {
        InquiryManager.showInquiryPage(requireActivity(), unitId)
    }

    private fun trackFeedShow(unitId: String) {
        val extraAttributes = mutableMapOf<String, Any>().apply {
            this[FeedEventTracker.EventAttributeKey.UNIT_ID.toString()] = unitId
        }
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SHOW, extraAttributes)
    }

    private fun trackActivityEvents(unitId: String) {
        val extraAttributes = mutableMapOf<String, Any>().apply {
            this[FeedEventTracker.EventAttributeKey.UNIT_ID.toString()] = unitId
        }

        // The observer follows this fragment's lifecycle and is added only on first creation, per
        // onCreate.
        lifecycle.addObserver(FeedActivityEventTracker(feedEventTracker, extraAttributes))
    }

    private fun attachFeedFragment(feedConfig: FeedConfig) {
        val fragmentManager = childFragmentManager
        // Reuses the child that the fragment manager restored, if there is one. init runs in both
        // cases, so the child always gets the current config, this listener and the entry point.
        var feedFragment = (fragmentManager.findFragmentByTag(FeedFragment.TAG) ?: FeedFragment()) as FeedFragment

        feedFragment.init(feedConfig, this, arguments?.getParcelable<EntryPoint>(ENTRY_POINT))
        // The transaction is committed only for a new child, so a restored one is not added twice.
        if (fragmentManager.findFragmentByTag(FeedFragment.TAG) == null) {
            fragmentManager.beginTransaction()
                    .replace(requireView().findViewById<FrameLayout>(R.id.feedFragmentContainer).id, feedFragment as Fragment, FeedFragment.TAG)
                    .commit()
        }
    }

    private fun startRoulette() {
        buzzRoulette.start(requireActivity())
        feedEventTracker.trackEvent(FeedEventTracker.EventType.SHOW, FeedEventTracker.EventName.ROULETTE)
    }

    override fun onFeedInit(profileBannerVisibility: Boolean) {
        // The VISIBILITY attribute carries the boolean reported by the feed.
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER, mutableMapOf<String,Any>().apply {
            this[FeedEventTracker.EventAttributeKey.VISIBILITY.toString()] = profileBannerVisibility
        })
    }

    /**
     * A nested, non-inner class that holds only the toolbar holder, not the fragment.
     */
    private class TotalRewardObserver(private val toolbarHolder: FeedToolbarHolder) : Observer<Int> {
        override fun onChanged(reward: Int) {
            toolbarHolder.onTotalRewardUpdated(reward)
        }
    }
}
