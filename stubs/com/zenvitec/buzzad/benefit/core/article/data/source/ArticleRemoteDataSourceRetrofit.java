// Stand-in for the com.zenvitec SDK class ArticleRemoteDataSourceRetrofit (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.article.data.source;

import android.content.Context;
import retrofit2.Retrofit;

public class ArticleRemoteDataSourceRetrofit {
    private final Context context;
    private final String appId;
    private final Retrofit retrofit;

    public ArticleRemoteDataSourceRetrofit(Context context, String appId, Retrofit retrofit) {
        this.context = context;
        this.appId = appId;
        this.retrofit = retrofit;
    }
}
