// Stand-in for the com.zenvitec video SDK's phone call watch actions (absent).
package com.zenvitec.buzzvideo.redux

sealed class CallingStateAction : Action {
    object StartCallingStateChecker : CallingStateAction()
    object StopCallingStateChecker : CallingStateAction()
}
