// Stand-in for the com.zenvitec video SDK's error state (absent).
package com.zenvitec.buzzvideo.redux

import com.zenvitec.buzzvideo.model.VideoError

data class ErrorState(
    val currentError: VideoError? = null,
)
