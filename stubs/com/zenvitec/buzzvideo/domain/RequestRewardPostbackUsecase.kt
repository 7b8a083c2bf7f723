// Stand-in for the com.zenvitec video SDK's reward postback use case (absent): asks for the reward of a watched video.
package com.zenvitec.buzzvideo.domain

import io.reactivex.Single

fun interface RequestRewardPostbackUsecase {
    fun request(campaignId: Long): Single<Boolean>
}
