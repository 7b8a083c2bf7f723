// Stand-in for the com.zenvitec video SDK's playback state (absent); times are in milliseconds.
package com.zenvitec.buzzvideo.redux

import android.view.TextureView

data class VideoState(
    val volume: Float = 0f,
    val mediaUrl: String? = null,
    val videoView: TextureView? = null,
    val isLoading: Boolean = false,
    val isPrepared: Boolean = false,
    val isStarted: Boolean = false,
    val isPlaying: Boolean = false,
    val isFinished: Boolean = false,
    val totalDuration: Long = 0,
    val currentPosition: Long = 0,
)
