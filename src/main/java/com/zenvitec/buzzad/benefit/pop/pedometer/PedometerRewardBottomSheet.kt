/*
 * Shows a full-screen dialog telling the user how far they are from a step milestone's reward,
 * with a native ad underneath. The host must be a PopContentActivity. On attach the fragment is
 * injected, builds its view model once and starts the ad load, so the ad request runs before any
 * view exists. Arguments from newInstance supply the current step count and an optional milestone;
 * onCreate reads them and onViewCreated turns them into title, description and image saturation.
 * Ad results arrive through LiveData observers that bind the ad into a view holder created in
 * onCreateView, and the close button or a tap on the root view dismisses the dialog.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopNativeAdViewHolder
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzresource.setImageViewSaturation
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.pedometer.model.Milestone
import javax.inject.Inject

class PedometerRewardBottomSheet : DialogFragment(), NativeAdView.OnNativeAdEventListener {
    /**
     * Created in onCreateView when a context is present; the ad observers and onParticipated bind
     * through it.
     */
    private lateinit var pedometerAdViewHolder: DefaultPopNativeAdViewHolder

    @Inject
    lateinit var pedometerConfig: PedometerConfig

    /**
     * Both come from the arguments in onCreate; milestone stays null when newInstance was given
     * none.
     */
    private var milestone: Milestone? = null
    private var step: Long = 0L

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PedometerRewardBottomSheetViewModel

    /**
     * Needs the fragment's view, so it applies only while the view exists; onViewCreated calls it
     * before the saturation is applied.
     */
    fun updateRewardImage() {
        getView()!!.findViewById<ImageView>(R.id.imagePedometerReward)
            .setImageResource(pedometerConfig.bottomSheetImageResId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Done here because the dialog and its window exist by now; the safe calls make both lines
        // do nothing when there is no dialog.
        getDialog()?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // MATCH_PARENT in both directions makes the dialog fill the screen, so rootView and its
        // dismiss-on-tap listener span the whole window.
        getDialog()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws IllegalStateException for any other host before injection or ad loading runs.
        if (activity !is PopContentActivity) {
            throw IllegalStateException("Activity is not PopContentActivity")
        }

        BuzzAdPopInternal.getPedometerComponent().inject(this)
        initViewModel()
        // Starts loading before the view is created; results wait in LiveData until the fragment
        // is started.
        viewModel.loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give a step count of 0 and no milestone.
        step = arguments?.getLong(KEY_STEP) ?: 0L
        milestone = arguments?.getParcelable(KEY_MILESTONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.benefit_pop_pedometer_reward_bottom_sheet, container, false)

        context?.let {
            // The holder's view is added under nativeAdContainer and reports ad events back to
            // this fragment.
            pedometerAdViewHolder = DefaultPopNativeAdViewHolder(it)
            pedometerAdViewHolder.setOnNativeAdListener(this)
            view.findViewById<ViewGroup>(R.id.nativeAdContainer).addView(pedometerAdViewHolder.view)
        }

        return view
    }

    override fun onParticipated(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
        pedometerAdViewHolder.bind(nativeAd)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        updateRewardImage()

        milestone?.let {
            // A step count equal to or above the milestone's step counts as reached. With a
            // 5000-step milestone, 5000 steps shows success, while 3200 steps shows the
            // in-progress text with 1800 remaining.
            if (step >= it.step) {
                requireView().findViewById<TextView>(R.id.textPedometerRewardTitle).text = getString(R.string.pop_pedometer_dialog_success)
                requireView().findViewById<TextView>(R.id.textPedometerRewardDescription).text =
                    String.format(pedometerConfig.bottomSheetSuccessString, it.point.toString())

                val imagePedometerReward = requireView().findViewById<ImageView>(R.id.imagePedometerReward)
                // Saturation 1 here versus 0 in the in-progress branch marks the reward image as
                // reached.
                setImageViewSaturation(imagePedometerReward, saturation = 1f)
            } else {
                requireView().findViewById<TextView>(R.id.textPedometerRewardTitle).text = getString(R.string.pop_pedometer_dialog_todo)
                requireView().findViewById<TextView>(R.id.textPedometerRewardDescription).text =
                    String.format(pedometerConfig.bottomSheetInProgressString, it.step - step)

                val imagePedometerReward = requireView().findViewById<ImageView>(R.id.imagePedometerReward)
                setImageViewSaturation(imagePedometerReward, saturation = 0f)
            }
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            // dismissAllowingStateLoss does not throw when called after the fragment's state has
            // been saved, unlike plain dismiss.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Init the viewModel once and start observing it.
     */
    private fun initViewModel() {
        // Guards against a second attach replacing the view model reference and registering
        // duplicate observers.
        if (this::viewModel.isInitialized) {
            return
        }
        viewModel =
            ViewModelProvider(this, viewModelFactory)[PedometerRewardBottomSheetViewModel::class.java]

        observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: PedometerRewardBottomSheetViewModel) =
        with(viewModel) {
            // Observers use the fragment, not its view lifecycle, as owner. LiveData delivers only
            // once the fragment is started, which is after onViewCreated, so requireView and the
            // view holder are set when these run.
            nativeAd.observe(this@PedometerRewardBottomSheet) { nativeAd ->
                requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.VISIBLE
                pedometerAdViewHolder.bind(nativeAd)
            }

            nativeAdError.observe(this@PedometerRewardBottomSheet) { adError ->
                if (adError == null) {
                    return@observe
                }

                // INVISIBLE rather than GONE keeps the container's space in the layout.
                requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.INVISIBLE
            }
        }

    override fun onClicked(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
    }

    override fun onImpressed(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRewardRequested(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
    }

    override fun onRewarded(
        view: NativeAdView,
        nativeAd: NativeAd,
        nativeAdRewardResult: RewardResult,
    ) {
    }

    companion object {
        val TAG = "PedometerRewardBottomSheet"

        /**
         * Argument keys shared by newInstance and onCreate.
         */
        val KEY_STEP = "KEY_STEP"
        val KEY_MILESTONE = "KEY_MILESTONE"

        @JvmStatic
        fun newInstance(
            step: Long,
            milestone: Milestone?,
        ): PedometerRewardBottomSheet {
            return PedometerRewardBottomSheet().apply {
                arguments =
                    Bundle().apply {
                        putLong(KEY_STEP, step)
                        // The milestone is only put when non-null, so getParcelable returns null
                        // for it in onCreate.
                        milestone?.let { putParcelable(KEY_MILESTONE, it) }
                    }
            }
        }
    }
}
