// Stand-in for the com.zenvitec SDK's reward data source (absent): posts a reward request to the campaign event API.
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import com.zenvitec.buzzad.benefit.core.ad.PostRewardParamBuilder;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;

import io.reactivex.Single;

public class RewardDataSourceRetrofit {
    private final CampaignEventServiceApi api;
    private final PostRewardParamBuilder paramBuilder;
    private final String appId;

    public RewardDataSourceRetrofit(CampaignEventServiceApi api, PostRewardParamBuilder paramBuilder, String appId) {
        this.api = api;
        this.paramBuilder = paramBuilder;
        this.appId = appId;
    }

    public Single<String> requestReward(String unitId, Ad ad) {
        return api.postReward(unitId, ad.getId(), paramBuilder.build(appId, unitId, ad));
    }
}
