// Stand-in for the com.zenvitec video SDK's loader middleware (absent): resolves a video tag to its media.
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction

class VideoLoaderMiddleware<T : BuzzVideoAppStateContainer>(
    private val context: Context,
    private val fetchVideoItemUsecase: RequestClickAndFetchVideoItemUsecase,
    private val authManager: VideoAuthManager,
) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        if (action is VideoAction.LoadFromTag) {
            fetchVideoItemUsecase.fetchMediaUrl(action.tag)
                .subscribe({ store.dispatch(VideoAction.Loaded(it)) }, { store.dispatch(VideoAction.Failed(it)) })
        }
    }
}
