/*
 * Shows the pedometer screen inside PopContentActivity: an intro with an on/off switch, and a
 * dashboard with the step count, one progress view per milestone and a native ad. At attach time
 * it injects its dependencies and creates the ViewModel. It registers LiveData observers that push
 * steps, milestones, reward results and ads into the views. The switch drives activation. Turning
 * it on may first go through the activity-recognition permission request, and turning it off goes
 * through a confirmation dialog. Every dialog cancel path puts the switch back to its previous
 * position.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.extension.toFormattedNumberString
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialDialog
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.lib.BuzzLog
import com.zenvitec.pedometer.model.Milestone
import javax.inject.Inject

class PedometerFragment : Fragment(), NativeAdView.OnNativeAdEventListener {

    /**
     * Log tag for every BuzzLog call here.
     */
    val TAG = "PedometerFragment"

    // The views of benefit_pop_pedometer_fragment (looked up where kotlinx synthetic properties were used).
    private val switchPedometer: SwitchCompat get() = requireView().findViewById(R.id.switchPedometer)
    /**
     * Each view getter runs findViewById on requireView() at every access, so it throws if called
     * before onCreateView or after the view is destroyed.
     */
    private val layoutPedometerProgress: LinearLayout get() = requireView().findViewById(R.id.layoutPedometerProgress)
    private val nativeAdContainer: RecyclerView get() = requireView().findViewById(R.id.nativeAdContainer)
    private val layoutPedometerDescription: LinearLayout get() = requireView().findViewById(R.id.layoutPedometerDescription)
    private val layoutPedometerDashboard: LinearLayout get() = requireView().findViewById(R.id.layoutPedometerDashboard)
    private val tutorialButton: android.widget.ImageView get() = requireView().findViewById(R.id.tutorialButton)
    private val title: android.widget.TextView get() = requireView().findViewById(R.id.title)
    private val textStepCount: android.widget.TextView get() = requireView().findViewById(R.id.textStepCount)
    private val textPedometerIntroTitle: android.widget.TextView get() = requireView().findViewById(R.id.textPedometerIntroTitle)
    private val textPedometerIntroDescription: android.widget.TextView get() = requireView().findViewById(R.id.textPedometerIntroDescription)
    private val imagePedometerIntro: android.widget.ImageView get() = requireView().findViewById(R.id.imagePedometerIntro)
    private val backButton: android.widget.ImageView get() = requireView().findViewById(R.id.backButton)

    /**
     * Read from the arguments in loadArguments. It is passed to every trackEvent call and may stay
     * null.
     */
    private var popEventSession: PopEventSession? = null

    /**
     * Assigned in onCreateView only when a context is available. The native ad observer and
     * onParticipated both use it.
     */
    private lateinit var pedometerAdAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>
    @Inject
    lateinit var pedometerConfig: PedometerConfig
    @Inject
    lateinit var popConfig: PopConfig

    /**
     * Assigned once by initViewModel during onAttach. Every lifecycle method after that relies on
     * it.
     */
    lateinit var pedometerViewModel: PedometerViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Injection and ViewModel setup happen here, before onCreateView, because onCreateView already
     * reads popConfig. Any host other than PopContentActivity is rejected with an exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (activity) {
            is PopContentActivity -> {
                BuzzAdPopInternal.getPedometerComponent().inject(this)
                // initViewModel runs before the ViewModel is used on the next lines, because
                // pedometerViewModel is a lateinit field.
                initViewModel()
                pedometerViewModel.clearPedometerState()
                if (pedometerViewModel.isActivated()) {
                    // An ad is only loaded at attach time if the pedometer is already on.
                    // Otherwise the load happens on activation.
                    pedometerViewModel.loadAd()
                }
            }
            else -> {
                throw IllegalStateException("Activity is not PopContentActivity")
            }
        }
    }

    /**
     * Starts FeedInterstitialDialog as a separate activity without a transition animation. It does
     * nothing if the fragment has no context.
     */
    fun showIntroInterstitial(unitId: String) {
        context?.also { context ->
            val intent = Intent(context, FeedInterstitialDialog::class.java)
            intent.putExtra(FeedInterstitialDialog.KEY_UNIT_ID, unitId)
            intent.putExtra(FeedInterstitialDialog.KEY_IS_EXIT_AD, false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }

    /**
     * Builds one PedometerProgressView per milestone, in list order. Child index i therefore maps
     * to milestones[i], which updatePedometerProgressView depends on.
     */
    fun initPedometerProgressView(milestones: List<Milestone>?, step: Long) {
        val context = context
        if (milestones != null && context != null) {
            // Clears old children so a rebuild never appends duplicates.
            layoutPedometerProgress.removeAllViews()
            for (milestone in milestones) {
                PedometerProgressView(context).also { progressView ->
                    progressView.milestone = milestone
                    // The view is added before its layoutParams are read. addView without params
                    // makes LinearLayout create default LinearLayout.LayoutParams, so the cast
                    // below is valid.
                    layoutPedometerProgress.addView(progressView)
                    (progressView.layoutParams as LinearLayout.LayoutParams).also {
                        // At a density of 2.75, 80dp becomes 220px and 12dp becomes 33px (see
                        // dpToPx).
                        it.width = dpToPx(context, 80f)
                        it.topMargin = dpToPx(context, 12f)
                    }
                    // Long.toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE would
                    // wrap.
                    progressView.count = step.toInt()

                    progressView.setProgressColor(pedometerConfig.milestoneProgressColor, pedometerConfig.milestoneProgressGuideColor)

                    pedometerConfig.milestoneRewardIconResId?.also {
                        progressView.setMilestoneRewardIcon(it)
                    }

                    progressView.setOnClickListener {
                        onProgressViewClicked(it)
                    }

                    // 마일스톤 도달대 보상 수령 가능 상태를 전달
                    progressView.setRewardAvailableTextColor(pedometerConfig.rewardAvailableTextColor)
                    progressView.setRewardAvailableBackground(pedometerConfig.rewardAvailableBackgroundResId)
                }
            }
        } else {
            BuzzLog.w(TAG, "initPedometerProgressView failure: invalid milestones")
        }
    }

    /**
     * Switches between the dashboard (checked) and the intro description (unchecked). It changes
     * only visibility, not the switch or the ViewModel.
     */
    fun setPedometerActive(isChecked: Boolean) {
        if (isChecked) {
            showDashboard()
        } else {
            showDescription()
        }
    }

    fun initViewModel() {
        // This guard makes repeated onAttach calls reuse the existing ViewModel and avoids
        // registering the observers twice.
        if (::pedometerViewModel.isInitialized) {
            return
        }
        pedometerViewModel = ViewModelProvider(this, viewModelFactory).get(PedometerViewModel::class.java)
        observeViewModel(pedometerViewModel)
    }

    /**
     * With no children yet, the views are built. Otherwise the existing ones are updated in place.
     * A later list with a different size is logged and ignored by the update path, not rebuilt.
     */
    fun updateMilestones(milestones: List<Milestone>?, step: Long) {
        if (layoutPedometerProgress.childCount <= 0) {
            initPedometerProgressView(milestones, step)
        } else {
            updatePedometerProgressView(milestones, step)
        }
    }

    fun bindIntroViews() {
        title.text = pedometerConfig.toolbarTitle
        imagePedometerIntro.setImageResource(pedometerConfig.introImageResId)
        textPedometerIntroTitle.text = pedometerConfig.introTitle
        textPedometerIntroDescription.text = pedometerConfig.introDescription

        context?.also {
            tintSwitch(it, switchPedometer)
        }

        // The switch is hidden when isPedometerPop() is true, so the user cannot toggle it there.
        switchPedometer.visibility = if (pedometerViewModel.isPedometerPop()) View.GONE else View.VISIBLE
    }

    fun updatePedometerProgressView(milestones: List<Milestone>?, step: Long) {
        // The update only works when the list lines up one-to-one with the existing children, by
        // index.
        if (milestones == null || milestones.size != layoutPedometerProgress.childCount) {
            BuzzLog.w(TAG, "updatePedometerProgressView failure: invalid milestones")
            return
        }
        for (index in 0 until layoutPedometerProgress.childCount) {
            with(layoutPedometerProgress.getChildAt(index) as PedometerProgressView) {
                count = step.toInt()
                milestone = milestones[index]
            }
        }
    }

    /**
     * Sets isChecked directly, which does not fire the OnClickListener added later in
     * onViewCreated. The tracked screen is PEDOMETER_MAIN when active and PEDOMETER_INTRO
     * otherwise.
     */
    fun initSwitch() {
        switchPedometer.isChecked = pedometerViewModel.isActivated()
        if (switchPedometer.isChecked) {
            pedometerViewModel.trackEvent(PopEventTracker.EventType.FEED_SHOW, PopEventTracker.EventName.PEDOMETER_MAIN, popEventSession)
        } else {
            pedometerViewModel.trackEvent(PopEventTracker.EventType.FEED_SHOW, PopEventTracker.EventName.PEDOMETER_INTRO, popEventSession)
        }
        setPedometerActive(switchPedometer.isChecked)
    }

    /**
     * Returns true only when a request was just started. The caller must then wait for
     * onRequestPermissionsResult. Before Android Q, or with the permission already granted, it
     * returns false and activation continues at once.
     */
    fun shouldRequestPermission(): Boolean {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                requestActivityRecognitionPermission(requireActivity())
                return true
            }
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.Q)
    fun requestActivityRecognitionPermission(activity: Activity) {
        // When a rationale is due, a dialog explains first, and only its OK button starts the
        // request. Cancelling the dialog unchecks the switch again, because the user had already
        // turned it on.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACTIVITY_RECOGNITION)) {
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.pop_pedometer_dialog_permission_title)
                    .setMessage(R.string.pop_pedometer_dialog_permission_description)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        requestPermissions(
                            arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                            2000
                        )
                    }
                    .setOnCancelListener { switchPedometer.isChecked = false }
                    .show()
            }
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                2000
            )
        }
    }

    /**
     * Builds state lists for the thumb and track. A ColorStateList takes the first state set that
     * matches, and the empty set matches everything, so it must come after state_checked.
     */
    fun tintSwitch(context: Context, switchCompat: SwitchCompat) {
        val switchThumbActiveColor = pedometerConfig.switchThumbActiveColor
        // track colors use the base color at about 30% opacity
        val switchTrackActiveColor = Color.argb(77, Color.red(switchThumbActiveColor), Color.green(switchThumbActiveColor), Color.blue(switchThumbActiveColor))
        val switchThumbInactiveColor = pedometerConfig.switchThumbInactiveColor
        val switchTrackInactiveColor = pedometerConfig.switchTrackInactiveColor
        // The configured inactive track color loses its own alpha and gets the same alpha of 77 as
        // the active track.
        val switchTrackInactiveColor_temp = Color.argb(77, Color.red(switchTrackInactiveColor), Color.green(switchTrackInactiveColor), Color.blue(switchTrackInactiveColor))

        val thumbTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                switchThumbActiveColor,
                switchThumbInactiveColor
            )
        )
        DrawableCompat.setTintList(switchCompat.thumbDrawable, thumbTintList)

        val trackTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                switchTrackActiveColor,
                switchTrackInactiveColor_temp
            )
        )
        DrawableCompat.setTintList(switchCompat.trackDrawable, trackTintList)
    }

    /**
     * A REWARD_AVAILABLE tap asks the ViewModel for the reward, and the outcome comes back through
     * the success and error observers. An IN_PROGRESS tap shows the bottom sheet with the current
     * step, or 0 when no step is known. Other states are ignored.
     */
    fun onProgressViewClicked(view: View) {
        with(view as PedometerProgressView) {
            when (state) {
                PedometerProgressView.ProgressState.REWARD_AVAILABLE -> {
                    pedometerViewModel.requestReward()
                }
                PedometerProgressView.ProgressState.IN_PROGRESS -> {
                    showRewardBottomSheet(pedometerViewModel.step.value ?: 0L, milestone)
                }
                else -> {
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeViewModel(viewModel: PedometerViewModel) {
        viewModel.step.observe(this, Observer<Long> { step ->
            BuzzLog.d(TAG, "step = " + step.toFormattedNumberString())
            // Each step update refreshes both the text and every progress view's count.
            textStepCount.text = formatStepCount(step)
            updatePedometerProgressView(viewModel.getMilestoneList(), step)
        })
        viewModel.milestones.observe(this, Observer<List<Milestone>> {
            BuzzLog.d(TAG, "milestones")
            // A new milestone list is matched against the latest step value, or 0 when none has
            // been posted yet.
            updateMilestones(it, viewModel.step.value ?: 0)
        })

        viewModel.showRequestRewardSuccessBottomSheet.observe(this, Observer<Milestone?> {
            // The progress views are refreshed before the sheet is shown, so the rewarded
            // milestone shows its new state behind it.
            updatePedometerProgressView(viewModel.getMilestoneList(), viewModel.step.value ?: 0)
            showRewardBottomSheet(viewModel.step.value ?: 0L, it)
        })

        viewModel.showRequestRewardErrorToast.observe(this, Observer<Void> {
            showToast(R.string.pop_pedometer_toast_error)
        })

        viewModel.getNativeAd().observe(this, Observer<NativeAd?> {
            nativeAdContainer.visibility = View.VISIBLE
            pedometerAdAdapter.setAds(listOf(it))
        })

        viewModel.getNativeAdError().observe(this, Observer<AdError> {
            // A null error is skipped, so the ad container is only hidden for an actual error.
            if (it == null) {
                return@Observer
            }
            nativeAdContainer.visibility = View.GONE
        })

        // When activation fails, the UI goes back to the intro state. Setting isChecked here does
        // not run the click handler.
        viewModel.activationFailure.observe(this, Observer<Void> {
            switchPedometer.isChecked = false
            setPedometerActive(false)
        })

        viewModel.showIntroInterstitialAd.observe(this, Observer<Boolean> {
            val unitId = popConfig.pedometerConfig?.pedometerIntroUnitId
            // The interstitial needs both a true flag and a non-empty intro unit id from
            // PopConfig.
            if (!unitId.isNullOrEmpty() && it) {
                showIntroInterstitial(unitId)
            }
        })
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 12dp gives
     * 18.5, which becomes 18.
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun formatStepCount(steps: Long): String {
        // The number is grouped by toFormattedNumberString first and then inserted into the
        // localized steps format string.
        return String.format(getString(R.string.pop_pedometer_steps_unit_formatted), steps.toFormattedNumberString())
    }

    /**
     * This must run before initSwitch in onViewCreated, so that the first FEED_SHOW event already
     * carries the session.
     */
    fun loadArguments() {
        arguments?.also { args ->
            popEventSession = args.getParcelable<Parcelable>(EXTRA_POP_EVENT_SESSION) as? PopEventSession
        }
    }

    /**
     * This is reached after the user has already switched off. Confirming tracks the event, shows
     * the intro and deactivates. Cancelling sets the switch back to checked without running any of
     * that.
     */
    fun showDeactivateDialog() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setMessage(R.string.pop_pedometer_dialog_deactivate)
            .setPositiveButton(R.string.pop_pedometer_dialog_button) { dialogInterface, i ->
                pedometerViewModel.trackEvent(PopEventTracker.EventType.PEDOMETER_DISABLE, PopEventTracker.EventName.PEDOMETER, popEventSession)
                setPedometerActive(false)
                pedometerViewModel.deactivate()
            }
            .setCancelable(true)
            .setOnCancelListener {
                switchPedometer.isChecked = true
            }
            .create()
        dialog.show()
    }

    fun showToast(@StringRes stringResId: Int) {
        // If the fragment is detached, context is null here.
        Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the description and dashboard visibility change. The ad container stays as the ad
     * observers left it.
     */
    fun showDashboard() {
        layoutPedometerDescription.visibility = View.GONE
        layoutPedometerDashboard.visibility = View.VISIBLE
    }

    fun showDescription() {
        layoutPedometerDescription.visibility = View.VISIBLE
        layoutPedometerDashboard.visibility = View.GONE
        // The ad container is hidden too, so no ad shows with the intro.
        nativeAdContainer.visibility = View.GONE
    }

    /**
     * Only one reward sheet exists at a time. Any sheet already found under the same tag is
     * removed in the same transaction that adds the new one. DialogFragment.show commits the
     * transaction.
     */
    fun showRewardBottomSheet(currentStep: Long, milestone: Milestone?) {
        activity?.also { activity ->
            if (activity.isFinishing) {
                return
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            activity.supportFragmentManager.findFragmentByTag(PedometerRewardBottomSheet.TAG)?.apply {
                transaction.remove(this)
            }
            // Because the transaction is added to the back stack, the back button dismisses the
            // sheet.
            transaction.addToBackStack(null)
            PedometerRewardBottomSheet.newInstance(currentStep, milestone).apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog)
                show(transaction, PedometerRewardBottomSheet.TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here. The fragment manager adds it later.
        val view = inflater.inflate(R.layout.benefit_pop_pedometer_fragment, container,  false)
        context?.also { context ->
            pedometerAdAdapter = popConfig.buildFeedConfig(context).buildAdsAdapter()
            pedometerAdAdapter.setOnNativeAdEventListener(this)
            view.findViewById<RecyclerView>(R.id.nativeAdContainer).also {
                it.adapter = pedometerAdAdapter
                it.layoutManager = LinearLayoutManager(context)
            }
        }
        // Arguments are read here, before onViewCreated uses popEventSession.
        loadArguments()
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // request code of the activity recognition permission
            2000 -> {
                // An empty result array counts as denial, as well as an explicit refusal. Both
                // leave the switch unchecked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This is the same activation sequence as the switch click handler in
                    // onViewCreated. Keep both in sync.
                    pedometerViewModel.trackEvent(PopEventTracker.EventType.PEDOMETER_ENABLE, PopEventTracker.EventName.PEDOMETER, popEventSession)
                    setPedometerActive(true)
                    pedometerViewModel.activate()
                    pedometerViewModel.loadAd()
                } else {
                    switchPedometer.isChecked = false
                }
            }
            else -> {
                super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    /**
     * The order matters: milestones are built first, then the intro texts and tint, then the
     * switch state and its first tracking event. The click listener is attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener {
            // Back pops this screen off the activity's fragment back stack immediately.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        tutorialButton.setOnClickListener {
            activity?.also {
                pedometerViewModel.navigateToTutorial(it, pedometerConfig.tutorialUrl, popEventSession)
            }
        }
        // This fills the progress row with whatever milestones and step the ViewModel already
        // holds, or step 0. Later changes arrive through the observers.
        updateMilestones(pedometerViewModel.getMilestoneList(), pedometerViewModel.step.value ?: 0)

        bindIntroViews()
        initSwitch()

        // A click listener is used, not a checked-change listener, so setting isChecked in code
        // never re-enters this flow. When it fires, isChecked already shows the state the user
        // tapped to.
        switchPedometer.setOnClickListener {
            if (switchPedometer.isChecked) {
                // When a permission request starts, activation waits for
                // onRequestPermissionsResult.
                if (!shouldRequestPermission()) {
                    pedometerViewModel.trackEvent(PopEventTracker.EventType.PEDOMETER_ENABLE, PopEventTracker.EventName.PEDOMETER, popEventSession)
                    setPedometerActive(true)
                    pedometerViewModel.activate()
                    pedometerViewModel.loadAd()
                }
            } else {
                showDeactivateDialog()
            }
        }
    }

    /**
     * Impression, click and reward callbacks are ignored here.
     */
    override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {}
    override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {}
    override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {}
    override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {}
    override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
        // Re-submitting the same ad makes the adapter rebind it after participation.
        pedometerAdAdapter.setAds(listOf(nativeAd))
    }

    companion object {
        /**
         * Key for the PopEventSession read by loadArguments. newInstance sets no arguments, so
         * callers that want a session must add it themselves.
         */
        const val EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment.EXTRA_POP_EVENT_SESSION"

        @JvmStatic
        fun newInstance(): PedometerFragment {
            return PedometerFragment()
        }
    }
}
