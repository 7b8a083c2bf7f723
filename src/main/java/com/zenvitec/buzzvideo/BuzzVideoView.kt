/*
 * Hosts a video ad player as a ConstraintLayout whose behaviour is driven by dispatching actions
 * to a redux-style Store rather than by changing the view directly. At construction a Dagger
 * component is built from the constructor arguments and injected into this view. The init block
 * then adds the video surface, finished panel and overlay components and stretches each over the
 * whole view. Attaching subscribes the view and its components, loads the video and starts the
 * calling-state checker, and detaching undoes these steps. The public methods turn calls from the
 * host into dispatches, and several of them do nothing while the state says the view has landed to
 * the video overlay.
 */
package com.zenvitec.buzzvideo

import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.ViewCompat
import com.zenvitec.buzzvideo.auth.DefaultVideoAuthManager
import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.components.finished.FinishedPanelComponent
import com.zenvitec.buzzvideo.components.overlay.OverlayComponent
import com.zenvitec.buzzvideo.components.surface.VideoSurfaceComponent
import com.zenvitec.buzzvideo.di.BuzzVideoComponent
import com.zenvitec.buzzvideo.di.DaggerBuzzVideoComponent
import com.zenvitec.buzzvideo.domain.LandingBrowserUsecase
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase
import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase
import com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase
import com.zenvitec.buzzvideo.landing.LandingData
import com.zenvitec.buzzvideo.landing.LandingManager
import com.zenvitec.buzzvideo.landing.VideoLandingCaller
import com.zenvitec.buzzvideo.model.VideoUiConfig
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.player.exo.ExoVideoPlayer
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.CallingStateAction
import com.zenvitec.buzzvideo.redux.CampaignAction
import com.zenvitec.buzzvideo.redux.ConfigAction
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.StateAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber
import com.zenvitec.buzzvideo.redux.UiResourceAction
import com.zenvitec.buzzvideo.redux.UpdateVisibilityAction
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.AutoPlayChecker
import com.zenvitec.lib.BuzzLog

class BuzzVideoView internal constructor(
  context: Context,
  private val initialBuzzVideoAppState: BuzzVideoAppState,
  private val requestRewardPostbackUsecase: RequestRewardPostbackUsecase,
  private val requestClickAndFetchVideoItemUsecase: RequestClickAndFetchVideoItemUsecase,
  private val requestEventUrlsUsecase: RequestEventUrlsUsecase,
  private val landingBrowserUsecase: LandingBrowserUsecase,
  private val customOverlayProvider: CustomOverlayProvider<BuzzVideoAppState>?,
  private val videoClickChecker: VideoClickChecker,
  private val videoAuthManager: VideoAuthManager = DefaultVideoAuthManager(),
): ConstraintLayout(context), StoreSubscriber<BuzzVideoAppState>, VideoLandingCaller<BuzzVideoAppState>, ExoVideoPlayer.AdViewProvider,
  VideoEventListenerWrapper.Provider, VideoRewardEventListenerWrapper.Provider {

  override fun newState(state: BuzzVideoAppState) {
  }

  override fun onLandingRequested() {
  }

  /**
   * The application context, not the view's own context, is the one handed to the Dagger factory
   * below.
   */
  private val appContext: Context = context.applicationContext

  /**
   * Filled in the order surface, finished panel, overlay; attach and detach walk this list to
   * register and release each component's store.
   */
  private val components = mutableListOf<UiComponent>()
  /**
   * A generated id lets the surface be found in the layout; this same TextureView instance is
   * passed to SetVideoView in initVideo and again in onLandingFinish.
   */
  private val videoTextureView = TextureView(context).apply {
    id = ViewCompat.generateViewId()
  }

  lateinit var videoSurfaceComponent: VideoSurfaceComponent<BuzzVideoAppState>

  lateinit var overlayComponent: UiComponent

  internal lateinit var finishedPanelComponent: FinishedPanelComponent<BuzzVideoAppState>

  lateinit var store: Store<BuzzVideoAppState>

  lateinit var player: VideoPlayer

  /**
   * Each wrapper gets this view as its Provider, whose provide methods return the current
   * videoEventListener or videoRewardEventListener, read when called.
   */
  private val videoEventListenerWrapper = VideoEventListenerWrapper(this)
  private val videoRewardEventListenerWrapper = VideoRewardEventListenerWrapper(this)
  
  /**
   * Property initializers run in declaration order, so the wrappers above already exist here; this
   * view is passed twice, filling two of the factory's parameters.
   */
  private val buzzVideoComponent: BuzzVideoComponent = DaggerBuzzVideoComponent.factory().create(
    appContext,
    initialBuzzVideoAppState,
    requestRewardPostbackUsecase,
    requestClickAndFetchVideoItemUsecase,
    requestEventUrlsUsecase,
    landingBrowserUsecase,
    customOverlayProvider,
    videoClickChecker,
    videoAuthManager,
    this,
    this,
    videoEventListenerWrapper,
    videoRewardEventListenerWrapper,
  )

  lateinit var autoPlayChecker: AutoPlayChecker

  var videoEventListener: VideoEventListener? = null

  var videoRewardEventListener: VideoRewardEventListener? = null

  /**
   * Runs after buzzVideoComponent is built. Injection must come before addComponents, which reads
   * store, or the lateinit access throws.
   */
  init {
    buzzVideoComponent.inject(this)

    addComponents(this)
    applyConstraints(this)
  }

  /**
   * Each component is built with the container and the shared store. A custom overlay replaces the
   * default one: because ?.apply returns the provider's component, the elvis fallback to
   * OverlayComponent runs only when there is no provider or it returns null.
   */
  private fun addComponents(container: ViewGroup) {
    // video
    VideoSurfaceComponent(container, videoTextureView, store).apply {
      components.add(this)
      videoSurfaceComponent = this
    }

    // finish
    FinishedPanelComponent(container, store).apply {
      components.add(this)
      finishedPanelComponent = this
    }

    // overlays
    customOverlayProvider
      ?.provideComponent(container, store)
      ?.apply {
        components.add(this)
        overlayComponent = this
      }
      ?: OverlayComponent(container, store).apply {
        components.add(this)
        overlayComponent = this
      }
  }

  @VisibleForTesting
  internal fun applyConstraints(rootViewContainer: ConstraintLayout) {
    // Cloning copies the constraints the children already have, so the connects below add to them
    // instead of starting from nothing.
    val constraintSet = ConstraintSet()
    constraintSet.clone(rootViewContainer)

    // video
    constraintSet.connect(videoSurfaceComponent.containerId, TOP, PARENT_ID, TOP)
    constraintSet.connect(videoSurfaceComponent.containerId, BOTTOM, PARENT_ID, BOTTOM)
    constraintSet.connect(videoSurfaceComponent.containerId, START, PARENT_ID, START)
    constraintSet.connect(videoSurfaceComponent.containerId, END, PARENT_ID, END)

    // overlay
    constraintSet.connect(overlayComponent.containerId, TOP, PARENT_ID, TOP)
    constraintSet.connect(overlayComponent.containerId, BOTTOM, PARENT_ID, BOTTOM)
    constraintSet.connect(overlayComponent.containerId, START, PARENT_ID, START)
    constraintSet.connect(overlayComponent.containerId, END, PARENT_ID, END)

    // video finished
    constraintSet.connect(finishedPanelComponent.containerId, TOP, PARENT_ID, TOP)
    constraintSet.connect(finishedPanelComponent.containerId, START, PARENT_ID, START)
    constraintSet.connect(finishedPanelComponent.containerId, END, PARENT_ID, END)
    constraintSet.connect(finishedPanelComponent.containerId, BOTTOM, PARENT_ID, BOTTOM)

    constraintSet.applyTo(rootViewContainer)
  }

  /**
   * Order matters: the view and components subscribe before initVideo dispatches, so they see the
   * load. Each attach re-runs initVideo, which reloads from the current vastTag.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    BuzzLog.d(TAG, "onAttachedToWindow() called.")
    store.subscribe(this)
    for (component in components) {
      component.registerStore()
    }
    initVideo()
    store.dispatch(CallingStateAction.StartCallingStateChecker)
  }

  /**
   * Mirrors attach in reverse: the checker stops and the video is released while the store still
   * has its subscribers, and the subscriptions are removed last.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    BuzzLog.d(TAG, "onDetachedFromWindow() called.")
    store.dispatch(CallingStateAction.StopCallingStateChecker)
    releaseVideo()
    store.unsubscribe(this)
    for (component in components) {
      component.releaseStore()
    }
  }

  /**
   * On return from the landing screen the TextureView is bound to the player again, the view is
   * marked visible and AutoPlay is dispatched, regardless of the visible flag it had before.
   */
  override fun onLandingFinish() {
    store.dispatch(VideoAction.SetVideoView(videoTextureView))
    store.dispatch(UpdateVisibilityAction(true))
    store.dispatch(VideoAction.AutoPlay)
  }

  override fun onLandingStart() {
    // The landing activity is keyed by getLandingId and receives the whole Dagger component
    // through LandingData.
    LandingManager.startLandingActivity(context, getLandingId(), LandingData(buzzVideoComponent))
  }

  @VisibleForTesting
  fun initVideo() {
    // Init comes first, then the source is loaded from the state's vastTag, the stored volume is
    // applied and the surface is attached.
    store.dispatch(VideoAction.Init)
    store.dispatch(VideoAction.LoadFromTag(store.state.buzzVideoState.campaignState.vastTag))
    store.dispatch(VideoAction.SetVolume(store.state.buzzVideoState.videoState.volume))
    store.dispatch(VideoAction.SetVideoView(videoTextureView))
  }

  private fun releaseVideo() {
    store.dispatch(VideoAction.Release)
  }

  fun updateAutoPlayEnabled(autoPlayEnabled: Boolean) {
    store.dispatch(ConfigAction.SetAutoPlayEnabled(autoPlayEnabled))
  }

  /**
   * Campaign fields are set one action at a time in a fixed order. Volume is always applied.
   * Finish is dispatched only when finish is true; passing false does not clear an existing
   * finished state.
   */
  fun updateCampaign(
    campaignId: Long,
    isParticipated: Boolean,
    clickBeacons: Collection<String>,
    extra: Map<String, String>,
    payload: String,
    volume: Float,
    finish: Boolean,
  ) {
    store.dispatch(CampaignAction.SetId(campaignId))
    store.dispatch(CampaignAction.SetIsParticipated(isParticipated))
    store.dispatch(CampaignAction.SetClickBeacons(clickBeacons))
    store.dispatch(CampaignAction.SetExtra(extra))
    store.dispatch(CampaignAction.SetPayload(payload))

    store.dispatch(VideoAction.SetVolume(volume))

    if (finish) {
      store.dispatch(VideoAction.Finish)
    }
  }

  /**
   * Ignored while landed to the video overlay, so a host scroll or visibility change cannot hide
   * the view the user landed on.
   */
  fun updateVisibilityIfNotLanded(visible: Boolean) {
    if (!store.state.buzzVideoState.landingState.isLandedToVideoOverlay) {
      store.dispatch(UpdateVisibilityAction(visible))
    }
  }

  fun updateVideoUiConfig(videoUiConfig: VideoUiConfig) {
    store.dispatch(UiResourceAction.SetVideoUiConfig(videoUiConfig))
  }

  fun pauseVideoIfNotLanded() {
    if (!store.state.buzzVideoState.landingState.isLandedToVideoOverlay) {
      store.dispatch(VideoAction.Pause)
    }
  }

  /**
   * Returns false at once when landed. Otherwise AutoPlayChecker decides from context, config,
   * participation, finished and visibility flags, and AutoPlay is dispatched only when it returns
   * true; the same result is returned to the caller.
   */
  fun autoPlayVideoIfNotLanded(): Boolean {
    if (store.state.buzzVideoState.landingState.isLandedToVideoOverlay) {
      return false
    }

    val autoPlayType = store.state.buzzVideoState.configState.autoPlayType
    val isAutoPlayEnabled = store.state.buzzVideoState.configState.autoPlayEnabled
    val isParticipated = store.state.buzzVideoState.campaignState.isParticipated
    val isFinished = store.state.buzzVideoState.videoState.isFinished
    val isVisible = store.state.buzzVideoState.visible

    val isAutoPlayAvailable = autoPlayChecker.isAutoPlayAvailable(
      context,
      isAutoPlayEnabled,
      autoPlayType,
      isParticipated,
      isFinished,
      isVisible
    )

    if (isAutoPlayAvailable) {
      store.dispatch(VideoAction.AutoPlay)
    }

    return isAutoPlayAvailable
  }

  fun landingToFullscreenVideo() {
    store.dispatch(ScreenAction.ClickFullscreenBtn)
  }

  /**
   * Paused means started, not playing and not finished. For example, isStarted=true,
   * isPlaying=false, isFinished=false gives true, while a video that never started gives false.
   */
  fun isVideoPaused(): Boolean {
    return !store.state.buzzVideoState.videoState.isPlaying &&
      store.state.buzzVideoState.videoState.isStarted &&
      !store.state.buzzVideoState.videoState.isFinished
  }

  /**
   * Same checks as isVideoPaused but with isPlaying required true, so at most one of the two
   * returns true for a given state.
   */
  fun isVideoPlaying(): Boolean {
    return store.state.buzzVideoState.videoState.isPlaying &&
      store.state.buzzVideoState.videoState.isStarted &&
      !store.state.buzzVideoState.videoState.isFinished
  }

  fun isVideoFinished(): Boolean {
    return store.state.buzzVideoState.videoState.isFinished
  }

  /**
   * Identity hash of this view, used as the id when starting the landing activity.
   */
  fun getLandingId() = hashCode()

  override fun getAdOverlayViews(): Array<View> {
    return arrayOf()
  }

  override fun getAdViewGroup(): ViewGroup {
    // Requires the view to have a ViewGroup parent; the cast throws when it is detached or has no
    // parent.
    return parent as ViewGroup
  }

  override fun providesVideoEventListener(): VideoEventListener? {
    return videoEventListener
  }

  override fun providesVideoRewardEventListener(): VideoRewardEventListener? {
    return videoRewardEventListener
  }

  /**
   * Stop runs before the state is swapped, so playback of the old source ends first. The load and
   * volume steps then read from updatedState, not the store, and unlike initVideo there is no Init
   * or SetVideoView.
   */
  fun resetByState(updatedState: BuzzVideoState) {
    store.dispatch(VideoAction.Stop)
    store.dispatch(StateAction.UpdateBuzzVideoState(updatedState))
    store.dispatch(VideoAction.LoadFromTag(updatedState.campaignState.vastTag))
    store.dispatch(VideoAction.SetVolume(updatedState.videoState.volume))
  }

  companion object {
    const val TAG = "BuzzVideoView"
  }
}
