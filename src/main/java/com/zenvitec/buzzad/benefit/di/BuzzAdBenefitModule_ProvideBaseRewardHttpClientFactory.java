/*
 * Adapts a Retrofit into the BaseRewardServiceApi through the main module's
 * provideBaseRewardHttpClient, so reward code gets a service object without knowing how the client
 * is set up. The constructor and create() do the same thing, and the static provide method lets a
 * caller bypass the provider entirely.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a BaseRewardServiceApi from the Retrofit provider. Each get() resolves the Retrofit and calls the
 * module again, so this class caches nothing.
 */
public final class BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory implements Factory<BaseRewardServiceApi> {
  public final Provider<Retrofit> httpClientProvider;

  public BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory(Provider<Retrofit> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    return provideBaseRewardHttpClient(httpClientProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory create(
      Provider<Retrofit> httpClientProvider) {
    return new BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory(httpClientProvider);
  }

  public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit httpClient) {
    // A null service object from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.provideBaseRewardHttpClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
