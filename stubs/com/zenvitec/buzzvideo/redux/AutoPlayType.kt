// Stand-in for the com.zenvitec video SDK's autoplay setting (absent).
package com.zenvitec.buzzvideo.redux

enum class AutoPlayType {
    EnabledAlways,
    EnabledOnWifi,
    Disabled,
}
