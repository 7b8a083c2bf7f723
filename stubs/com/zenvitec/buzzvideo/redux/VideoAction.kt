// Stand-in for the com.zenvitec video SDK's playback actions (absent), including what the player reports.
package com.zenvitec.buzzvideo.redux

import android.view.TextureView

sealed class VideoAction : Action {
    object Init : VideoAction()
    data class LoadFromTag(val tag: String) : VideoAction()
    data class Loaded(val mediaUrl: String) : VideoAction()
    data class SetVolume(val volume: Float) : VideoAction()
    data class SetVideoView(val videoView: TextureView) : VideoAction()
    object AutoPlay : VideoAction()
    object Pause : VideoAction()
    object Stop : VideoAction()
    object Release : VideoAction()
    object Finish : VideoAction()
    data class Prepared(val totalDuration: Long) : VideoAction()
    object Started : VideoAction()
    object Paused : VideoAction()
    data class Progress(val currentPosition: Long) : VideoAction()
    object Completed : VideoAction()
    data class Failed(val error: Throwable) : VideoAction()
}
