// Stand-in for the com.zenvitec SDK class BaseRewardUseCase (absent): a feed unit's base reward and its claim, answered
// by the local ad source (stub.ads.LocalAdSource, network "zenvitec-feed"; an error entry fails the claim).
package com.zenvitec.buzzad.benefit.core.reward.domain;

import com.zenvitec.buzzad.benefit.core.reward.data.repository.BaseRewardRepositoryImpl;

public class BaseRewardUseCase {
    private final String appId;
    private final BaseRewardRepositoryImpl repository;

    public BaseRewardUseCase(String appId, BaseRewardRepositoryImpl repository) {
        this.appId = appId;
        this.repository = repository;
    }

    public io.reactivex.Single<com.zenvitec.buzzad.benefit.core.models.BaseReward> fetchFeedBaseReward(
            String userId, String adId, Long userDeviceId, String feedUnitId) {
        return FeedBaseReward.fetchFeedBaseReward(this, userId, adId, userDeviceId, feedUnitId);
    }

    public io.reactivex.Completable requestBaseReward(String userId, String adId, Long userDeviceId, String unitId,
                                                      com.zenvitec.buzzad.benefit.core.models.BaseReward baseReward) {
        return io.reactivex.Completable.fromAction(() -> {
            stub.ads.LocalAdSource.Answer answer = stub.ads.LocalAdSource.request("zenvitec-feed", unitId);
            if (answer != null && !answer.isAd()) {
                throw new IllegalStateException(answer.errorCode + " " + answer.errorMessage);
            }
        });
    }
}
