package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n.u;

/**
 * Builds a BaseRewardServiceApi from the `u` provider. Each get() resolves `u` and calls the
 * module again, so this class caches nothing.
 */
public final class BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory implements Factory<BaseRewardServiceApi> {
  public final Provider<u> httpClientProvider;

  public BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory(Provider<u> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    return provideBaseRewardHttpClient(httpClientProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory create(
      Provider<u> httpClientProvider) {
    return new BuzzAdBenefitModule_ProvideBaseRewardHttpClientFactory(httpClientProvider);
  }

  /**
   * A null from the module throws NullPointerException here rather than reaching the caller.
   */
  public static BaseRewardServiceApi provideBaseRewardHttpClient(u httpClient) {
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.provideBaseRewardHttpClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
