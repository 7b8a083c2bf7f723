/*
 * Inflates one clickable view that dispatches the fullscreen action, and on each state sets its
 * icon from the UI config and decides whether it is shown. It is hidden only once the user has
 * landed to the video overlay and the overlay is either a fullscreen type or an expanded
 * landscape-in-portrait one.
 */
package com.zenvitec.buzzvideo.components.fullscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.model.OverlayDisplayType
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber

internal class FullscreenButtonComponent<T: BuzzVideoAppStateContainer>(
    container: ViewGroup,
    private val store: Store<T>
): UiComponent, StoreSubscriber<T> {
    private val uiView: View

    init {
        uiView = LayoutInflater.from(container.context).inflate(R.layout.bz_video_fullscreen, container, false)
        uiView.setOnClickListener {
            store.dispatch(
                ScreenAction.ClickFullscreenBtn
            )
        }
        container.addView(uiView)
    }

    override val containerId: Int
        get() = uiView.id

    override fun registerStore() {
        store.subscribe(this)
    }

    override fun releaseStore() {
        store.unsubscribe(this)
    }

    override fun newState(state: T) {
        state.buzzVideoState().apply {
            // The icon is reapplied on every state, so a changed fullscreenBtnResId takes effect
            // on the next update even while the view is hidden.
            uiView.setBackgroundResource(uiResourceState.videoUiConfig.fullscreenBtnResId)
            if (landingState.isLandedToVideoOverlay) {
                when (campaignState.overlayDisplayType) {
                    OverlayDisplayType.LandscapeFullscreen,
                    OverlayDisplayType.PortraitFullscreen -> {
                        uiView.visibility = View.GONE
                    }
                    // Example: landed, LandscapeInPortrait and isExpanded true gives GONE; the
                    // same state with isExpanded false gives VISIBLE.
                    OverlayDisplayType.LandscapeInPortrait -> {
                        if (fullscreenState.isExpanded) {
                            uiView.visibility = View.GONE
                        } else {
                            uiView.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                uiView.visibility = View.VISIBLE
            }
        }
    }
}
