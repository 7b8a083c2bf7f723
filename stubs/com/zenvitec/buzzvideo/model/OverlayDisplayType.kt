// Stand-in for the com.zenvitec video SDK's landing layouts (absent).
package com.zenvitec.buzzvideo.model

enum class OverlayDisplayType {
    LandscapeFullscreen,
    PortraitFullscreen,
    LandscapeInPortrait,
}
