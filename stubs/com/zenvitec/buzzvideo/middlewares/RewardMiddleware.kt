// Stand-in for the com.zenvitec video SDK's reward middleware (absent): reports the time left until the reward, and
// asks for the reward when a video that was not yet taken part in has played to the end.
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.VideoRewardEventListener
import com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.CampaignAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.RewardEvents
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import io.reactivex.android.schedulers.AndroidSchedulers

class RewardMiddleware<T : BuzzVideoAppStateContainer>(
    private val context: Context,
    private val rewardPostbackUsecase: RequestRewardPostbackUsecase,
    private val rewardEventListener: VideoRewardEventListener,
) : Middleware<T> {
    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        next.dispatch(action)
        val campaign = store.state.buzzVideoState().campaignState
        when (action) {
            is VideoAction.Progress -> store.dispatch(RewardEvents.RewardProgressLeftTimeChanged)
            is VideoAction.Completed -> if (!campaign.isParticipated) {
                rewardPostbackUsecase.request(campaign.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ rewarded ->
                        if (rewarded) store.dispatch(CampaignAction.SetIsParticipated(true))
                        rewardEventListener.onRewarded(rewarded)
                    }, { rewardEventListener.onRewarded(false) })
            }
            else -> {}
        }
    }
}
