// Stand-in for the com.zenvitec SDK's video UI configuration mapper (absent): the app's drawables over the defaults.
package com.zenvitec.buzzad.benefit.presentation.video.data.mapper

import com.zenvitec.buzzad.benefit.presentation.video.VideoUIConfig
import com.zenvitec.buzzvideo.model.VideoUiConfig

object VideoUiConfigMapper {
    fun transform(videoUIConfig: VideoUIConfig?): VideoUiConfig = VideoUiConfig().apply {
        videoUIConfig?.fullscreenBtnResId?.let { fullscreenBtnResId = it }
        videoUIConfig?.soundVolumeSelectorResId?.let { soundVolumeSelectorResId = it }
    }
}
