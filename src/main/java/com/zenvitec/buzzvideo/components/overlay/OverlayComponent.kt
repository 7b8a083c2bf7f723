/*
 * Builds the video overlay: it inflates a ConstraintLayout, creates the child components inside
 * it, positions them with one ConstraintSet, and forwards store registration to each child. Each
 * child subscribes to the same store and updates its own views, so the overlay keeps no display
 * logic of its own. Order matters: every child must exist in uiView before applyConstraints clones
 * the layout. By default, children are also drawn in the order they were added, so the landing
 * button is drawn last, on top.
 */
package com.zenvitec.buzzvideo.components.overlay

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.components.back.BackButtonComponent
import com.zenvitec.buzzvideo.components.controller.ControllerComponent
import com.zenvitec.buzzvideo.components.fullscreen.FullscreenButtonComponent
import com.zenvitec.buzzvideo.components.landing.LandingButtonComponent
import com.zenvitec.buzzvideo.components.loading.LoadingComponent
import com.zenvitec.buzzvideo.components.reward.RewardProgressContainerComponent
import com.zenvitec.buzzvideo.components.sound.SoundComponent
import com.zenvitec.buzzvideo.components.thumbnail.ThumbnailComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber

internal class OverlayComponent<T: BuzzVideoAppStateContainer>(
    container: ViewGroup,
    private val store: Store<T>
): UiComponent, StoreSubscriber<T> {
    companion object {
        const val TAG = "OverlayComponent"
        /**
         * Margins are given in dp and converted to pixels by toPx when the constraints are built.
         */
        const val REWARD_PROGRESS_MARGIN_DP = 8
        const val BACK_BUTTON_MARGIN_DP = 8
        const val LANDING_BUTTON_MARGIN_DP = 8
        const val SOUND_BUTTON_MARGIN_DP = 8
        const val FULLSCREEN_BUTTON_MARGIN_DP = 8
    }

    private val uiView: ConstraintLayout

    /**
     * Holds every child in creation order, including the loading component, which has no field of
     * its own; registerStore and releaseStore walk this list.
     */
    private val components: MutableList<UiComponent> = mutableListOf()
    private val thumbnailComponent: ThumbnailComponent<T>
    private val controllerComponent: ControllerComponent<T>
    private val soundComponent: SoundComponent<T>
    private val fullscreenButtonComponent: FullscreenButtonComponent<T>
    private val rewardProgressContainerComponent: RewardProgressContainerComponent<T>
    private val backButtonComponent: BackButtonComponent<T>
    private val landingButtonComponent: LandingButtonComponent<T>

    init {
        uiView = LayoutInflater.from(container.context).inflate(R.layout.bz_video_component_overlay, container, false) as ConstraintLayout
        container.addView(uiView)

        thumbnailComponent = ThumbnailComponent(uiView, store)
            .also { components.add(it) }
        controllerComponent = ControllerComponent(uiView, store)
            .also { components.add(it) }
        soundComponent = SoundComponent(uiView, store)
            .also { components.add(it) }
        fullscreenButtonComponent = FullscreenButtonComponent(uiView, store)
            .also { components.add(it) }
        // Kept only in components, so it is registered and released with the others, but
        // applyConstraints adds nothing for it and it keeps the constraints cloned from its
        // layout.
        LoadingComponent(uiView, store)
            .also { components.add(it) }
        rewardProgressContainerComponent = RewardProgressContainerComponent(uiView, store)
            .also { components.add(it) }
        backButtonComponent = BackButtonComponent(uiView, store)
            .also { components.add(it) }
        landingButtonComponent = LandingButtonComponent(uiView, store)
            .also { components.add(it) }

        // Must run after all children are created: it reads each child's containerId and clones
        // the children present in uiView at this point.
        applyConstraints(uiView)
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 so the Int cast rounds to nearest
     * instead of truncating; at density 1.33, 8 dp gives 10.64 + 0.5 = 11.14, so 11 px.
     */
    private fun toPx(dp: Int): Int {
        val scale: Float = uiView.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    // Sides: 3 = top, 4 = bottom, 6 = start, 7 = end; target 0 = parent
    private fun applyConstraints(
        rootViewContainer: ConstraintLayout
    ) {
        // clone copies the current constraints of every child, so the connect calls below only add
        // to them, and applyTo writes the merged set back to the layout.
        ConstraintSet().apply {
            clone(rootViewContainer)
            // The thumbnail is pinned to all four parent edges; its size is not changed here, so
            // it keeps the width and height it was cloned with.
            connect(
                thumbnailComponent.containerId,
                3, 0, 3
            )
            connect(
                thumbnailComponent.containerId,
                6, 0, 6
            )
            connect(
                thumbnailComponent.containerId,
                7, 0, 7
            )
            connect(
                thumbnailComponent.containerId,
                4, 0, 4
            )

            connect(
                controllerComponent.containerId,
                3, 0, 3
            )
            connect(
                controllerComponent.containerId,
                6, 0, 6
            )
            connect(
                controllerComponent.containerId,
                7, 0, 7
            )
            connect(
                controllerComponent.containerId,
                4, 0, 4
            )
            // A size of 0 means match-constraint, so the controller stretches between the four
            // parent edges it was just connected to and covers the whole overlay.
            constrainWidth(controllerComponent.containerId, 0)
            constrainHeight(controllerComponent.containerId, 0)

            // The sound button sits in the bottom-start corner, inset on both sides; the
            // fullscreen button takes the bottom-end corner below.
            connect(
                soundComponent.containerId,
                4, 0, 4,
                toPx(SOUND_BUTTON_MARGIN_DP)
            )
            connect(
                soundComponent.containerId,
                6, 0, 6,
                toPx(SOUND_BUTTON_MARGIN_DP)
            )

            connect(
                fullscreenButtonComponent.containerId,
                4, 0, 4,
                toPx(FULLSCREEN_BUTTON_MARGIN_DP)
            )
            connect(
                fullscreenButtonComponent.containerId,
                7, 0, 7,
                toPx(FULLSCREEN_BUTTON_MARGIN_DP)
            )

            // The reward progress container is connected to all four edges without margins; if it
            // is smaller than the overlay, the opposing connections centre it.
            connect(
                rewardProgressContainerComponent.containerId,
                3, 0, 3
            )
            connect(
                rewardProgressContainerComponent.containerId,
                6, 0, 6
            )
            connect(
                rewardProgressContainerComponent.containerId,
                7, 0, 7
            )
            connect(
                rewardProgressContainerComponent.containerId,
                4, 0, 4
            )

            // The back button goes to the top-start corner.
            connect(
                backButtonComponent.containerId,
                3, 0, 3,
                toPx(BACK_BUTTON_MARGIN_DP)
            )
            connect(
                backButtonComponent.containerId,
                6, 0, 6,
                toPx(BACK_BUTTON_MARGIN_DP)
            )

            // The landing button shares the bottom-end corner with the fullscreen button; their
            // newState rules keep at most one of the two visible at any time.
            connect(
                landingButtonComponent.containerId,
                7, 0, 7,
                toPx(LANDING_BUTTON_MARGIN_DP)
            )
            connect(
                landingButtonComponent.containerId,
                4, 0, 4,
                toPx(LANDING_BUTTON_MARGIN_DP)
            )
        }.applyTo(rootViewContainer)
    }

    override val containerId: Int
        get() = uiView.id

    /**
     * Subscribes itself first, then each child in list order; releaseStore follows the same order,
     * not the reverse.
     */
    override fun registerStore() {
        store.subscribe(this)
        components.forEach { it.registerStore() }
    }

    override fun releaseStore() {
        store.unsubscribe(this)
        components.forEach { it.releaseStore() }
    }

    /**
     * Takes no action, because the children react to state through their own subscriptions.
     */
    override fun newState(state: T) {
    }
}
