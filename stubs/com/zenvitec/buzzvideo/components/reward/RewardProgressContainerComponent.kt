// Stand-in for the com.zenvitec video SDK's reward progress (absent): the seconds left until the reward while playing.
package com.zenvitec.buzzvideo.components.reward

import android.view.ViewGroup
import android.widget.TextView
import com.zenvitec.buzzvideo.components.StateViewComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.Store

class RewardProgressContainerComponent<T : BuzzVideoAppStateContainer>(container: ViewGroup, store: Store<T>) :
    StateViewComponent<T>(container, store, TextView(container.context)) {
    override fun newState(state: T) {
        val video = state.buzzVideoState().videoState
        val left = (state.buzzVideoState().campaignState.getMinimumTime(video.totalDuration) - video.currentPosition) / 1000
        (uiView as TextView).text = left.toString()
        super.newState(state)
    }

    override fun isVisible(state: BuzzVideoState): Boolean {
        val video = state.videoState
        return video.isPlaying && !state.campaignState.isParticipated &&
            state.campaignState.getMinimumTime(video.totalDuration) > video.currentPosition
    }
}
