// Stand-in for the com.zenvitec video SDK's player middleware (absent): drives the player from the actions and turns
// what the player reports into actions.
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.VideoClickChecker
import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.AutoPlayChecker

class PlayerMiddleware<T : BuzzVideoAppStateContainer>(
    private val context: Context,
    private val player: VideoPlayer,
    private val clickChecker: VideoClickChecker,
    private val authManager: VideoAuthManager,
    private val autoPlayChecker: AutoPlayChecker,
) : Middleware<T> {
    /** Set by AutoPlay before the video is prepared: it starts once it is. */
    private var playWhenPrepared = false

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        val state = store.state.buzzVideoState()
        when (action) {
            is VideoAction.Init -> player.setListener(object : VideoPlayer.Listener {
                override fun onPrepared(totalDuration: Long) {
                    store.dispatch(VideoAction.Prepared(totalDuration))
                    if (playWhenPrepared) store.dispatch(VideoAction.AutoPlay)
                }

                override fun onStarted() = store.dispatch(VideoAction.Started)
                override fun onPaused() = store.dispatch(VideoAction.Paused)
                override fun onProgress(currentPosition: Long) = store.dispatch(VideoAction.Progress(currentPosition))
                override fun onCompleted() = store.dispatch(VideoAction.Completed)
                override fun onError(error: Throwable) = store.dispatch(VideoAction.Failed(error))
            })
            is VideoAction.Loaded -> player.load(action.mediaUrl)
            is VideoAction.SetVideoView -> player.setVideoView(action.videoView)
            is VideoAction.SetVolume -> player.setVolume(action.volume)
            is VideoAction.AutoPlay -> if (state.videoState.isPrepared) {
                playWhenPrepared = false
                if (!state.videoState.isFinished && authManager.isAuthorized()) player.play()
            } else {
                playWhenPrepared = true
            }
            is ScreenAction.ClickReplayBtn -> {
                player.seekTo(0)
                player.play()
            }
            is VideoAction.Pause, is VideoAction.Stop -> {
                playWhenPrepared = false
                player.pause()
            }
            is VideoAction.Release -> player.release()
            else -> {}
        }
    }
}
