// Stand-in for the com.zenvitec video SDK's reward progress events (absent).
package com.zenvitec.buzzvideo.redux

sealed class RewardEvents : Action {
    object RewardProgressLeftTimeChanged : RewardEvents()
}
