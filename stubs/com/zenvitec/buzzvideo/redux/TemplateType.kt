// Stand-in for the com.zenvitec video SDK's video template (absent).
package com.zenvitec.buzzvideo.redux

enum class TemplateType {
    Vertical,
    Landscape,
}
