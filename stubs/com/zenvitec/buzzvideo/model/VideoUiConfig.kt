// Stand-in for the com.zenvitec video SDK's UI resource configuration (absent): drawables of its buttons.
package com.zenvitec.buzzvideo.model

import com.zenvitec.buzzvideo.R

class VideoUiConfig(
    var fullscreenBtnResId: Int = R.drawable.bz_video_ic_fullscreen,
    var soundVolumeSelectorResId: Int = R.drawable.bz_video_ic_sound,
    var rewardProgressInnerTextResId: Int = 0,
)
