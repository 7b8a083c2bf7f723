/*
 * Builds the end-of-video panel from a layout and wires its three buttons to dispatch screen
 * actions into the store. Clicks only dispatch and never change views directly; all visibility is
 * decided in newState from the state it receives.
 */
package com.zenvitec.buzzvideo.components.finished

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.model.VideoError
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.StoreSubscriber

internal class FinishedPanelComponent<T: BuzzVideoAppStateContainer>(
    container: ViewGroup,
    private val store: Store<T>
): UiComponent, StoreSubscriber<T> {
    private val uiView: View
    private val replayButton: LinearLayout
    private val gotoButton: LinearLayout
    private val alertButton: LinearLayout

    init {
        // attachToRoot is false, so inflate returns the panel's own root, which is then added to
        // the container explicitly; that root's id is what containerId reports.
        uiView = LayoutInflater.from(container.context).inflate(R.layout.bz_video_finished_panel, container, false)
        replayButton = uiView.findViewById(R.id.finishedPanelReplayButton)
        gotoButton = uiView.findViewById(R.id.finishedPanelGotoButton)
        alertButton = uiView.findViewById(R.id.finishedPanelAlertButton)
        container.addView(uiView)

        replayButton.setOnClickListener {
            store.dispatch(ScreenAction.ClickReplayBtn)
        }
        gotoButton.setOnClickListener {
            store.dispatch(ScreenAction.ClickLandingBtn)
        }
        alertButton.setOnClickListener {
            store.dispatch(ScreenAction.ClickRewardAlertBtn)
        }
    }

    override val containerId: Int
        get() = uiView.id

    override fun registerStore() {
        store.subscribe(this)
    }

    override fun releaseStore() {
        store.unsubscribe(this)
    }

    /**
     * Makes three independent choices from one state: the whole panel, the goto/alert pair, and
     * the replay button. The buttons are set even while the panel is GONE, so they are already
     * right when it appears. For example, finished with a reward postback error and allowReplay
     * false shows the panel with only the alert button.
     */
    override fun newState(state: T) {
        if (state.buzzVideoState().videoState.isFinished) {
            uiView.visibility = View.VISIBLE
        } else {
            uiView.visibility = View.GONE
        }

        val currentError = state.buzzVideoState().errorState.currentError
        // Exactly one of the goto and alert buttons is visible in every state.
        if (VideoError.isRewardPostbackError(currentError)) {
            gotoButton.visibility = View.GONE
            alertButton.visibility = View.VISIBLE
        } else {
            gotoButton.visibility = View.VISIBLE
            alertButton.visibility = View.GONE
        }

        if (state.buzzVideoState().campaignState.allowReplay) {
            replayButton.visibility = View.VISIBLE
        } else {
            replayButton.visibility = View.GONE
        }
    }
}
