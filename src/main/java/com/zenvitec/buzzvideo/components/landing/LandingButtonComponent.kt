/*
 * Inflates a text view that dispatches the landing action when clicked. It is shown only after the
 * user has landed to the video overlay and while the video has not finished. In that case,
 * fullscreen overlay types always show it, and the landscape-in-portrait type shows it only when
 * expanded.
 */
package com.zenvitec.buzzvideo.components.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.model.OverlayDisplayType
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber

internal class LandingButtonComponent<T: BuzzVideoAppStateContainer>(
    container: ViewGroup,
    private val store: Store<T>
): UiComponent, StoreSubscriber<T> {
    private val uiView: TextView

    init {
        // The cast requires the layout's root to be a TextView. With attachToRoot false, inflate
        // returns that root itself, so a different root type fails here at construction.
        uiView = LayoutInflater.from(container.context).inflate(R.layout.bz_video_landing, container, false) as TextView
        uiView.setOnClickListener {
            store.dispatch(ScreenAction.ClickLandingBtn)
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
            // Before the video finishes, this button is visible in exactly the states where the
            // fullscreen button is hidden. Both are placed in the overlay's bottom-end corner, so
            // they never show together.
            if (landingState.isLandedToVideoOverlay) {
                if (videoState.isFinished) {
                    uiView.visibility = View.GONE
                } else {
                    when (campaignState.overlayDisplayType) {
                        OverlayDisplayType.LandscapeFullscreen,
                        OverlayDisplayType.PortraitFullscreen -> uiView.visibility = View.VISIBLE
                        OverlayDisplayType.LandscapeInPortrait -> {
                            if (fullscreenState.isExpanded) {
                                uiView.visibility = View.VISIBLE
                            } else {
                                uiView.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                uiView.visibility = View.GONE
            }
        }
    }
}
