// Stand-in for the com.zenvitec SDK's base reward server API (absent): built from the SDK's Retrofit.
package com.zenvitec.buzzad.benefit.core.network;

import retrofit2.Retrofit;

public class BaseRewardServiceApi {
    private final Retrofit retrofit;

    public BaseRewardServiceApi(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
