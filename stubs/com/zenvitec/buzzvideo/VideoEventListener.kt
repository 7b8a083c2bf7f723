// Stand-in for the com.zenvitec video SDK's playback event listener interface (absent).
package com.zenvitec.buzzvideo

interface VideoEventListener {
    fun onVideoStarted()
    fun onVideoFinished()
    fun onLanding()
}
