// Stand-in for the com.zenvitec video SDK's landing screen actions (absent).
package com.zenvitec.buzzvideo.redux

sealed class LandingAction : Action {
    object VideoOverlayCreated : LandingAction()
    object VideoOverlayDestroyed : LandingAction()
}
