// Stand-in for the com.zenvitec video SDK's player interface (absent).
package com.zenvitec.buzzvideo.player

import android.view.TextureView

interface VideoPlayer {
    interface Listener {
        fun onPrepared(totalDuration: Long)
        fun onStarted()
        fun onPaused()
        fun onProgress(currentPosition: Long)
        fun onCompleted()
        fun onError(error: Throwable)
    }

    fun setListener(listener: Listener?)
    fun load(mediaUrl: String)
    fun setVideoView(textureView: TextureView)
    fun setVolume(volume: Float)
    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun release()
}
