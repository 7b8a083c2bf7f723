// Stand-in for the com.zenvitec video SDK's play controller (absent): a play button over a paused video.
package com.zenvitec.buzzvideo.components.controller

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvitec.buzzvideo.R
import com.zenvitec.buzzvideo.components.StateViewComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction

class ControllerComponent<T : BuzzVideoAppStateContainer>(container: ViewGroup, store: Store<T>) :
    StateViewComponent<T>(container, store, ImageView(container.context).apply {
        setImageResource(R.drawable.bz_video_ic_play)
    }) {
    /** The lower edge of the controller's buttons. */
    val bottomBarrierOfButtons: View get() = uiView

    init {
        uiView.setOnClickListener { store.dispatch(VideoAction.AutoPlay) }
    }

    override fun isVisible(state: BuzzVideoState) =
        state.videoState.isPrepared && !state.videoState.isPlaying && !state.videoState.isFinished
}
