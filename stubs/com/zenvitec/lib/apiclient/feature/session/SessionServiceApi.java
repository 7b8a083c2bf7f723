// Stand-in for the com.zenvitec SDK class SessionServiceApi (absent): holds what it is built with.
package com.zenvitec.lib.apiclient.feature.session;

import retrofit2.Retrofit;

public class SessionServiceApi {
    private final Retrofit retrofit;

    public SessionServiceApi(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
