// Stand-in for the com.zenvitec SDK's reward repository (absent): reward requests go to the reward data source.
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import io.reactivex.Single;

public class RewardRepositoryImpl {
    private final RewardDataSourceRetrofit dataSource;

    public RewardRepositoryImpl(RewardDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }

    public Single<String> requestReward(String unitId, Ad ad) {
        return dataSource.requestReward(unitId, ad);
    }
}
