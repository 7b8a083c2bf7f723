// Stand-in for the com.zenvitec SDK's video event server API (absent): built from the SDK's Retrofit.
package com.zenvitec.buzzad.benefit.core.network;

import retrofit2.Retrofit;

public class VideoEventServiceApi {
    private final Retrofit retrofit;

    public VideoEventServiceApi(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
