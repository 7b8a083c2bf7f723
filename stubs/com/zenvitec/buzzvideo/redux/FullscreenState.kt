// Stand-in for the com.zenvitec video SDK's full-screen state (absent).
package com.zenvitec.buzzvideo.redux

data class FullscreenState(
    val isExpanded: Boolean = false,
)
