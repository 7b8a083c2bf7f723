// Stand-in for the com.zenvitec video SDK's tracking middleware (absent): reports start and end of a campaign's video.
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction

class TrackerMiddleware<T : BuzzVideoAppStateContainer>(
    private val eventUrlsUsecase: RequestEventUrlsUsecase,
) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        val wasStarted = store.state.buzzVideoState().videoState.isStarted
        next.dispatch(action)
        val campaignId = store.state.buzzVideoState().campaignState.id
        val event = when (action) {
            is VideoAction.Started -> if (wasStarted) null else "video_start"
            is VideoAction.Completed -> "video_complete"
            else -> null
        }
        event?.let { eventUrlsUsecase.request(campaignId, it).onErrorComplete().subscribe() }
    }
}
