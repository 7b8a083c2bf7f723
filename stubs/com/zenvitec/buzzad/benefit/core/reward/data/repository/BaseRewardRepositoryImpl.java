// Stand-in for the com.zenvitec SDK class BaseRewardRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.reward.data.repository;

import com.zenvitec.buzzad.benefit.core.reward.data.source.remote.BaseRewardDataSourceRetrofit;

public class BaseRewardRepositoryImpl {
    private final BaseRewardDataSourceRetrofit dataSource;

    public BaseRewardRepositoryImpl(BaseRewardDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }
}
