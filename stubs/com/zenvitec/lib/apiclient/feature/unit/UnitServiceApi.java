// Stand-in for the com.zenvitec SDK class UnitServiceApi (absent): holds what it is built with.
package com.zenvitec.lib.apiclient.feature.unit;

import retrofit2.Retrofit;

public class UnitServiceApi {
    private final Retrofit retrofit;

    public UnitServiceApi(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
