// Stand-in for the com.zenvitec video SDK's audio focus middleware (absent): a playing video with sound holds the
// audio focus and pauses when it loses it.
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.AudioFocusChecker

class AudioFocusMiddleware<T : BuzzVideoAppStateContainer>(
    private val audioFocusChecker: AudioFocusChecker,
) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        when (action) {
            is VideoAction.Started -> if (store.state.buzzVideoState().videoState.volume > 0f) {
                audioFocusChecker.requestAudioFocus(object : AudioFocusChecker.AudioFocusListener {
                    override fun onDuck() {}
                    override fun onGain() {}
                    override fun onLose() = store.dispatch(VideoAction.Pause)
                })
            }
            is VideoAction.Release, is VideoAction.Completed -> audioFocusChecker.abandonAudioFocus()
            else -> {}
        }
    }
}
