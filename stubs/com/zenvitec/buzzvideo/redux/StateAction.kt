// Stand-in for the com.zenvitec video SDK's state replacing action (absent).
package com.zenvitec.buzzvideo.redux

sealed class StateAction : Action {
    data class UpdateBuzzVideoState(val buzzVideoState: BuzzVideoState) : StateAction()
}
