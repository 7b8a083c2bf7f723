// Stand-in for the com.zenvitec video SDK's event callback middleware (absent): tells the app's listener.
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.VideoEventListener
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction

class EventCallbackMiddleware<T : BuzzVideoAppStateContainer>(
    private val eventListener: VideoEventListener,
) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        when (action) {
            is VideoAction.Started -> eventListener.onVideoStarted()
            is VideoAction.Completed -> eventListener.onVideoFinished()
            is ScreenAction.ClickLandingBtn -> eventListener.onLanding()
            else -> {}
        }
    }
}
