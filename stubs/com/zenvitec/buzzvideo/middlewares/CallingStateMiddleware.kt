// Stand-in for the com.zenvitec video SDK's phone call middleware (absent): a call pauses the video.
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.CallingStateAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.CallingStateChecker

class CallingStateMiddleware<T : BuzzVideoAppStateContainer>(
    private val callingStateChecker: CallingStateChecker,
) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        when (action) {
            is CallingStateAction.StartCallingStateChecker ->
                callingStateChecker.start(object : CallingStateChecker.OnCallingStateChangedListener {
                    override fun onStateIdle() {}
                    override fun onStateCalling() = store.dispatch(VideoAction.Pause)
                })
            is CallingStateAction.StopCallingStateChecker -> callingStateChecker.stop()
            else -> {}
        }
    }
}
