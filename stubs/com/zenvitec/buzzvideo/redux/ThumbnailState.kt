// Stand-in for the com.zenvitec video SDK's thumbnail state (absent).
package com.zenvitec.buzzvideo.redux

data class ThumbnailState(
    val imageUrl: String = "",
)
