// Stand-in for the com.zenvitec video SDK's playing configuration state (absent).
package com.zenvitec.buzzvideo.redux

data class ConfigState(
    val autoPlayType: AutoPlayType = AutoPlayType.EnabledAlways,
    val autoPlayEnabled: Boolean = true,
)
