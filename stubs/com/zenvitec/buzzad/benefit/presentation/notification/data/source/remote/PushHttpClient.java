// Stand-in for the com.zenvitec SDK's push config HTTP interface (absent): the Retrofit call for the push schedule.
package com.zenvitec.buzzad.benefit.presentation.notification.data.source.remote;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PushHttpClient {
    @GET("push/config")
    Call<PushRemoteConfig> fetchConfig(@QueryMap Map<String, String> params);
}
