package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n.u;

/**
 * Builds a VideoEventServiceApi from the `u` provider. Each get() resolves `u` and calls the
 * module again, so this class keeps no instance.
 */
public final class BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory implements Factory<VideoEventServiceApi> {
  public final Provider<u> httpClientProvider;

  public BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory(
      Provider<u> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public VideoEventServiceApi get() {
    return provideVideoEventHttpClient(httpClientProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory create(
      Provider<u> httpClientProvider) {
    return new BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory(httpClientProvider);
  }

  /**
   * A null from the module throws NullPointerException here rather than reaching the caller.
   */
  public static VideoEventServiceApi provideVideoEventHttpClient(u httpClient) {
    return Preconditions.checkNotNull(BuzzAdBenefitBaseModule.INSTANCE.provideVideoEventHttpClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
