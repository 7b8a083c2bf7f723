// Stand-in for the com.zenvitec SDK's app-made video overlay (absent): the app's sound and fullscreen buttons and a
// remaining-time text.
package com.zenvitec.buzzad.benefit.presentation.video.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

open class VideoPlayerOverlayView(context: Context) : FrameLayout(context) {
    open val soundButton: View? = null
    open val fullscreenButton: View? = null
    open val remainingTimeView: TextView? = null

    open fun onVideoPlayTimeUpdated(totalDuration: Long, currentPosition: Long, minimumTime: Long) {
        remainingTimeView?.text = ((minimumTime - currentPosition) / 1000).coerceAtLeast(0).toString()
    }
}
