// Stand-in for the com.zenvitec SDK's app-set video UI configuration (absent): the app's own button drawables.
package com.zenvitec.buzzad.benefit.presentation.video

class VideoUIConfig(
    val fullscreenBtnResId: Int? = null,
    val soundVolumeSelectorResId: Int? = null,
)
