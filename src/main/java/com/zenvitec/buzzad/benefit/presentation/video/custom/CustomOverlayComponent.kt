/*
 * Builds a video overlay from an inflated ConstraintLayout that holds thumbnail, controller and
 * loading subcomponents plus a participation check view. It then adds a separate
 * VideoPlayerOverlayView, with sound and fullscreen buttons, to the outer container. registerStore
 * and releaseStore subscribe this component and pass the call on to every subcomponent. newState
 * maps store state to the check's visibility, the button drawables and selected state, and the
 * remaining-time view's visibility. Button clicks dispatch volume and fullscreen actions. The
 * nested provider supplies this component and a middleware that forwards reward time changes to
 * the overlay view before passing each action on.
 */
package com.zenvitec.buzzad.benefit.presentation.video.custom

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import com.zenvitec.buzzvideo.CustomOverlayProvider
import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.components.controller.ControllerComponent
import com.zenvitec.buzzvideo.components.loading.LoadingComponent
import com.zenvitec.buzzvideo.components.thumbnail.ThumbnailComponent
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.RewardEvents
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber
import com.zenvitec.buzzvideo.redux.VideoAction

/**
 * Generic over the state container, so it can read buzzVideoState() from any store whose state
 * type provides it.
 */
class CustomOverlayComponent<T : BuzzVideoAppStateContainer>(
    container: ViewGroup,
    private val store: Store<T>,
    private val videoPlayerOverlayView: VideoPlayerOverlayView,
) : UiComponent, StoreSubscriber<T> {
    companion object {
        const val TAG = "CustomOverlayComponent"
    }

    /**
     * Subcomponents whose store subscription follows this component's own registerStore and
     * releaseStore calls.
     */
    private val components = mutableListOf<UiComponent>()
    /**
     * Inflated without attaching to the container and added explicitly at the start of init.
     */
    private val overlayLayout = (LayoutInflater.from(container.context)
        .inflate((R.layout.bz_video_component_overlay), container, false) as ConstraintLayout)

    /**
     * Assigned in createComponents during init; reading it before that throws.
     */
    lateinit var thumbnailComponent: ThumbnailComponent<T>
    lateinit var controllerComponent: ControllerComponent<T>
    // TODO: CheckBox를 Component로 변경하기
    lateinit var participatedCheck: View

    /**
     * Order matters: createComponents must run before setupConstraints and setupCheckBox, which
     * read component ids and the controller's barrier. setupButtons adds the overlay view after
     * overlayLayout, so it is drawn above it.
     */
    init {
        container.addView(overlayLayout)
        createComponents(overlayLayout)
        setupConstraints(overlayLayout)
        setupButtons(container)
        setupCheckBox(overlayLayout)
    }

    /**
     * An ImageView gets the drawable as its image with its background cleared; any other view gets
     * the drawable as its background. The SDK check picks the background setter available on the
     * running version.
     */
    private fun applyDrawable(view: View, drawableResourceId: Int) {
        if (view is ImageView) {
            view.setImageResource(drawableResourceId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                view.background = null
            else
                view.setBackgroundDrawable(null)
        } else {
            view.setBackgroundResource(drawableResourceId)
        }
    }

    private fun createComponents(container: ViewGroup) {
        // Each subcomponent is created inside overlayLayout and recorded in components so store
        // registration reaches it.
        thumbnailComponent = (ThumbnailComponent(container, store))
            .also { components.add(it) }
        controllerComponent = (ControllerComponent(container, store))
            .also { components.add(it) }
        LoadingComponent(container, store)
            .also { components.add(it) }
    }

    // Anchor sides: 3 = top, 4 = bottom, 6 = start, 7 = end; target id 0 = parent
    private fun setupCheckBox(rootViewContainer: ConstraintLayout) {
        participatedCheck = LayoutInflater.from(rootViewContainer.context)
            .inflate(R.layout.bz_video_check_box, rootViewContainer, false)
            .also { rootViewContainer.addView(it) }
        ConstraintSet().apply {
            clone(rootViewContainer)
            // The check's top is tied to the bottom of the controller's button barrier, and its
            // bottom to the parent. With vertical bias 0, it sits directly below the buttons.
            connect(
                participatedCheck.id,
                3,
                controllerComponent.bottomBarrierOfButtons.id,
                4
            )
            connect(participatedCheck.id, 6, 0, 6)
            connect(participatedCheck.id, 7, 0, 7)
            connect(participatedCheck.id, 4, 0, 4)
            setVerticalBias(participatedCheck.id, 0f)
        }.applyTo(rootViewContainer)
    }

    private fun setupButtons(container: ViewGroup) {
        // Gives the overlay view a generated id if it has none before it is added to the
        // container.
        if (videoPlayerOverlayView.id == View.NO_ID) {
            videoPlayerOverlayView.id = ViewCompat.generateViewId()
        }

        videoPlayerOverlayView.soundButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val volume = store.state.buzzVideoState().videoState.volume
                // Toggle: a volume of exactly 0 becomes 1, and any other value, such as 0.4,
                // becomes 0.
                if (volume == 0f) {
                    store.dispatch(VideoAction.SetVolume(1f))
                } else {
                    store.dispatch(VideoAction.SetVolume(0f))
                }
            }
        })

        videoPlayerOverlayView.fullscreenButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                store.dispatch(ScreenAction.ClickFullscreenBtn)
            }
        })

        // Added to the outer container at full size, not inside overlayLayout.
        container.addView(
            videoPlayerOverlayView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun setupConstraints(rootViewContainer: ConstraintLayout) {
        ConstraintSet().apply {
            clone(rootViewContainer)
            // The thumbnail is pinned to all four parent edges; its size is not set here.
            connect(thumbnailComponent.containerId, 3, 0, 3)
            connect(thumbnailComponent.containerId, 6, 0, 6)
            connect(thumbnailComponent.containerId, 7, 0, 7)
            connect(thumbnailComponent.containerId, 4, 0, 4)

            connect(controllerComponent.containerId, 3, 0, 3)
            connect(controllerComponent.containerId, 6, 0, 6)
            connect(controllerComponent.containerId, 7, 0, 7)
            connect(controllerComponent.containerId, 4, 0, 4)

            // A width and height of 0 mean match-constraint, so the controller stretches between
            // the parent edges it is pinned to.
            constrainWidth(controllerComponent.containerId, 0)
            constrainHeight(controllerComponent.containerId, 0)

        }.applyTo(rootViewContainer)
    }

    override val containerId: Int
        get() = overlayLayout.id

    override fun registerStore() {
        // Subscribes this component before its subcomponents.
        store.subscribe(this)
        components.forEach { it.registerStore() }
    }

    override fun releaseStore() {
        store.unsubscribe(this)
        components.forEach { it.releaseStore() }
    }

    override fun newState(state: T) {
        val buzzVideoState = state.buzzVideoState()

        // The check is shown only while the controls are visible and the campaign is already
        // participated.
        if (buzzVideoState.controllerState.controllerShown && buzzVideoState.campaignState.isParticipated) {
            participatedCheck.visibility = View.VISIBLE
        } else {
            participatedCheck.visibility = View.GONE
        }

        videoPlayerOverlayView.soundButton?.let {
            applyDrawable(
                it,
                buzzVideoState.uiResourceState.videoUiConfig.soundVolumeSelectorResId
            )
            // Selected means sound is on; the selector drawable picks its icon from this state.
            it.isSelected = (buzzVideoState.videoState.volume != 0f)
        }

        videoPlayerOverlayView.fullscreenButton?.let {
            applyDrawable(
                it,
                buzzVideoState.uiResourceState.videoUiConfig.fullscreenBtnResId
            )
        }

        videoPlayerOverlayView.remainingTimeView?.run {
            val minimumTime =
                buzzVideoState.campaignState.getMinimumTime(buzzVideoState.videoState.totalDuration)
            val participated = buzzVideoState.campaignState.isParticipated
            // The difference is divided by 1000 before the zero check below.
            val leftTime = (minimumTime - buzzVideoState.videoState.currentPosition) / 1000

            // Hidden once participated, when leftTime is not positive, or when minimumTime is 3000
            // or less; a minimumTime of 2500 hides it whatever the position.
            visibility = if (participated || (leftTime <= 0) || (minimumTime <= 3000)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Each provideComponent call builds a new component, and each provideMiddleware call builds a
     * new middleware, both sharing this one overlay view.
     */
    class BenefitCustomOverlayProvider<T : BuzzVideoAppStateContainer>(private val videoPlayerOverlayView: VideoPlayerOverlayView) :
        CustomOverlayProvider<T> {

        override fun provideComponent(container: ViewGroup, store: Store<T>): UiComponent {
            return CustomOverlayComponent(container, store, videoPlayerOverlayView)
        }

        override fun provideMiddleware(): Middleware<T> {
            return CustomComponentMiddleware(videoPlayerOverlayView)
        }
    }

    class CustomComponentMiddleware<T : BuzzVideoAppStateContainer>(private val videoPlayerOverlayView: VideoPlayerOverlayView) :
        Middleware<T> {
        override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
            when (action) {
                is RewardEvents.RewardProgressLeftTimeChanged -> {
                    // The state is read before next.dispatch, so these values do not yet reflect
                    // this action.
                    val totalDuration = store.state.buzzVideoState().videoState.totalDuration
                    val currentPosition = store.state.buzzVideoState().videoState.currentPosition
                    val minimumTime =
                        store.state.buzzVideoState().campaignState.getMinimumTime(totalDuration)
                    videoPlayerOverlayView.onVideoPlayTimeUpdated(
                        totalDuration = totalDuration,
                        currentPosition = currentPosition,
                        minimumTime = minimumTime
                    )
                }
                else -> {}
            }
            // Every action is passed on, including the one handled above.
            next.dispatch(action)
        }
    }
}
