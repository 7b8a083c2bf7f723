// Stand-in for the com.zenvitec video SDK's landing state (absent): whether the video is shown in its landing screen.
package com.zenvitec.buzzvideo.redux

data class LandingState(
    val isLandedToVideoOverlay: Boolean = false,
)
