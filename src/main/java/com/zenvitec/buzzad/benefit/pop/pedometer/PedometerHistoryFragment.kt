/*
 * Shows a pedometer step-history screen inside PopContentActivity: today's step count, 7- and
 * 30-day totals, weekly and monthly bar charts, and one native ad in a RecyclerView. onAttach
 * injects dependencies, fetches the view model and starts the ad load. onCreateView builds the ad
 * adapter and reads the event session from the arguments. onViewCreated wires the buttons, styles
 * the views and subscribes to the view model's LiveData. Each step update asks the view model for
 * the history again, and ad results either show a one-ad list or hide the ad container.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.extension.toFormattedNumberString
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class PedometerHistoryFragment : Fragment(), NativeAdView.OnNativeAdEventListener {

    companion object {
        /**
         * Key under which the fragment's arguments carry the PopEventSession that
         * loadPopEventSession reads.
         */
        const val EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment.EXTRA_POP_EVENT_SESSION"

        @JvmStatic
        fun newInstance(): PedometerHistoryFragment {
            return PedometerHistoryFragment()
        }
    }

    val TAG: String = "PedometerFragment"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var popConfig: PopConfig

    @Inject
    lateinit var pedometerConfig: PedometerConfig

    lateinit var pedometerHistoryViewModel: PedometerHistoryViewModel
    private var popEventSession: PopEventSession? = null
    /**
     * Set only in onCreateView when a context exists; the ad observers and onParticipated call
     * setAds on it, so they throw if it was never set.
     */
    private lateinit var pedometerAdAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects any other host with IllegalStateException before injection takes place.
        if (activity !is PopContentActivity) {
            throw IllegalStateException("Activity is not PopContentActivity")
        }

        // Must run before initViewModel, because viewModelFactory is only usable once injected.
        BuzzAdPopInternal.getPedometerComponent().inject(this)
        initViewModel()
        // The load starts before any view exists; the nativeAd observer registered in
        // onViewCreated still gets the latest value LiveData holds.
        pedometerHistoryViewModel.loadAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.benefit_pop_pedometer_history_fragment, container, false)

        // If context is null here, the adapter and RecyclerView are left unset.
        context?.let {
            val feedConfig = popConfig.buildFeedConfig(it)
            pedometerAdAdapter = feedConfig.buildAdsAdapter()
            pedometerAdAdapter.setOnNativeAdEventListener(this)
            val nativeAdRecyclerView: RecyclerView = view.findViewById(R.id.nativeAdContainer)
            nativeAdRecyclerView.adapter = pedometerAdAdapter
            nativeAdRecyclerView.layoutManager = LinearLayoutManager(it)
        }
        // The session read here is passed on when the tutorial button is tapped.
        loadPopEventSession()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops the host activity's fragment back stack.
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            activity?.let {
                it.supportFragmentManager.popBackStack()
            }
        }
        requireView().findViewById<ImageView>(R.id.tutorialButton).setOnClickListener {
            activity?.let {
                // popEventSession may be null if the arguments lacked it.
                pedometerHistoryViewModel.navigateToTutorial(it, pedometerConfig.tutorialUrl, popEventSession)
            }
        }
        bindViews()
        observeViewModel(pedometerHistoryViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {}

    override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {}

    override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {}

    override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {}

    /**
     * Replaces whatever the adapter held with a new list containing just this ad.
     */
    override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
        ArrayList<NativeAd>().let { nativeAdList ->
            nativeAdList.add(nativeAd)
            pedometerAdAdapter.setAds(nativeAdList)
        }
    }

    /**
     * For example, days = 7 fills the string's placeholder with "7" and appends " :".
     */
    fun getStepHistoryTitle(days: Int): String {
        return getString(R.string.pop_pedometer_step_history_steps, days.toString()) + " :"
    }

    /**
     * The step count is first grouped by toFormattedNumberString, then inserted into the unit
     * format string.
     */
    fun formatSteps(steps: Long): String =
            String.format(getString(R.string.pop_pedometer_steps_unit_formatted), steps.toFormattedNumberString())

    /**
     * With no arguments the session keeps its value; with a missing or non-PopEventSession value,
     * as? makes it null.
     */
    fun loadPopEventSession() {
        arguments?.let { args ->
            popEventSession =
                args.getParcelable<Parcelable>(EXTRA_POP_EVENT_SESSION) as? PopEventSession
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeViewModel(pedometerHistoryViewModel: PedometerHistoryViewModel) {
        // Observers are tied to the view's lifecycle, so they deliver only once it is at
        // least STARTED, which is after onViewCreated. Every requireView() call below depends on
        // that.
        pedometerHistoryViewModel.step.observe(viewLifecycleOwner, Observer {
            BuzzLog.d(TAG, "step = ${it.toFormattedNumberString()}")
            requireView().findViewById<TextView>(R.id.textStepCount).text = formatSteps(it)
            // Each step emission triggers a new history request, so charts and totals can refresh
            // after every step change.
            pedometerHistoryViewModel.getStepHistory()
        })

        pedometerHistoryViewModel.stepHistoryMonth.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<BarChartView>(R.id.barChartMonth).apply {
                setChartData(it)
            }
        })

        pedometerHistoryViewModel.stepHistoryWeek.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<BarChartView>(R.id.barChartWeek).apply {
                setChartData(it)
            }
        })

        pedometerHistoryViewModel.stepCountWeek.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.textRecent7DaysSteps).text = formatSteps(it)
        })

        pedometerHistoryViewModel.stepCountMonth.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.textRecent30DaysSteps).text = formatSteps(it)
        })

        // An arriving ad makes the container visible and shows only that ad.
        pedometerHistoryViewModel.nativeAd.observe(
            viewLifecycleOwner,
            Observer { nativeAd ->
                requireView().findViewById<RecyclerView>(R.id.nativeAdContainer).visibility = View.VISIBLE
                ArrayList<NativeAd>().let { nativeAdList ->
                    nativeAdList.add(nativeAd)
                    pedometerAdAdapter.setAds(nativeAdList)
                }
            }
        )

        pedometerHistoryViewModel.nativeAdError.observe(
            viewLifecycleOwner,
            Observer { error ->
                error?.let {
                    requireView().findViewById<RecyclerView>(R.id.nativeAdContainer).visibility = View.GONE
                }
            }
        )
    }

    fun initViewModel() {
        // onAttach can run again on the same instance. This check keeps the view model from being
        // fetched again.
        if (::pedometerHistoryViewModel.isInitialized) {
            return
        }

        // Scoped to this fragment, so the same instance is returned while the fragment's
        // ViewModelStore lives, e.g. across a configuration change.
        pedometerHistoryViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PedometerHistoryViewModel::class.java)
    }

    /**
     * Runs in onViewCreated before observers are registered, so colors and titles are set before
     * data arrives.
     */
    fun bindViews() {
        requireView().findViewById<LinearLayout>(R.id.layoutStepHistory).apply {
            visibility = View.VISIBLE
        }

        requireView().findViewById<BarChartView>(R.id.barChartWeek).apply {
            // Both charts use the same configured primary color.
            setColor(pedometerConfig.stepHistoryPrimaryColor)
        }

        requireView().findViewById<BarChartView>(R.id.barChartMonth).apply {
            setColor(pedometerConfig.stepHistoryPrimaryColor)
        }

        requireView().findViewById<TextView>(R.id.title).apply {
            text = getString(R.string.pop_pedometer_step_history_title)
        }

        requireView().findViewById<TextView>(R.id.textRecent7DaysTitle).apply {
            // The 7 and 30 here match the stepCountWeek and stepCountMonth totals shown beside
            // these titles.
            text = getStepHistoryTitle(7)
        }

        requireView().findViewById<TextView>(R.id.textRecent30DaysTitle).apply {
            text = getStepHistoryTitle(30)
        }
    }
}
