// Stand-in for the com.zenvitec SDK's BaseRewardUseCase.fetchFeedBaseReward (absent): the feed unit's base reward,
// read from the local ad source (stub.ads.LocalAdSource, network "zenvitec-feed", field "baseReward"; none is 0).
@file:JvmName("FeedBaseReward")
package com.zenvitec.buzzad.benefit.core.reward.domain

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import io.reactivex.Single
import stub.ads.LocalAdSource

fun BaseRewardUseCase.fetchFeedBaseReward(
    userId: String,
    adId: String,
    userDeviceId: Long?,
    feedUnitId: String
): Single<BaseReward> = Single.fromCallable {
    val answer = LocalAdSource.request("zenvitec-feed", feedUnitId)
    if (answer != null && !answer.isAd) {
        throw IllegalStateException("${answer.errorCode} ${answer.errorMessage}")
    }
    BaseReward(answer?.entry?.optInt("baseReward", 0) ?: 0)
}
