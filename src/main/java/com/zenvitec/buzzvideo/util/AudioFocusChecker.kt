/*
 * Passes music-stream audio focus changes from the system to one registered listener.
 * requestAudioFocus stores the listener and then requests full focus on STREAM_MUSIC, after which
 * AudioManager calls focusChangeListener whenever focus changes. abandonAudioFocus gives focus
 * back but keeps the stored listener.
 */
package com.zenvitec.buzzvideo.util

import android.content.Context
import android.media.AudioManager

class AudioFocusChecker(context: Context) {
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: AudioFocusListener? = null

    /**
     * Permanent and transient loss both map to onLose, and can-duck loss maps to onDuck. Other
     * codes are ignored, as is any change that arrives while no listener is stored.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        listener?.run {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> onGain()
                AudioManager.AUDIOFOCUS_LOSS -> onLose()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onLose()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onDuck()
            }
        }
    }

    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(focusChangeListener)
    }

    fun requestAudioFocus(listener: AudioFocusListener?) {
        this.listener = listener
        audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    interface AudioFocusListener {
        fun onDuck()
        fun onGain()
        fun onLose()
    }
}
