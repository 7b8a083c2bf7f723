// Stand-in for the com.zenvitec video SDK's button actions (absent).
package com.zenvitec.buzzvideo.redux

import android.app.Activity

sealed class ScreenAction : Action {
    data class ClickBackBtn(val activity: Activity) : ScreenAction()
    object ClickFullscreenBtn : ScreenAction()
    object ClickLandingBtn : ScreenAction()
    object ClickReplayBtn : ScreenAction()
    object ClickRewardAlertBtn : ScreenAction()
}
