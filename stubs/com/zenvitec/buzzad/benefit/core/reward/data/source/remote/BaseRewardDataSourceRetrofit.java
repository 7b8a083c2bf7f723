// Stand-in for the com.zenvitec SDK class BaseRewardDataSourceRetrofit (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.reward.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;

public class BaseRewardDataSourceRetrofit {
    private final BaseRewardServiceApi api;

    public BaseRewardDataSourceRetrofit(BaseRewardServiceApi api) {
        this.api = api;
    }
}
