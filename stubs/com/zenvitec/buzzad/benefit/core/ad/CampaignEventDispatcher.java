// Stand-in for the com.zenvitec SDK's campaign event dispatcher (absent): impressions and reward requests of an ad.
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestConversionCheckUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardEventUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardUseCase;
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardErrorFactory;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import io.reactivex.Completable;
import io.reactivex.Single;

public class CampaignEventDispatcher {
    private final RequestEventUrlUseCase requestEventUrlUseCase;
    private final RequestRewardUseCase requestRewardUseCase;
    private final RequestRewardEventUseCase requestRewardEventUseCase;
    private final RequestConversionCheckUseCase requestConversionCheckUseCase;
    private final RewardErrorFactory rewardErrorFactory;

    public CampaignEventDispatcher(RequestEventUrlUseCase requestEventUrlUseCase,
                                   RequestRewardUseCase requestRewardUseCase,
                                   RequestRewardEventUseCase requestRewardEventUseCase,
                                   RequestConversionCheckUseCase requestConversionCheckUseCase,
                                   RewardErrorFactory rewardErrorFactory) {
        this.requestEventUrlUseCase = requestEventUrlUseCase;
        this.requestRewardUseCase = requestRewardUseCase;
        this.requestRewardEventUseCase = requestRewardEventUseCase;
        this.requestConversionCheckUseCase = requestConversionCheckUseCase;
        this.rewardErrorFactory = rewardErrorFactory;
    }

    public Completable dispatchImpression(String unitId, Ad ad) {
        return dispatchEvent("impression", unitId, ad);
    }

    public Completable dispatchClick(String unitId, Ad ad) {
        return dispatchEvent("click", unitId, ad);
    }

    public Completable dispatchEvent(String type, String unitId, Ad ad) {
        return requestEventUrlUseCase.execute(type, unitId, ad.getId());
    }

    /** Never fails: a failed request is a RewardResult too. */
    public Single<RewardResult> requestReward(String unitId, Ad ad) {
        return requestRewardUseCase.execute(unitId, ad)
                .map(rewardErrorFactory::create)
                .onErrorReturn(rewardErrorFactory::create);
    }
}
