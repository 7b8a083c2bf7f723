// Stand-in for the com.zenvitec video SDK's landing caller interface (absent): the video view that starts a landing.
package com.zenvitec.buzzvideo.landing

interface VideoLandingCaller<S> {
    fun onLandingRequested()
    fun onLandingStart()
    fun onLandingFinish()
}
