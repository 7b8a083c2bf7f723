// Stand-in for the Dagger-generated factory of ApiClientModule.provideSessionServiceApi (absent): calls the module on each get().
package com.zenvitec.lib.apiclient;

import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiClientModule_ProvideSessionServiceApiFactory implements Factory<SessionServiceApi> {
    private final ApiClientModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiClientModule_ProvideSessionServiceApiFactory(ApiClientModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SessionServiceApi get() {
        return provideSessionServiceApi(module, retrofitProvider.get());
    }

    public static ApiClientModule_ProvideSessionServiceApiFactory create(ApiClientModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiClientModule_ProvideSessionServiceApiFactory(module, retrofitProvider);
    }

    public static SessionServiceApi provideSessionServiceApi(ApiClientModule module, Retrofit retrofit) {
        return module.provideSessionServiceApi(retrofit);
    }
}
