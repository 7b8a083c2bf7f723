// Stand-in for the com.zenvitec video SDK's UI resource actions (absent).
package com.zenvitec.buzzvideo.redux

import com.zenvitec.buzzvideo.model.VideoUiConfig

sealed class UiResourceAction : Action {
    data class SetVideoUiConfig(val videoUiConfig: VideoUiConfig) : UiResourceAction()
}
