/*
 * Runs a floating pop icon for one ad unit: it configures a HoverView, swaps its menu and preview
 * message views, and opens the content feed when the user taps through. Construction (or a later
 * init()) creates the stores, use cases and hover view. Event-bus messages then drive collapse,
 * hide, close, show, pedometer and progress-icon updates. showPop() lays out the icon and tracks a
 * show event. It then loads the base reward on a background thread before building the preview
 * message, which is posted to the view 500 ms later. baseReward, landingReward, popMessageView,
 * nativeArticle and popEventSession are shared across these paths and decide which preview appears
 * and what gets tracked, and release() tears everything down at the end.
 */
package com.zenvitec.buzzad.benefit.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.zenvitec.buzzad.benefit.BaseRewardManager
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.ad.AdConfig
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageBIUseCase
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageRepository
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase
import com.zenvitec.buzzad.benefit.pop.domain.model.PopParams
import com.zenvitec.buzzad.benefit.pop.eventbus.PedometerStepEvent
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityCloseButton
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityFinish
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServiceShowPop
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState
import com.zenvitec.buzzad.benefit.pop.eventbus.RxBus
import com.zenvitec.buzzad.benefit.pop.eventbus.UpdateProgressPopIconParams
import com.zenvitec.buzzad.benefit.pop.hover.HoverViewInteractor
import com.zenvitec.buzzad.benefit.pop.message.PopCustomMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopMessageViewFactory
import com.zenvitec.buzzad.benefit.pop.message.PopPedometerMessageView
import com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerIcon
import com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIcon
import com.zenvitec.buzzad.benefit.pop.popmenu.ProgressPopIconParams
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.container.FeedContainerType
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedCommand
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

import io.mattcarroll.hover.HoverViewStateType
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import io.mattcarroll.hover.HoverView

import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * With runInit false, init() is skipped and the lateinit fields stay unset until init() is called,
 * so showPop and release would throw. Both secondary constructors pass true. The bus subscriptions
 * are registered either way.
 */
class PopHoverViewController(
    private val context: Context,
    private val unitId: String,
    private var popParams: PopParams?,
    private val isInAppPop: Boolean,
    private val hoverViewBase: HoverView,
    private val isAnonymousUsecase: IsAnonymousUsecase,
    private val feedOpenClickCommandFactory: ClickCommandFactory,
    private val popEventTracker: PopEventTracker,
    runInit: Boolean
) {

    companion object {
        const val TAG = "PopHoverViewController"
    }

    /**
     * Assigned only in init(). Reading it before init() throws
     * UninitializedPropertyAccessException, and release() reads it unconditionally.
     */
    private lateinit var baseRewardManager: BaseRewardManager
    private lateinit var popActionIntentUseCase: PopActionIntentUseCase
    /**
     * Null until init() builds it and again after release(). Each null check below turns into a
     * no-op or a HOVER_VIEW_NULL debug event rather than a crash.
     */
    private var hoverView: HoverView? = null
    private var popMenu: PopMenu? = null
    /**
     * Preview view currently in use. It is replaced by each showPopPreviewMessage call and set to
     * null once the feed is opened or the controller is released. loadPopMenu and the click
     * attributes read it, so its value at call time matters.
     */
    private var popMessageView: PopMessageView? = null
    /**
     * Written only by buildLineItemPreview's article branch and passed to
     * popActionIntentUseCase.open. The reward branch leaves whatever an earlier call stored.
     */
    private var nativeArticle: NativeArticle? = null

    private lateinit var dataStore: DataStore
    private lateinit var customPreviewMessageUseCase: CustomPreviewMessageUseCase
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending preview. A fresh
     * lambda at each post could never be removed.
     */
    private lateinit var showPreviewRunnable: Runnable
    /**
     * When set, it decides whether and with which container type the feed opens. See
     * invokeFeedOpenInterceptor.
     */
    private var feedOpenInterceptor: (((FeedContainerType) -> Unit) -> Unit)? = null
    /**
     * Filled asynchronously by runAfterBaseRewardLoaded. It is set to 0 when loading fails or
     * times out.
     */
    var baseReward = 0
    /**
     * Copied from PopParams.totalReward at every showPop call.
     */
    var landingReward = 0
    /**
     * Holds the four bus subscriptions. Clearing it in release() stops all event handling.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Taken from the constructor params. It is replaced on each PopControlServiceShowPop event, so
     * show, click and idle events carry the latest session.
     */
    private var popEventSession: PopEventSession? = popParams?.popEventSession
    var progressPopIconParams: ProgressPopIconParams? = null
    private val customPreviewMessageBIUseCase: CustomPreviewMessageBIUseCase = CustomPreviewMessageBIUseCase(popEventTracker)
    /**
     * Property initializers run top to bottom, so popEventSession above must already be set here.
     * Later session changes are pushed through setPopEventSession.
     */
    private val hoverViewInteractor: HoverViewInteractor = HoverViewInteractor(customPreviewMessageBIUseCase, popEventSession)
    /**
     * Fires only a POP_CLOSE_DRAG tracking event. It is attached to the hover view in
     * buildHoverView.
     */
    private val exitListener: HoverView.OnExitListener = object : HoverView.OnExitListener {
        override fun onExit() {
            popEventTracker.trackEvent(
                PopEventTracker.EventType.POP_CLOSE_DRAG,
                PopEventTracker.EventName.POP,
                popEventTracker.buildSessionAttributeMap(popEventSession)
            )
        }
    }

    /**
     * Resolves both feature configs from the global BuzzAdBenefitBase config. It throws
     * IllegalStateException before anything is built if either is absent.
     */
    constructor(
        context: Context,
        unitId: String,
        popParams: PopParams?,
        isInAppPop: Boolean,
        hoverViewBase: HoverView
    ) : this(
        context,
        unitId,
        popParams,
        isInAppPop,
        hoverViewBase,
        BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.AD,
            AdConfig::class.java
        ) ?: throw IllegalStateException("AdConfig is not prepared"),
        BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.EXTAUTH_PROVIDER,
            ExtauthProviderConfig::class.java
        ) ?: throw IllegalStateException("ExtauthProviderConfig is not prepared")
    )
    /**
     * Derives the anonymous check and the feed click command factory from the configs, and creates
     * a tracker bound to this unit. Passing true for runInit makes construction build the hover
     * view immediately.
     */
    constructor(
        context: Context,
        unitId: String,
        popParams: PopParams?,
        isInAppPop: Boolean,
        hoverViewBase: HoverView,
        adConfig: AdConfig,
        extauthProviderConfig: ExtauthProviderConfig
    ) : this(
        context,
        unitId,
        popParams,
        isInAppPop,
        hoverViewBase,
        adConfig.isAnonymousUsecase,
        extauthProviderConfig.feedOpenClickCommandFactory.with(context, unitId),
        PopEventTracker(unitId, AttributeMapBuilderImpl()),
        true
    )

    /**
     * Captures the current call stack with an unthrown Throwable and sends it as a
     * DEBUG/HOVER_VIEW_NULL event, so a missing view can be traced to its caller.
     */
    private fun logHoverViewNull() {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        Throwable("debug").printStackTrace(pw)
        val trace: String = sw.toString()
        val attributes = HashMap<String, String>().apply {
            put("stack_trace", trace)
        }

        popEventTracker.trackEvent(
            PopEventTracker.EventType.DEBUG,
            PopEventTracker.EventName.HOVER_VIEW_NULL,
            attributes
        )
    }

    fun buildBaseRewardManager(): BaseRewardManager = BuzzAdBenefitBase.getInstance().benefitBaseComponent.baseRewardManager()

    /**
     * Runs after every property initializer above, so compositeDisposable and hoverViewInteractor
     * exist before registerRxBus uses them.
     */
    init {
        BuzzLog.d(TAG, "PopHoverViewController()")
        if (runInit) {
            init(hoverViewBase)
        }
        registerRxBus()
    }

    private fun clearDisposables() = compositeDisposable.clear()

    /**
     * Rebuilds the menu around the current popMessageView and attaches it. The interactor listener
     * and the popMenu field are updated even when there is no hover view.
     */
    private fun refreshPopMenu() {
        val popMenu = loadPopMenu(unitId, popMessageView)
        val hoverView = hoverView
        if (hoverView !== null) {
            hoverView.setMenu(popMenu)
        } else {
            logHoverViewNull()
        }
        hoverViewInteractor.addOnPopInteractionListener(popMenu)
        this.popMenu = popMenu
    }

    /**
     * Evaluated each time rather than cached, since the mode is derived from the context at the
     * moment of the call.
     */
    private fun getPopIdleMode(popConfig: PopConfig): PopConfig.PopIdleMode =
        popConfig.getCurrentPopIdleMode(context)

    /**
     * Returns null only when no PopConfig exists for the unit. Otherwise the view is primed with
     * its own durationInSeconds.
     */
    private fun createAnonymousMessageView(): PopMessageView? {
        val popConfig: PopConfig = loadPopConfig(unitId) ?: return null
        return PopMessageViewFactory(context).createAnonymousView(popConfig.getPopAnonymousMessageViewClass()).apply {
            updateView(durationInSeconds)
        }
    }

    private fun getCutoutInsetTop(windowManager: WindowManager): Int? =
        windowManager.defaultDisplay.cutout?.safeInsetTop

    /**
     * Reads a value cached in the data store first. On Android Q and later with nothing cached, it
     * takes the display cutout's safe top inset and caches it. A null cutout is not cached, so it
     * is retried on the next call. Below Q with an empty cache, the result is null.
     */
    private fun getSystemWindowInsetTop(windowManager: WindowManager): Int? {
        var insetTop: Int? = dataStore.get("buzzad-pop-system-window-inset-top", Int::class.java)
        if (insetTop == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insetTop = getCutoutInsetTop(windowManager)
            insetTop?.also {
                dataStore.set("buzzad-pop-system-window-inset-top", it)
            }
        }
        return insetTop
    }

    /**
     * Depends on dataStore, so it must run after dataStore is assigned in init().
     */
    fun buildCustomPreviewMessageUseCase(unitId: String): CustomPreviewMessageUseCase {
        val repository: CustomPreviewMessageRepository =
            com.zenvitec.buzzad.benefit.pop.domain.Injection.getCustomPreviewMessageRepository(dataStore, PopRemoteConfig.getInstance())
        return CustomPreviewMessageUseCase(unitId, repository)
    }

    /**
     * Sum of both reward sources. For example, a base reward of 5 plus a landing reward of 10
     * gives 15.
     */
    val reward: Int
        get() {
            BuzzLog.d(TAG, "getReward() getBaseReward = $baseReward, getLandingReward = $landingReward")
            return baseReward + landingReward
        }

    private fun getMessageViewClass(popMessageView: PopMessageView?) = popMessageView?.javaClass

    /**
     * Checks run in order, and the first failure returns true: an empty or null id, then a missing
     * PopConfig, then a missing hover view. showPop bails out on any of them.
     */
    @SuppressLint("AndroidLogIssue")
    fun isNotReady(unitId: String?): Boolean {
        if (unitId.isNullOrEmpty()) {
            Log.e(TAG, "isNotReady() unitId is empty")
            return true
        }
        if (loadPopConfig(unitId) == null) {
            Log.e(TAG, "isNotReady() invalid popConfig")
            return true
        }
        if (hoverView == null) {
            Log.e(TAG, "isNotReady() view is gone")
            return true
        }
        return false
    }

    /**
     * Choice of menu: a PedometerIcon while the pedometer is active. Otherwise it uses the
     * config's icon class, built reflectively with a (Context, String, PopMessageView)
     * constructor, and falls back to a plain PopMenu when there is no class or construction fails.
     * It never returns null.
     */
    fun loadPopMenu(unitId: String?, popMessageView: PopMessageView?): PopMenu {
        var popMenu: PopMenu? = null
        if (BuzzAdPopPedometer.isActivated) {
            popMenu = PedometerIcon(context, unitId, popMessageView)
        } else {
            val popConfig: PopConfig? = loadPopConfig(unitId)
            try {
                val popIconClass = popConfig?.getPopIconClass()
                if (popIconClass != null) {
                    // getDeclaredConstructor throws NoSuchMethodException when the signature is
                    // missing. That exception is caught below and leads to the fallback.
                    val constructor = popIconClass.getDeclaredConstructor(Context::class.java, String::class.java, PopMessageView::class.java)
                    if (constructor != null) {
                        popMenu = constructor.newInstance(context, unitId, popMessageView) as PopMenu
                    }
                }
                // For a progress icon with stored params, the menu is also attached to the hover
                // view and interactor here, in addition to whatever the caller does with the
                // returned menu.
                if (popMenu is ProgressPopIcon) {
                    val progressPopIconParams1 = progressPopIconParams
                    if (progressPopIconParams1 != null) {
                        popMenu.setProgressPopIconParams(progressPopIconParams1)
                        val hoverView1 = hoverView
                        if (hoverView1 != null) {
                            hoverView1.setMenu(popMenu)
                        }
                        hoverViewInteractor.addOnPopInteractionListener(popMenu)
                    }
                }
            } catch (e: NoSuchMethodException) {
                BuzzLog.e(TAG, "NoSuchMethodException", e)
            } catch (e: InstantiationException) {
                BuzzLog.e(TAG, "InstantiationException", e)
            } catch (e: IllegalAccessException) {
                BuzzLog.e(TAG, "IllegalAccessException", e)
            } catch (e: InvocationTargetException) {
                BuzzLog.e(TAG, "InvocationTargetException", e)
            }
            // Covers every failure path above: no config, no icon class, or any of the four caught
            // reflection exceptions.
            if (popMenu == null) {
                popMenu = PopMenu(context, unitId, popMessageView)
            }
        }
        return popMenu
    }

    fun loadPopConfig(unitId: String?): PopConfig? = BuzzAdBenefitBase.getInstance().config.getUnitConfig(unitId, PopConfig::class.java)

    /**
     * Scans milestones in order. For example, with rewarded flags [true, true, false] the result
     * is 2. It is -1 when every milestone is rewarded or the list is empty.
     */
    private fun getFirstUnrewardedMilestoneIndex(): Int {
        BuzzAdPopPedometer.milestones.forEachIndexed { index, milestone ->
            if (!milestone.rewarded) {
                return index
            }
        }
        return -1
    }

    /**
     * Measures progress from the last rewarded milestone toward the next one. For milestones at
     * 1000 and 3000 with the first rewarded and a step count of 2500, progress is 1500 of 2000.
     * With a threshold of 70 the bar is 2000 × 70 / 100 = 1400, so the result is true.
     */
    private fun isPedometerThresholdReached(): Boolean {
        val pedometerMilestones = BuzzAdPopPedometer.milestones
        val firstUnrewardedMilestoneIndex = getFirstUnrewardedMilestoneIndex()
        // With index 0 this is getOrNull(-1), which is null, and progress is then counted from 0
        // steps. With index -1 the next milestone below is also null, so the method returns false.
        val lastRewardedMilestone = pedometerMilestones.getOrNull(firstUnrewardedMilestoneIndex - 1)
        val nextPedometerMilestone = pedometerMilestones.getOrNull(firstUnrewardedMilestoneIndex)
        if (nextPedometerMilestone != null) {
            val currentSteps = BuzzAdPopPedometer.stepCount - (lastRewardedMilestone?.step ?: 0L)
            val nextMilestoneSteps = nextPedometerMilestone.step - (lastRewardedMilestone?.step ?: 0L)
            val pedometerConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(unitId, PopConfig::class.java)
            // A missing config or threshold falls back to 0. The check then passes whenever
            // currentSteps is not negative.
            if (currentSteps.toFloat() >= nextMilestoneSteps.toFloat() * (pedometerConfig?.getPedometerConfig()?.pedometerMessageViewVisibleThreshold ?: 0F) / 100) {
                return true
            }
        }
        return false
    }

    private fun hasRewardableMilestone(): Boolean = BuzzAdPopPedometer.rewardableMilestone != null

    /**
     * Returns null unless a reward is waiting or the threshold is reached. The view receives the
     * step count, the target milestone and the rewardable milestone.
     */
    fun buildPedometerMessageView(classPopPedometerMessageView: Class<out PopPedometerMessageView>): PopMessageView? {
        BuzzLog.d(TAG, "buildPedometerMessageView()")
        //We want to show this either when a reward is ready or the milestone threshold is reached
        if (!hasRewardableMilestone() && !isPedometerThresholdReached()) {
            return null
        }
        return PopMessageViewFactory(context).createPedometerView(classPopPedometerMessageView).apply {
            setPedometerInfo(BuzzAdPopPedometer.stepCount, BuzzAdPopPedometer.targetMilestone, BuzzAdPopPedometer.rewardableMilestone)
        }
    }

    /**
     * Same conditions as buildPedometerMessageView, plus an active pedometer and a configured view
     * class.
     */
    fun shouldShowPedometerMessageView(classPopPedometerMessageView: Class<out PopPedometerMessageView>?): Boolean {
        //Check pedometer
        return BuzzAdPopPedometer.isActivated && classPopPedometerMessageView != null && (hasRewardableMilestone() || isPedometerThresholdReached())
    }

    /**
     * Prefers an ad view showing the summed reward. Otherwise it uses an article view for the
     * unit's cached native article. It returns null with no config, when the factory returns null,
     * or with no reward and no article.
     */
    fun buildLineItemPreview(unitId: String): PopMessageView? {
        val popConfig: PopConfig = loadPopConfig(unitId) ?: return null
        val reward = this.reward
        BuzzLog.d(TAG, "buildLineItemPreview() reward = $reward")
        var popMessageView: PopMessageView? = null
        // reward > 0 rules out a zero sum even if hasReward() is true. Since both parts must be
        // non-negative to pass, this guards only against a negative partner.
        if (hasReward() && reward > 0) {
            popMessageView = PopMessageViewFactory(context).createAdView(popConfig.getPopAdMessageViewClass())?.apply {
                setReward(reward)
            }
        } else {
            // Looks up the unit's entry in the shared native container map. A missing entry clears
            // nativeArticle to null.
            val popObject: PopObjectHolder.PopObject? = Injection.getNativeContainerMap().get(unitId)
            nativeArticle = popObject?.nativeArticle
            BuzzLog.d(TAG, "buildLineItemPreview() nativeArticle = $nativeArticle")
            nativeArticle?.also { article ->
                popMessageView = PopMessageViewFactory(context).createArticleView(popConfig.getPopArticleMessageViewClass())?.apply {
                    setArticle(article)
                }
            }
        }
        return popMessageView
    }

    /**
     * Text comes from the caller, and the icon URL is read from customPreviewMessageUseCase at
     * build time.
     */
    fun buildMessagePreview(message: String): PopMessageView {
        BuzzLog.d(TAG, "buildMessagePreview() message = $message")
        return PopMessageViewFactory(context).createCustomMessageView().apply {
            setMessage(message)
            loadIcon(customPreviewMessageUseCase.iconUrl)
        }
    }

    /**
     * Priority: an anonymous user always gets the anonymous view. With showPreview off, the result
     * is null. Otherwise a non-empty custom message wins, then the pedometer view, then the
     * reward/article preview.
     */
    fun buildPopMessageView(showPreview: Boolean, showMessagePreview: Boolean, isAnonymous: Boolean, message: String?, unitId: String): PopMessageView? {
        BuzzLog.d(TAG, "buildPopMessageView() message = $message")
        val popConfig: PopConfig? = loadPopConfig(unitId)

        var popMessageView: PopMessageView? = null
        val pedometerMessageViewClass: Class<out PopPedometerMessageView>? = popConfig?.getPedometerConfig()?.pedometerMessageViewClass
        if (isAnonymous) {
            popMessageView = createAnonymousMessageView()
        } else if (showPreview) {
            if (showMessagePreview && !message.isNullOrEmpty()) {
                popMessageView = buildMessagePreview(message)
            } else if (shouldShowPedometerMessageView(pedometerMessageViewClass)) {
                // The !! holds because shouldShowPedometerMessageView returned true only for a
                // non-null class.
                popMessageView = buildPedometerMessageView(pedometerMessageViewClass!!)
            } else {
                popMessageView = buildLineItemPreview(unitId)
            }
        }
        return popMessageView
    }

    fun setFeedOpenInterceptor(feedOpenInterceptor: ((FeedContainerType) -> Unit) -> Unit) {
        this.feedOpenInterceptor = feedOpenInterceptor
    }

    private fun invokeFeedOpenInterceptor(onContinue: (FeedContainerType) -> Unit) {
        // invoke returns Unit, never null, so the elvis branch runs only when no interceptor is
        // set. In that case the feed opens at once as FeedContainerType.Pop.
        feedOpenInterceptor?.invoke(onContinue) ?: onContinue.invoke(FeedContainerType.Pop)
    }

    /**
     * Subscriptions go through the library RxBus, while finishContentActivity and
     * publishContentActivityCloseButton publish on the pop eventbus RxBus. If a handler throws,
     * RxJava routes the exception to that subscription's error logger and ends that subscription.
     */
    fun registerRxBus() {
        val rxBus = com.zenvitec.lib.rxbus.RxBus
        rxBus.register(PopControlServicePopIconState::class.java)
            .subscribe({ state -> onPopIconStateChanged(state.state) }, PopIconStateErrorLogger)
            .addTo(compositeDisposable)
        rxBus.register(PopControlServiceShowPop::class.java)
            .subscribe({ pop -> onShowPopRequest(pop.popParams) }, ShowPopErrorLogger)
            .addTo(compositeDisposable)
        rxBus.register(PedometerStepEvent::class.java)
            .subscribe({ event -> onPedometerStep(event.count) }, PedometerStepErrorLogger)
            .addTo(compositeDisposable)
        rxBus.register(UpdateProgressPopIconParams::class.java)
            .subscribe({ params -> updateProgressPopIcon(params.progressPopIconParams) }, ProgressPopIconErrorLogger)
            .addTo(compositeDisposable)
    }

    private fun onPopIconStateChanged(state: PopIconState) {
        BuzzLog.d(TAG, "PopControlServicePopIconState")
        when (state) {
            // Rebuilds the menu, adds the view to the window and collapses it before the reward
            // state is notified, so the notification reaches the new menu.
            PopIconState.COLLAPSE -> {
                BuzzLog.d(TAG, "popControlServicePopIconState PopIconState.COLLAPSE showPopIcon")
                refreshPopMenu()
                showPopIcon2(hoverView)
                refreshPopState()
            }
            // When the view is already in state HoverViewStateType.CLOSED, only the close-button event is
            // published.
            PopIconState.HIDE -> {
                if (hoverView?.state?.stateType == HoverViewStateType.CLOSED) {
                    publishContentActivityCloseButton()
                } else {
                    hoverView?.hide()
                    BuzzLog.d(TAG, "popControlServicePopIconState PopIconState.HIDE hoverView.hide")
                }
            }
            // Any other PopIconState value is ignored.
            PopIconState.CLOSE -> {
                hoverView?.close()
                BuzzLog.d(TAG, "popControlServicePopIconState PopIconState.CLOSE hoverView.close")
            }
            else -> {
            }
        }
    }

    /**
     * The session is replaced before showPop so the show event and later clicks use the new
     * session. The popParams field from the constructor is left unchanged.
     */
    private fun onShowPopRequest(popParams: PopParams) {
        BuzzLog.d(TAG, "PopControlServiceShowPop")
        popEventSession = popParams.popEventSession
        hoverViewInteractor.setPopEventSession(popParams.popEventSession)
        showPop(popParams)
    }

    /**
     * The step count is only logged. The interactor is told to return to IDLE.
     */
    private fun onPedometerStep(count: Long) {
        BuzzLog.d(TAG, "pedometerStep = $count")
        hoverViewInteractor.notifyPopModeChanged(HoverViewInteractor.PopState.IDLE)
    }

    /**
     * The params are stored first because loadPopMenu reads the field. The IDLE notification is
     * sent even when the menu is not a progress icon or the params are null.
     */
    private fun updateProgressPopIcon(progressPopIconParams: ProgressPopIconParams?) {
        this.progressPopIconParams = progressPopIconParams
        BuzzLog.d(TAG, "progressPopIconParams = $progressPopIconParams")
        val popMenu = loadPopMenu(unitId, popMessageView)
        if (popMenu is ProgressPopIcon && progressPopIconParams != null) {
            popMenu.setProgressPopIconParams(progressPopIconParams)
            hoverView?.setMenu(popMenu)
            hoverViewInteractor.addOnPopInteractionListener(popMenu)
        }
        hoverViewInteractor.notifyPopModeChanged(HoverViewInteractor.PopState.IDLE)
    }

    /**
     * Window size minus the close-button offsets. For example, a 1080×1920 window, offsets 100/200
     * and a 60 px status bar give (980, 1780) in-app and (980, 1660) as an overlay with no known
     * inset. An overlay with a known non-negative inset gets (980, 1720).
     */
    val hoverViewPositionToHide: Point
        get() {
            val windowManager: WindowManager = context.getSystemService("window") as WindowManager
            val windowSize = Point()
            windowManager.defaultDisplay.getSize(windowSize)
            BuzzLog.d(
                TAG,
                "getHoverViewPositionToHide windowSize.x = " + windowSize.x + ", windowSize.y = " + windowSize.y
            )
            val offsetToHideX: Int =
                context.resources.getDimensionPixelSize(R.dimen.bz_pop_close_button_offset_x)
            var offsetToHideY: Int =
                context.resources.getDimensionPixelSize(R.dimen.bz_pop_close_button_offset_y)
            val insetTop = getSystemWindowInsetTop(windowManager)
            // In-app the status bar height is subtracted. An overlay adds it only when no usable
            // top inset was found.
            if (isInAppPop) {
                offsetToHideY -= statusBarHeight
            } else if (insetTop == null || insetTop < 0) {
                offsetToHideY += statusBarHeight
            }
            BuzzLog.d(TAG, "getHoverViewPositionToHide calculatedOffsetY = $offsetToHideY")
            windowSize.offset(-offsetToHideX, -offsetToHideY)
            return windowSize
        }

    /**
     * getIdentifier returns 0 when the system dimension is absent, which yields a height of 0.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId: Int =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }

    fun hasBaseReward(): Boolean = baseReward > 0

    fun hasLandingReward(): Boolean = landingReward > 0

    /**
     * True if either reward source is positive. It selects REWARD_READY versus IDLE in
     * notifyPopState.
     */
    fun hasReward(): Boolean = hasBaseReward() || hasLandingReward()

    /**
     * Creates a new PreferenceStore keyed by the app id on every call. init() keeps a single
     * instance.
     */
    fun getDataStore(): PreferenceStore = PreferenceStore(
        context,
        BuzzAdBenefitBase.getInstance().core.getAppId()
    )

    /**
     * The order matters: dataStore must exist before buildCustomPreviewMessageUseCase and the
     * inset lookup. buildHoverView throws IllegalStateException when the unit has no PopConfig.
     */
    fun init(hoverViewBase: HoverView) {
        BuzzLog.d(TAG, "init()")
        dataStore = getDataStore()
        popActionIntentUseCase = PopActionIntentUseCase(popEventTracker)
        customPreviewMessageUseCase = buildCustomPreviewMessageUseCase(unitId)
        baseRewardManager = buildBaseRewardManager()
        hoverView = buildHoverView(unitId, hoverViewBase)
        // Previews whichever hover view is current when it runs. It does nothing if release() has
        // cleared the view in the meantime.
        showPreviewRunnable =
            Runnable {
                val hoverView1 = hoverView
                if (hoverView1 != null) {
                    hoverView1.preview()
                }
                BuzzLog.d(
                    TAG,
                    "showPreviewRunnable hoverView.preview"
                )
            }
    }

    private fun refreshPopState() {
        notifyPopState()
    }

    /**
     * REWARD_READY when either reward is positive, IDLE otherwise.
     */
    private fun notifyPopState() =
        if (hasReward()) hoverViewInteractor.notifyPopModeChanged(HoverViewInteractor.PopState.REWARD_READY)
        else hoverViewInteractor.notifyPopModeChanged(HoverViewInteractor.PopState.IDLE)

    /**
     * Wires the idle behaviour, idle timeout, exit listener and lifecycle listeners onto the given
     * view and hands it to the interactor. It returns the same instance, and throws when the unit
     * has no PopConfig.
     */
    fun buildHoverView(unitId: String?, hoverViewBase: HoverView): HoverView {
        BuzzLog.d(TAG, "buildHoverView()")
        val popConfig: PopConfig = loadPopConfig(unitId) ?:
            throw IllegalStateException("Add PopConfig to BuzzAdBenefit")

        hoverViewBase.setIdleAction(object : HoverView.IdleAction {
            override fun changeState(view: View?) {
                // TRANSLUCENT fades the view to 0.4 alpha, and restoreState returns it to 1.0.
                // INVISIBLE closes the view instead, and nothing restores it.
                if (PopConfig.PopIdleMode.TRANSLUCENT == getPopIdleMode(popConfig)) {
                    view?.alpha = 0.4f
                    popEventTracker.trackEvent(
                        PopEventTracker.EventType.POP_CHANGE_TRANSLUCENT,
                        PopEventTracker.EventName.POP,
                        popEventTracker.buildSessionAttributeMap(popEventSession)
                    )
                } else if (PopConfig.PopIdleMode.INVISIBLE == getPopIdleMode(popConfig)) {
                    BuzzLog.d(TAG, "PopConfig.PopIdleMode.INVISIBLE changeState hoverView.close()")
                    hoverViewBase.close()
                    popEventTracker.trackEvent(
                        PopEventTracker.EventType.POP_CHANGE_INVISIBLE,
                        PopEventTracker.EventName.POP,
                        popEventTracker.buildSessionAttributeMap(popEventSession)
                    )
                }
            }

            override fun restoreState(view: View?) {
                if (PopConfig.PopIdleMode.TRANSLUCENT == getPopIdleMode(popConfig)) {
                    view?.alpha = 1.0f
                }
            }
        })

        // In-app pops use the library default idle time. Overlay pops use the configured value.
        if (isInAppPop) {
            hoverViewBase.setIdleTimeInMillis(HoverView.DEFAULT_IDLE_TIME_MILLIS)
        } else {
            hoverViewBase.setIdleTimeInMillis(popConfig.getIdleTimeInMillis())
        }
        hoverViewBase.setOnExitListener(exitListener)

        hoverViewBase.addOnExpandAndCollapseListener(object : HoverView.Listener() {
            // Hiding tells the content activity to show its close button and stops any preview
            // countdown.
            override fun onHidden() {
                BuzzLog.d(
                    TAG,
                    "onHidden"
                )
                publishContentActivityCloseButton()
                popMessageView?.clearMessageCountdown()
            }

            // Overlay pops are removed from the window on close. In-app pops stay attached.
            override fun onClosed() {
                BuzzLog.d(
                    TAG,
                    "onClosed hoverView.removeFromWindow()"
                )
                hoverViewInteractor.setCollapseOnDocked(false)
                if (!isInAppPop) {
                    hoverViewBase.removeFromWindow()
                }
                popMessageView?.clearMessageCountdown()
            }

            override fun onCollapsed() {
                popMessageView?.clearMessageCountdown()
            }

            // Starts the countdown only when a preview view exists and tracks its show event. When
            // the countdown ends, the icon collapses back.
            override fun onPreviewed() {
                popMessageView?.also { popMessageView ->
                    popMessageView.startMessageCountdown(object : PopMessageView.OnCountdownListener {
                        override fun onFinish() {
                            BuzzLog.d(
                                TAG,
                                "onPreviewed showPopIcon"
                            )
                            showPopIcon2(hoverViewBase)
                            // Reads the field at finish time, which may hold a newer view than the
                            // one whose countdown started.
                            customPreviewMessageBIUseCase.trackPopCloseCountdownEvent(this@PopHoverViewController.popMessageView, popEventSession)
                        }
                    })
                    customPreviewMessageBIUseCase.trackShowEvent(popMessageView, popEventSession)
                }
            }
        })

        hoverViewInteractor.setHoverView(hoverViewBase)
        return hoverViewBase
    }

    /**
     * A landing URL, and a click count increase, only apply to custom message previews opened
     * while in state HoverViewStateType.PREVIEWED. The click is tracked before open() because open() clears
     * popMessageView, and the click attributes are built from it.
     */
    private fun setContentActivityInterface(showMessagePreview: Boolean, popParams: PopParams) =
        hoverViewInteractor.setContentActivityInterface(object : HoverViewInteractor.ContentActivityInterface {
                // Closing only publishes PopContentActivityFinish on the bus.
                override fun close() = finishContentActivity()

                override fun open(stateType: HoverViewStateType) {
                    // The open path runs only from onContinue, so the click command decides
                    // whether the feed opens at all.
                    feedOpenClickCommandFactory.getClickCommand(object : ContinueListener {
                        override fun onContinue() {
                            val landingUrl = if (showMessagePreview && stateType == HoverViewStateType.PREVIEWED) {
                                customPreviewMessageUseCase.landingUrl.also { customPreviewMessageUseCase.increaseClickCount() }
                            } else null
                            trackClickEvent(popParams, loadPopConfig(unitId))
                            this@PopHoverViewController.open(stateType, landingUrl, unitId, popParams.entryPoint)
                        }
                    }).execute()
                }
            }
        )

    /**
     * Clears the manager, then requests the unit's feed base reward. The Single succeeds when the
     * listener is called back. If it never is, only the caller's timeout ends the wait.
     */
    fun getAvailableBaseReward(): Single<Int> = Single.create(object : SingleOnSubscribe<Int> {
            override fun subscribe(emitter: SingleEmitter<Int>) {
                baseRewardManager.clear()
                baseRewardManager.getAvailableFeedBaseReward(unitId, BaseRewardLoadedListener(emitter))
            }
        })

    /**
     * Subscribes on the io scheduler and observes on the main thread. Upstream errors become 0. A
     * reply slower than 1 second raises a timeout error, which the error handler turns into
     * baseReward = 0 on the main looper. In every case, onLoaded runs once with popParams.
     */
    @SuppressLint("CheckResult")
    private fun runAfterBaseRewardLoaded(popParams: PopParams, onLoaded: (PopParams) -> Unit) {
        BuzzLog.d(TAG, "getAvailableBaseRewardAndExecute")
        getAvailableBaseReward().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(ReturnZeroOnError)
            .timeout(1, TimeUnit.SECONDS)
            .subscribe({
                baseReward = it
                onLoaded.invoke(popParams)
                BuzzLog.d(TAG, "getAvailableBaseReward onSuccess $it")
            }, BaseRewardErrorHandler(onLoaded, popParams))
    }

    /**
     * Only proceeds when the view is in state HoverViewStateType.COLLAPSED; a null hover view also stops here.
     */
    private fun showPopPreviewMessage(popParams: PopParams) {
        BuzzLog.d(TAG, "showPopPreviewMessage")

        val hoverViewStateType = hoverView?.state?.stateType
        if (hoverViewStateType != HoverViewStateType.COLLAPSED) {
            BuzzLog.d(TAG, "showPopPreviewMessage called but HoverViewStateType is not COLLAPSED. Do not show pop preview message")
            return
        }

        // The anonymous state is read again here, because this may run after the asynchronous
        // reward load.
        val showPreview = popParams.showPreview
        val showMessagePreview = popParams.showCustomPreviewMessage
        val isAnonymous = isAnonymousUsecase.execute()
        popMessageView = buildPopMessageView(showPreview, showMessagePreview, isAnonymous,
            customPreviewMessageUseCase.message, unitId)
        // Rebuilds the menu around the new popMessageView, installs the click interface with the
        // real custom-message flag, and re-collapses the view.
        setupPopView(showMessagePreview, popParams)
        popMessageView?.let { popMessageView ->
            hoverViewInteractor.addOnPreviewInteractionListener(popMessageView)

            // Only custom message previews record an impression and a last-shown time.
            if (popMessageView is PopCustomMessageView) {
                customPreviewMessageUseCase.setLastShownTime(System.currentTimeMillis())
                customPreviewMessageUseCase.increaseImpressionCount()
            }

            // Removing before posting leaves at most one pending preview, which runs 500 ms later.
            hoverView?.also {
                it.removeCallbacks(showPreviewRunnable)
                it.postDelayed(showPreviewRunnable, 500L)
            }
        }
    }

    /**
     * Anonymous users see their preview immediately, without a reward load. Other users load the
     * base reward first, and only when showPreview is set.
     */
    private fun showPopPreviewMessageIfNeeded(popParams: PopParams) {
        BuzzLog.d(TAG, "showPopPreviewMessageIfNeeded")
        if (isAnonymousUsecase.execute()) {
            showPopPreviewMessage(popParams)
        } else if (popParams.showPreview) {
            runAfterBaseRewardLoaded(popParams, ::showPopPreviewMessage)
        }
    }

    /**
     * Overlay pops are added to the window before collapsing. In-app pops skip that step. A null
     * view logs a debug event and does nothing.
     */
    private fun showPopIcon2(hoverView: HoverView?) {
        BuzzLog.d(TAG, "showPopIcon()")
        if (hoverView == null) {
            logHoverViewNull()
            return
        }
        if (!isInAppPop) {
            hoverView.addToWindow()
        }
        hoverView.collapse()
    }

    /**
     * The order matters: the menu must exist before the view is collapsed, and the state
     * notification goes to that new menu.
     */
    private fun setupPopView(showMessagePreview: Boolean, popParams: PopParams) {
        refreshPopMenu()
        setContentActivityInterface(showMessagePreview, popParams)
        showPopIcon2(hoverView)
        refreshPopState()
    }

    /**
     * Uses the constructor's params. It does nothing when those are null or the view is absent.
     */
    fun showPop() {
        if (hoverView != null) {
            popParams?.let { showPop(it) }
        }
    }

    /**
     * Skipped entirely while the view is in state HoverViewStateType.HIDDEN, apart from a debug event.
     */
    fun showPop(popParams: PopParams) {
        // isNotReady already fails on a null hover view, so the view is non-null from here on.
        if (isNotReady(unitId)) {
            BuzzLog.e(TAG, "Insufficient params. fail to show pop")
            return
        }
        if (hoverView?.state?.stateType == HoverViewStateType.HIDDEN) {
            popEventTracker.trackEvent(PopEventTracker.EventType.DEBUG, PopEventTracker.EventName.POP_STATE_HIDDEN)
            BuzzLog.d(TAG, "showPop called but hoverView state hidden (PopContentActivity is open)")
            return
        }
        hoverView = hoverView ?: buildHoverView(unitId, hoverViewBase)
        // Set before setupPopView so refreshPopState sees the landing reward. baseReward still
        // holds its previous value until the reload finishes.
        landingReward = popParams.totalReward
        hoverView?.setPositionToHide(hoverViewPositionToHide)
        // The custom-message flag is false at this stage. showPopPreviewMessage later calls
        // setupPopView again with the real flag.
        setupPopView(false, popParams)
        trackShowEvent(popParams, loadPopConfig(unitId))
        // Closes any open content activity before the preview flow starts.
        finishContentActivity()
        showPopPreviewMessageIfNeeded(popParams)
        // openFeed opens the feed directly in addition to showing the icon. The uri serves as the
        // landing URL.
        if (popParams.openFeed) {
            openContentActivity(HoverViewStateType.COLLAPSED, popParams.uri, unitId, popParams.entryPoint)
        }
    }

    /**
     * The pending preview is cancelled, and popMessageView is cleared, only when the interceptor
     * continues. FullScreen navigates to the feed unit from FeedConfig, and does nothing when that
     * config is absent.
     */
    fun open(stateType: HoverViewStateType, landingUrl: String?, unitId: String, entryPoint: EntryPoint?) {
        invokeFeedOpenInterceptor { containerType ->
            hoverView?.removeCallbacks(showPreviewRunnable)
            if (containerType == FeedContainerType.Pop) {
                // virtual-key haptic feedback, ignoring view and global settings
                hoverView?.performHapticFeedback(1, 3)
                popActionIntentUseCase.open(context, stateType, unitId, landingUrl, getMessageViewClass(popMessageView),
                    nativeArticle, popEventSession, entryPoint)
            } else if (containerType == FeedContainerType.FullScreen) {
                BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)?.let {
                    val command = NavigateToFeedCommand(it.unitId)
                    entryPoint?.let { point -> command.setEntryPoint(point) }
                    command.execute(context)
                }
            }
            popMessageView = null
        }
    }

    /**
     * Passes through the click command first. A null uri gives a null landing URL.
     */
    fun openContentActivity(stateType: HoverViewStateType, uri: Uri?, unitId: String, entryPoint: EntryPoint?) {
        feedOpenClickCommandFactory.getClickCommand(object : ContinueListener {
            override fun onContinue() {
                open(stateType, uri?.toString(), unitId, entryPoint)
            }
        }).execute()
    }

    // region PopEventTracking
    private fun getPopEventName() =
        if (isInAppPop) PopEventTracker.EventName.INAPP_POP
        else PopEventTracker.EventName.POP

    /**
     * Later maps overwrite earlier keys on collision. The icon attributes read popMenu at call
     * time, which showPop calls after setupPopView.
     */
    private fun trackShowEvent(popParams: PopParams, popConfig: PopConfig?) {
        val attributes = mutableMapOf<String, Any?>().apply {
            putAll(popEventTracker.buildSessionAttributeMap(popParams.popEventSession))
            putAll(popEventTracker.buildPurposeScreenAttributeMap(popParams))
            putAll(popEventTracker.buildIconAttributeMap(context, popConfig, popMenu))
        }
        popEventTracker.trackEvent(PopEventTracker.EventType.SHOW, getPopEventName(), attributes)
    }

    /**
     * Adds the message-view attributes to the show-event set. It must run while popMessageView is
     * still set.
     */
    private fun trackClickEvent(popParams: PopParams, popConfig: PopConfig?) {
        val attributes = mutableMapOf<String, Any?>().apply {
            putAll(popEventTracker.buildSessionAttributeMap(popParams.popEventSession))
            putAll(popEventTracker.buildPurposeScreenAttributeMap(popParams))
            putAll(popEventTracker.buildIconAttributeMap(context, popConfig, popMenu))
            putAll(popEventTracker.buildMessageAttributeMap(popMessageView))
        }
        popEventTracker.trackEvent(PopEventTracker.EventType.CLICK, getPopEventName(), attributes)
    }
    // endregion

    // region private class
    private class BaseRewardLoadedListener(private val emitter: SingleEmitter<Int>) : BaseRewardManager.BaseRewardListener {
        /**
         * RxJava's Single emitter ignores any callback after the first.
         */
        override fun onBaseRewardLoaded(baseReward: Int) = emitter.onSuccess(baseReward)
    }

    /**
     * Declared inner so the posted runnable can reset the outer baseReward before continuing with
     * the given params.
     */
    private inner class BaseRewardErrorHandler(private val onLoaded: (PopParams) -> Unit, private val params: PopParams) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            class BaseRewardErrorRunnable(private val error: Throwable?) : Runnable {
                override fun run() {
                    baseReward = 0
                    onLoaded.invoke(params)
                    BuzzLog.d(TAG, "getAvailableBaseReward onError $error")
                }
            }
            // The timeout error may arrive off the main thread, so the continuation is posted to
            // the main looper.
            Handler(Looper.getMainLooper()).post(BaseRewardErrorRunnable(throwable))
        }
    }

    /**
     * Maps upstream load failures to a base reward of 0, so the preview proceeds as if there were
     * no base reward.
     */
    private object ReturnZeroOnError : Function<Throwable, Int> {
        override fun apply(it: Throwable): Int = 0
    }

    /**
     * The four loggers below only log. Once one is called, its bus subscription has already ended.
     */
    private object PopIconStateErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            BuzzLog.d(
                TAG,
                throwable
            )
        }
    }

    private object ShowPopErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            BuzzLog.d(
                TAG,
                throwable
            )
        }
    }

    private object PedometerStepErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            BuzzLog.d(
                TAG,
                throwable
            )
        }
    }

    private object ProgressPopIconErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            BuzzLog.d(
                TAG,
                throwable
            )
        }
    }
    // endregion

    fun release() {
        // Cancels the pending preview and closes the view before dropping references.
        // baseRewardManager is lateinit, so init() must have run.
        BuzzLog.d(TAG, "release()")
        hoverView?.let {
            it.removeCallbacks(showPreviewRunnable)
            BuzzLog.d(
                TAG,
                "onDestroy hoverView.close()"
            )
            it.close()
        }
        // Stops all bus handlers before the interactor is destroyed, so no event reaches a
        // torn-down view.
        clearDisposables()
        hoverViewInteractor.onDestroy()
        popMessageView = null
        popMenu = null
        hoverView = null
        baseRewardManager.clear()
    }

    fun finishContentActivity() {
        // Published on the pop eventbus, not on the bus that registerRxBus listens to.
        RxBus.publish(PopContentActivityFinish())
    }

    private fun publishContentActivityCloseButton() {
        RxBus.publish(PopContentActivityCloseButton())
    }
}
