// Stand-in for the com.zenvitec SDK's push Retrofit holder (absent): the push config requests are answered by the one
// local ad source (network "zenvitec-push", keyed by the request's app id), whose entry is the JSON body
// ({"configs": [{"title", "description", "schedule_hour_minute": "09:00", "icon"}]}); no entry answers 404.
package com.zenvitec.buzzad.benefit.presentation.notification.domain;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stub.ads.LocalAdSource;

public final class Injection {
    private static Retrofit retrofit;

    private Injection() {
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-push", chain.request().url().queryParameter("app_id"));
                boolean found = answer != null && answer.isAd();
                return new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(found ? 200 : 404)
                        .message(found ? "OK" : "Not Found")
                        .body(ResponseBody.create(MediaType.get("application/json"),
                                found ? answer.entry.toString() : "{}"))
                        .build();
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuzzAdBenefitCore.getBaseUrl())
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
