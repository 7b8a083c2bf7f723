package com.zenvitec.buzzad.benefit.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.eventbus.PedometerMilestoneReachEvent
import com.zenvitec.buzzad.benefit.pop.eventbus.PedometerMilestoneUpdateEvent
import com.zenvitec.buzzad.benefit.pop.eventbus.PedometerStepEvent
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometer
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometerHistory
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopIconParams
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.pedometer.model.Milestone

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 *
 * Feed header for the pedometer. Requires [PopConfig.getPedometerConfig] to be set and
 * forwards step and milestone events to the [PopPedometerHeaderEventListener].
 *
 */
abstract class PedometerPopHeaderViewAdapter : FeedHeaderViewAdapter {

    companion object {
        const val TAG = "PedometerPopHeaderViewAdapter"
    }

    internal lateinit var popConfig: PopConfig

    var listener: PopPedometerHeaderEventListener? = null
    lateinit var pedometerPopIconParams: PedometerPopIconParams
    /**
     * Holds every subscription made in registerRxBusEvents so that onDestroyView can dispose them.
     */
    private val disposables = ArrayList<Disposable>()

    private fun registerRxBusEvents() {
        BuzzLog.d(TAG, "registerRxBus")
        // Step events come from the com.zenvitec.lib RxBus, while milestone events come from the
        // pop eventbus RxBus. Each stream gets its own error consumer, so an error is logged
        // instead of reaching RxJava's global error handler. That error still ends the stream.
        disposables.add(RxBus.register(PedometerStepEvent::class.java).subscribe({
            BuzzLog.d(TAG, "registerRxBus onStep ${it.count}")
            listener?.onStepChanged(it.count)
        }, StepErrorLogger))

        disposables.add(com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.listen(PedometerMilestoneReachEvent::class.java).subscribe({
            BuzzLog.d(TAG, "onReach {$it.milestones}")
            listener?.onMilestoneReached(it.milestones)
        }, MilestoneReachErrorLogger))

        disposables.add(com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.listen(PedometerMilestoneUpdateEvent::class.java).subscribe({
            BuzzLog.d(TAG, "onUpdate {$it.milestones}")
            listener?.onMilestoneUpdated(it.milestones)
        }, MilestoneUpdateErrorLogger))
    }

    private fun disposeSubscriptions() {
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Receives pedometer step and milestone events.
     */
    interface PopPedometerHeaderEventListener {
        /**
         * Notify when a new milestone is reached.
         *
         * @param [milestones] The reaching milestones.
         */
        fun onMilestoneReached(milestones: List<Milestone>)

        /**
         * Notify when the milestone is changed.
         *
         * @param [milestones] The changed milestones.
         */
        fun onMilestoneUpdated(milestones: List<Milestone>)

        /**
         * Notify income step count.
         *
         * @param [step] The current step.
         */
        fun onStepChanged(step: Long)
    }

    /**
     * These read pedometerPopIconParams, which is assigned only in onCreateView; calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    fun getMaxProgress(): Int = pedometerPopIconParams.maxProgress
    fun getMilestones(): List<Milestone> = pedometerPopIconParams.milestones
    fun getProgress(): Int = pedometerPopIconParams.progress
    fun getStep(): Long = pedometerPopIconParams.step
    fun isRewardable(): Boolean = pedometerPopIconParams.isRewardable

    /**
     * Only publishes a navigation request on the pop event bus; whoever listens for it does the
     * navigating.
     */
    fun navigateToPedometer() {
        com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.publish(PopNavigateToPedometer())
    }

    fun navigateToPedometerHistory() {
        com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.publish(PopNavigateToPedometerHistory())
    }

    /**
     * Return a view which will be displayed as feed header.
     *
     * @param context - The context of [Activity]
     * @param parent - The parent layout of the view
     */
    open fun createView(context: Context, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.bz_view_pop_pedometer_feed_header, parent, false)

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        // popConfig is never assigned in this class, so this injection must run before it is read
        // below; reading an unset lateinit property throws UninitializedPropertyAccessException.
        BuzzAdPopInternal.getComponent().inject(this)
        listener = getPopPedometerHeaderEventListener()
        // Fails fast with IllegalStateException when no pedometer config is set, so the getters
        // below can rely on pedometerPopIconParams once onCreateView has returned.
        pedometerPopIconParams = PedometerPopIconParams(popConfig.pedometerConfig ?: throw IllegalStateException("PedometerConfig must be set"))
        // Subscribing after the listener is assigned lets the first events reach it. Events that
        // arrive while the listener is null are dropped, not queued.
        registerRxBusEvents()
        return createView(context, parent)

    }

    /**
     *
     * @return A [PopPedometerHeaderEventListener] for Pedometer events.
     */
    abstract fun getPopPedometerHeaderEventListener(): PopPedometerHeaderEventListener

    /**
     * The reward value is ignored because this header does not display it.
     */
    override fun onBindView(view: View, reward: Int) {
        // do nothing
    }

    /**
     * After this no more step or milestone callbacks reach the listener.
     */
    override fun onDestroyView() {
        disposeSubscriptions()
    }

    /**
     * All three loggers log under TAG and swallow the error.
     */
    object StepErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            BuzzLog.e(TAG, error)
        }
    }

    object MilestoneUpdateErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            BuzzLog.e(TAG, error)
        }
    }

    object MilestoneReachErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            BuzzLog.e(TAG, error)
        }
    }
}
