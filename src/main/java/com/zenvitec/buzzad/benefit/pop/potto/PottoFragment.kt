/*
 * Shows a lottery-ticket screen: a row of daily draw slots, a placeholder area with draw and
 * result buttons, and a native ad whose click starts a draw. onAttach injects dependencies, gets
 * the view model scoped to the host activity and registers every LiveData observer. onViewCreated
 * then wires the buttons, hides every content area and asks the view model to fetch the ticket.
 * The potto observer redraws the daily row and buttons. While a draw is available it stops
 * observing and loads an ad instead; drawn numbers open a dialog whose dismissal may load another
 * ad.
 */
package com.zenvitec.buzzad.benefit.pop.potto

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler
import com.zenvitec.buzzad.benefit.pop.potto.customization.PottoPlaceHolder
import com.zenvitec.buzzad.benefit.pop.potto.dialog.PottoDrawnNumberDialogFragment
import com.zenvitec.buzzad.benefit.pop.potto.dialog.PottoResultDialogFragment
import com.zenvitec.buzzad.benefit.pop.potto.model.Potto
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzresource.setImageViewSaturation

import javax.inject.Inject

/**
 * Acts as the ad view's event listener; of its callbacks only onClicked does anything.
 */
class PottoFragment : Fragment(), NativeAdView.OnNativeAdEventListener {
    /**
     * Obtained once in initViewModel from the activity's ViewModelStore, so it outlives this
     * fragment and is shared with anything else using that activity as owner.
     */
    private lateinit var pottoViewModel: PottoViewModel
    /**
     * Filled by the Potto component in onAttach unless it was already set beforehand.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var popEventTracker: PopEventTracker

    @Inject
    lateinit var popFeedbackHandler: PopFeedbackHandler

    private lateinit var pottoAdViewHolder: PottoAdViewHolder
    /**
     * Makes notifyPottoStatus fire at most once per fragment instance, however often
     * updateDailyStatus runs.
     */
    private var drawFeedbackShown = false

    /**
     * Assigned in addPlaceHolder during onViewCreated; updateButtons calls into it, so it must be
     * set before any observer delivers.
     */
    private lateinit var placeHolder: PottoPlaceHolder

    /**
     * Stays null when there are no arguments or the parcelable is not a PopEventSession; it is
     * passed as-is to the tracker and to tutorial navigation.
     */
    private var popEventSession: PopEventSession? = null

    companion object {
        /**
         * Bundle key under which a caller can supply a PopEventSession parcelable in the fragment
         * arguments.
         */
        const val EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.potto.PottoFragment.EXTRA_POP_EVENT_SESSION"

        @JvmStatic
        fun newInstance(): PottoFragment {
            return PottoFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skipping injection when the factory is already initialized keeps fields that were set
        // before attach.
        if (!this::viewModelFactory.isInitialized) {
            BuzzAdPopInternal.getPottoComponent().inject(this)
        }
        // Runs on every attach, but initViewModel returns early once the view model exists, so
        // observers are not registered twice.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bz_potto_fragment, container, false)
        // The ad holder is built only when a context is available; its view lives inside
        // nativeAdContainer, which onViewCreated hides at first.
        context?.apply {
            pottoAdViewHolder = PottoAdViewHolder(this)
            pottoAdViewHolder.setOnNativeAdListener(this@PottoFragment)
            root.findViewById<ViewGroup>(R.id.nativeAdContainer).addView(pottoAdViewHolder.view)
        }
        // Reads the session before onViewCreated installs the click handlers that log it.
        readSessionArgument()
        return root
    }

    private fun readSessionArgument() {
        arguments?.let {
            // The safe cast turns a parcelable of any other type into null instead of throwing.
            val sessionObject = it.getParcelable<Parcelable>(EXTRA_POP_EVENT_SESSION)
            popEventSession = sessionObject as? PopEventSession
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers can deliver, since LiveData waits for STARTED, so placeHolder
        // exists when updateButtons is first called.
        addPlaceHolder()
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        requireView().findViewById<ImageView>(R.id.tutorialButton).setOnClickListener {
            activity?.apply {
                pottoViewModel.navigateToTutorial(this, popEventSession)
            }
            // The tutorial click is logged even when there is no activity to navigate from.
            val attributeMap = popEventTracker.buildSessionAttributeMap(popEventSession)
            popEventTracker.trackEvent(
                PopEventTracker.EventType.POTTO_CLICK,
                PopEventTracker.EventName.TUTORIAL,
                attributeMap,
            )
        }

        context?.also { context ->
            requireView().findViewById<CtaView>(R.id.placeholderButton).apply {
                // Both reward-image states use the ball icon, so this button looks the same before
                // and after participating.
                setRewardImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.benefit_pop_ic_potto_ball),
                    ContextCompat.getDrawable(context, R.drawable.benefit_pop_ic_potto_ball),
                )
                showRewardImage(CtaView.ImageType.Default)
                setOnClickListener {
                    // Does nothing until the ticket has loaded.
                    pottoViewModel.potto.value?.let { potto ->
                        activity?.apply {
                            if (!isFinishing) {
                                val winningNumbers = potto.winningNumbers
                                // A win takes priority. Otherwise null or empty winning numbers
                                // mean the draw has not happened yet. For example, win=false with
                                // winningNumbers=[] gives DRAWING, and win=false with [3, 8] gives
                                // LOSE.
                                val resultType = when {
                                    potto.win -> {
                                        PottoResultDialogFragment.PottoResultType.WIN
                                    }
                                    winningNumbers.isNullOrEmpty() -> {
                                        PottoResultDialogFragment.PottoResultType.DRAWING
                                    }
                                    else -> PottoResultDialogFragment.PottoResultType.LOSE
                                }

                                // A null list is replaced by an empty one, because the dialog
                                // factory takes a non-null list.
                                PottoResultDialogFragment.newInstance(resultType, winningNumbers ?: ArrayList(), potto.complete)
                                    .show(supportFragmentManager, PottoResultDialogFragment.TAG)
                                val attributeMap = popEventTracker.buildSessionAttributeMap(popEventSession)
                                // Only the win flag is checked, so a DRAWING result is logged as
                                // LOSE_DIALOG.
                                if (potto.win) {
                                    popEventTracker.trackEvent(PopEventTracker.EventType.POTTO_SHOW, PopEventTracker.EventName.WIN_DIALOG, attributeMap)
                                } else {
                                    popEventTracker.trackEvent(PopEventTracker.EventType.POTTO_SHOW, PopEventTracker.EventName.LOSE_DIALOG, attributeMap)
                                }
                            }
                        }
                    }
                }
            }
            requireView().findViewById<CtaView>(R.id.placeholderDrawButton).apply {
                // The second drawable, a checked circle, is the one shown once the draw observer
                // switches this button to Participated.
                setRewardImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.benefit_pop_ic_potto_ball),
                    ContextCompat.getDrawable(context, R.drawable.bz_ic_checked_circle),
                )
                showRewardImage(CtaView.ImageType.Default)
                setOnClickListener {
                    pottoViewModel.potto.value?.let { potto ->
                        if (potto.drawable) {
                            pottoViewModel.draw()
                        } else {
                            Toast.makeText(context, context.getString(R.string.pop_potto_toast_already_drew), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            // Starts greyed out; updateDailyStatus restores full saturation unless the ticket has
            // failed.
            requireView().findViewById<ImageView>(R.id.pottoBackground).setImageViewSaturation(0F)
            // Ad, placeholder and both buttons stay hidden until the potto, nativeAd or pottoError
            // observers decide what to show.
            requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.placeholderLayout).visibility = View.GONE
            requireView().findViewById<CtaView>(R.id.placeholderDrawButton).visibility = View.GONE
            requireView().findViewById<CtaView>(R.id.placeholderButton).visibility = View.GONE

            // Triggers the first potto emission, which drives the rest of the screen through
            // observeViewModel.
            pottoViewModel.fetchLotteryTicket()
            pottoViewModel.savePottoOpen()
        }
    }

    private fun observeViewModel(viewModel: PottoViewModel) {
        // Observers use the fragment, not its view, as lifecycle owner, and each one calls
        // requireView.
        viewModel.potto.observe(
            this,
            Observer { potto ->
                updateDailyStatus(potto)
                if (potto.drawable) {
                    // Detaches every potto observer owned by this fragment, so later ticket
                    // updates do not trigger repeated ad loads. From here on the drawnNumber
                    // observer refreshes the UI by reading potto.value directly.
                    viewModel.potto.removeObservers(this)
                    viewModel.load()
                } else {
                    // With no draw available there is no ad to show, so the placeholder and its
                    // buttons take the screen.
                    requireView().findViewById<LinearLayout>(R.id.placeholderLayout).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.GONE
                    updateButtons(potto)
                }
            },
        )

        // Any emitted ad replaces the placeholder and is bound into the holder.
        viewModel.nativeAd.observe(this, Observer { nativeAd ->
            requireView().findViewById<LinearLayout>(R.id.placeholderLayout).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.VISIBLE
            pottoAdViewHolder.bind(nativeAd)
        })
        // The safe call skips registration entirely when the view model exposes no drawnNumber
        // LiveData.
        viewModel.drawnNumber?.observe(
            this,
            Observer { drawnNumber ->
                activity?.apply {
                    if (!isFinishing) {
                        val dialogFragment = PottoDrawnNumberDialogFragment.newInstance(drawnNumber)
                        dialogFragment
                            .setDissmissListener(
                                object : PottoDrawnNumberDialogFragment.PottoDialogDissmissListner {
                                    // After the dialog closes, a ticket that still allows a draw
                                    // gets a fresh ad and a draw-one-more notice. The isAdded
                                    // check avoids requireView on a detached fragment.
                                    override fun onDismissed() {
                                        viewModel.potto.value?.let { potto ->
                                            if (potto.drawable && this@PottoFragment.isAdded) {
                                                viewModel.load()
                                                popFeedbackHandler.notifyPottoDrawOneMore(
                                                    this@apply,
                                                    requireView().findViewById<CoordinatorLayout>(R.id.snackbarLocation),
                                                    true,
                                                )
                                            }
                                        }
                                    }
                                },
                            )
                        dialogFragment.show(supportFragmentManager, PottoDrawnNumberDialogFragment.TAG)
                        val attributeMap = popEventTracker.buildSessionAttributeMap(popEventSession)
                        popEventTracker.trackEvent(PopEventTracker.EventType.POTTO_SHOW, PopEventTracker.EventName.DRAW_DIALOG, attributeMap)
                        // Refreshes the row and buttons by hand, because the potto observer may
                        // already have been removed.
                        viewModel.potto.value?.let {
                            updateDailyStatus(it)
                            updateButtons(it)
                        }
                        // The draw button switches to its checked-circle image to mark that a
                        // number was drawn.
                        requireView().findViewById<CtaView>(R.id.placeholderDrawButton).showRewardImage(CtaView.ImageType.Participated)
                    }
                }
            },
        )

        viewModel.nativeAdError.observe(
            this,
            Observer {
                // Errors are consumed by writing null back. That write re-invokes this observer,
                // which then returns here, so an error is not handled twice on re-observation.
                if (it == null) return@Observer
                viewModel.nativeAdError.value = null
                // Falls back to the placeholder only when a ticket is loaded, since updateButtons
                // needs one.
                viewModel.potto.value?.let { potto ->
                    requireView().findViewById<LinearLayout>(R.id.placeholderLayout).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.GONE
                    updateButtons(potto)
                }
            },
        )

        viewModel.pottoError.observe(
            this,
            Observer { throwable ->
                if (throwable == null) return@Observer
                // Consumed the same way as nativeAdError, so the toast shows once per error.
                viewModel.pottoError.value = null
                requireView().findViewById<LinearLayout>(R.id.placeholderLayout).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.nativeAdContainer).visibility = View.GONE

                context?.apply {
                    Toast.makeText(this, getString(R.string.pop_potto_toast_get_error), Toast.LENGTH_LONG).show()
                }
            },
        )

        viewModel.drawPottoError.observe(
            this,
            Observer { throwable ->
                if (throwable == null) return@Observer
                // Same consume-then-toast pattern; the visible layout is left unchanged after a
                // failed draw.
                viewModel.drawPottoError.value = null
                context?.apply {
                    Toast.makeText(this, getString(R.string.pop_potto_toast_draw_error), Toast.LENGTH_LONG).show()
                }
            },
        )
    }

    /**
     * Participation, reward and impression events need no handling here.
     */
    override fun onParticipated(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
    }

    override fun onClicked(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
        pottoAdViewHolder.bind(nativeAd)
        // An ad click re-binds the ad and starts a draw through the overload taking 2000, unlike
        // the draw button's no-argument draw().
        pottoViewModel.draw(2000)
    }

    override fun onRewardRequested(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
    }

    override fun onRewarded(
        view: NativeAdView,
        nativeAd: NativeAd,
        nativeAdRewardResult: RewardResult?,
    ) {
    }

    override fun onImpressed(
        view: NativeAdView,
        nativeAd: NativeAd,
    ) {
    }

    /**
     * Rebuilds the whole row on each call: it clears the container, then adds one view per ticket
     * item in order.
     */
    private fun updateDailyStatus(potto: Potto) {
        context?.also { context ->
            requireView().findViewById<LinearLayout>(R.id.dailyStatusItemsContainer).removeAllViews()
            potto.items.forEachIndexed { index, item ->
                val dailyStatusItemView = PottoDailyStatusItemView(context)
                dailyStatusItemView.setDate(item.date)
                // A failed ticket disables every day view as well as greying the background.
                dailyStatusItemView.isEnabled = !potto.failed
                dailyStatusItemView.setDailyStatus(getDailyStatus(potto, index))
                requireView().findViewById<LinearLayout>(R.id.dailyStatusItemsContainer).addView(dailyStatusItemView)
            }

            if (potto.failed) {
                requireView().findViewById<ImageView>(R.id.pottoBackground).setImageViewSaturation(0F)
            } else {
                requireView().findViewById<ImageView>(R.id.pottoBackground).setImageViewSaturation(1F)
            }

            // The snackbar notice appears only the first time a drawable ticket is seen by this
            // instance.
            if (potto.drawable && !drawFeedbackShown) {
                popFeedbackHandler.notifyPottoStatus(
                    context,
                    requireView().findViewById<CoordinatorLayout>(R.id.snackbarLocation),
                    isAdded,
                )
                drawFeedbackShown = true
            }
        }
    }

    private fun addPlaceHolder() {
        context?.also { context ->
            requireView().findViewById<TextView>(R.id.title).apply {
                text = context.getString(pottoViewModel.titleResId)
            }
            // Creates the placeholder reflectively, so the class returned by the view model needs
            // an accessible no-argument constructor or this throws.
            placeHolder = pottoViewModel.getPlaceHolderClass().newInstance()
            requireView().findViewById<FrameLayout>(R.id.placeholderCustomContainer).apply {
                addView(placeHolder.getView(context))
            }
        }
    }

    /**
     * Decision table. With failed=false and lastDay=false, a drawable ticket shows only the draw
     * button and otherwise neither button. With failed=false and lastDay=true, only the result
     * button shows. A failed ticket never shows the draw button, picks NEVER_PARTICIPATED when
     * zero numbers were drawn and FAILED otherwise, and shows the result button only on the last
     * day.
     */
    private fun updateButtons(potto: Potto) {
        if (!potto.failed) {
            if (!potto.lastDay) {
                if (potto.drawable) {
                    placeHolder.updateView(PottoPlaceHolder.State.DRAWABLE)
                    requireView().findViewById<CtaView>(R.id.placeholderDrawButton).apply {
                        visibility = View.VISIBLE
                        requireView().findViewById<CtaView>(R.id.placeholderButton).visibility = View.GONE
                        // Text resources are fetched through the fragment's context, so a null
                        // context leaves the label null.
                        setRewardText(this@PottoFragment.context?.getString(R.string.pop_potto_button))
                        showRewardImage(CtaView.ImageType.Default)
                    }
                } else {
                    placeHolder.updateView(PottoPlaceHolder.State.ALREADY_DRAWN)
                    requireView().findViewById<CtaView>(R.id.placeholderDrawButton).apply {
                        visibility = View.GONE
                        requireView().findViewById<CtaView>(R.id.placeholderButton).visibility = View.GONE
                    }
                }
            } else {
                placeHolder.updateView(PottoPlaceHolder.State.LAST_DAY)
                requireView().findViewById<CtaView>(R.id.placeholderDrawButton).visibility = View.GONE
                requireView().findViewById<CtaView>(R.id.placeholderButton).apply {
                    visibility = View.VISIBLE
                    setRewardText(this@PottoFragment.context?.getString(R.string.pop_potto_button_result))
                }
            }
        } else {
            requireView().findViewById<CtaView>(R.id.placeholderDrawButton).visibility = View.GONE
            if (potto.drawnNumberSize() == 0) {
                placeHolder.updateView(PottoPlaceHolder.State.NEVER_PARTICIPATED)
            } else {
                placeHolder.updateView(PottoPlaceHolder.State.FAILED)
            }

            if (potto.lastDay) {
                requireView().findViewById<CtaView>(R.id.placeholderButton).apply {
                    visibility = View.VISIBLE
                    setRewardText(this@PottoFragment.context?.getString(R.string.pop_potto_button_result))
                }
            } else {
                requireView().findViewById<CtaView>(R.id.placeholderButton).visibility = View.GONE
            }
        }
    }

    private fun initViewModel() {
        // Guards against re-creating the view model and re-registering observers on a later
        // attach.
        if (this::pottoViewModel.isInitialized) return
        // The host activity must implement ViewModelStoreOwner; the cast fails otherwise.
        pottoViewModel = ViewModelProvider(activity as ViewModelStoreOwner, viewModelFactory).get(PottoViewModel::class.java)
        observeViewModel(pottoViewModel)
    }

    /**
     * Maps one ticket item to its slot state. No number gives Drawable if the item allows a draw,
     * otherwise Disabled("?"). A number on a failed ticket gives Disabled with that number, e.g. 7
     * becomes Disabled("7"). Otherwise it is Drawn, e.g. Drawn("7").
     */
    private fun getDailyStatus(
        potto: Potto,
        index: Int,
    ): PottoDailyStatusItemView.PottoDailyStatus {
        val item = potto.items[index]
        return when {
            item.number == null -> {
                if (item.drawable) {
                    PottoDailyStatusItemView.PottoDailyStatus.Drawable
                } else {
                    PottoDailyStatusItemView.PottoDailyStatus.Disabled("?")
                }
            }
            potto.failed -> {
                PottoDailyStatusItemView.PottoDailyStatus.Disabled(item.number.toString())
            }
            else -> {
                PottoDailyStatusItemView.PottoDailyStatus.Drawn(item.number.toString())
            }
        }
    }
}
