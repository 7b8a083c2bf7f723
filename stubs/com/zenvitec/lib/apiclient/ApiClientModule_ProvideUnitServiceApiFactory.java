// Stand-in for the Dagger-generated factory of ApiClientModule.provideUnitServiceApi (absent): calls the module on each get().
package com.zenvitec.lib.apiclient;

import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiClientModule_ProvideUnitServiceApiFactory implements Factory<UnitServiceApi> {
    private final ApiClientModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiClientModule_ProvideUnitServiceApiFactory(ApiClientModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UnitServiceApi get() {
        return provideUnitServiceApi(module, retrofitProvider.get());
    }

    public static ApiClientModule_ProvideUnitServiceApiFactory create(ApiClientModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiClientModule_ProvideUnitServiceApiFactory(module, retrofitProvider);
    }

    public static UnitServiceApi provideUnitServiceApi(ApiClientModule module, Retrofit retrofit) {
        return module.provideUnitServiceApi(retrofit);
    }
}
