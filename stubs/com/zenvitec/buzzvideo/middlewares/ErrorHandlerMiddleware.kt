// Stand-in for the com.zenvitec video SDK's error middleware (absent): logs a failed video.
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.lib.BuzzLog

class ErrorHandlerMiddleware<T : BuzzVideoAppStateContainer>(private val context: Context) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        if (action is VideoAction.Failed) {
            BuzzLog.e("ErrorHandlerMiddleware", "video failed", action.error)
        }
        next.dispatch(action)
    }
}
