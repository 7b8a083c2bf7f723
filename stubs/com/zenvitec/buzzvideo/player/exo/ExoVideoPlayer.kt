// Stand-in for the com.zenvitec video SDK's ExoPlayer-based player (absent; ExoPlayer is not used here): plays the
// media file or URL with android.media.MediaPlayer and reports its progress every half second while playing.
package com.zenvitec.buzzvideo.player.exo

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzvideo.player.VideoPlayer

class ExoVideoPlayer(private val context: Context, private val adViewProvider: AdViewProvider) : VideoPlayer {
    interface AdViewProvider {
        fun getAdViewGroup(): ViewGroup
        fun getAdOverlayViews(): Array<View>
    }

    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var listener: VideoPlayer.Listener? = null
    private var prepared = false
    private var volume = 0f

    private val progress = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (player.isPlaying) {
                listener?.onProgress(player.currentPosition.toLong())
                handler.postDelayed(this, 500)
            }
        }
    }

    override fun setListener(listener: VideoPlayer.Listener?) {
        this.listener = listener
    }

    override fun load(mediaUrl: String) {
        release()
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener {
                prepared = true
                it.setVolume(volume, volume)
                listener?.onPrepared(it.duration.toLong())
            }
            setOnCompletionListener {
                handler.removeCallbacks(progress)
                listener?.onCompleted()
            }
            setOnErrorListener { _, what, extra ->
                listener?.onError(IllegalStateException("media error $what/$extra"))
                true
            }
            try {
                setDataSource(mediaUrl)
                prepareAsync()
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    override fun setVideoView(textureView: TextureView) {
        textureView.surfaceTexture?.let { mediaPlayer?.setSurface(Surface(it)) }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mediaPlayer?.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun play() {
        val player = mediaPlayer ?: return
        if (!prepared || player.isPlaying) return
        player.start()
        listener?.onStarted()
        handler.post(progress)
    }

    override fun pause() {
        val player = mediaPlayer ?: return
        if (prepared && player.isPlaying) {
            player.pause()
            handler.removeCallbacks(progress)
            listener?.onPaused()
        }
    }

    override fun seekTo(position: Long) {
        if (prepared) mediaPlayer?.seekTo(position.toInt())
    }

    override fun release() {
        handler.removeCallbacks(progress)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }
}
