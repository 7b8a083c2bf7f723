// Stand-in for the com.zenvitec API client library's Dagger module (absent).
package com.zenvitec.lib.apiclient;

import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi;

import retrofit2.Retrofit;

public class ApiClientModule {
    public SessionServiceApi provideSessionServiceApi(Retrofit retrofit) {
        return new SessionServiceApi(retrofit);
    }

    public UnitServiceApi provideUnitServiceApi(Retrofit retrofit) {
        return new UnitServiceApi(retrofit);
    }
}
