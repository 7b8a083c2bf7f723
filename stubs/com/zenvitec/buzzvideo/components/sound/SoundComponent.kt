// Stand-in for the com.zenvitec video SDK's sound button (absent): mutes and unmutes.
package com.zenvitec.buzzvideo.components.sound

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvitec.buzzvideo.components.StateViewComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction

class SoundComponent<T : BuzzVideoAppStateContainer>(container: ViewGroup, store: Store<T>) :
    StateViewComponent<T>(container, store, ImageView(container.context)) {
    init {
        uiView.setOnClickListener {
            store.dispatch(VideoAction.SetVolume(if (store.state.buzzVideoState().videoState.volume == 0f) 1f else 0f))
        }
    }

    override fun newState(state: T) {
        val buzzVideoState = state.buzzVideoState()
        (uiView as ImageView).setImageResource(buzzVideoState.uiResourceState.videoUiConfig.soundVolumeSelectorResId)
        uiView.isSelected = buzzVideoState.videoState.volume != 0f
        super.newState(state)
    }

    override fun isVisible(state: BuzzVideoState) = !state.videoState.isFinished
}
