// Stand-in for the com.zenvitec video SDK's back middleware (absent): the back button closes the landing screen.
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store

class BackMiddleware<T : BuzzVideoAppStateContainer> : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        if (action is ScreenAction.ClickBackBtn) {
            action.activity.finish()
        }
    }
}
