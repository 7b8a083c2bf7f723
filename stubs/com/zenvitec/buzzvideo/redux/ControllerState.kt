// Stand-in for the com.zenvitec video SDK's controller state (absent): whether the play controls are shown.
package com.zenvitec.buzzvideo.redux

data class ControllerState(
    val controllerShown: Boolean = false,
)
