/*
 * Turns a Retrofit into a VideoEventServiceApi by delegating to the base module's
 * provideVideoEventHttpClient. The instance path (get) and the static provideVideoEventHttpClient
 * share one body, so a caller that already holds a Retrofit can skip the provider.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a VideoEventServiceApi from the Retrofit provider. Each get() resolves the Retrofit and calls the
 * module again, so this class keeps no instance.
 */
public final class BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory implements Factory<VideoEventServiceApi> {
  /**
   * This provider is asked once per get(), so each service object is built on whatever Retrofit
   * the provider yields at that moment.
   */
  public final Provider<Retrofit> httpClientProvider;

  public BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory(
      Provider<Retrofit> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public VideoEventServiceApi get() {
    return provideVideoEventHttpClient(httpClientProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory create(
      Provider<Retrofit> httpClientProvider) {
    return new BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory(httpClientProvider);
  }

  public static VideoEventServiceApi provideVideoEventHttpClient(Retrofit httpClient) {
    // The result must not be null; a null from the module becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(BuzzAdBenefitBaseModule.INSTANCE.provideVideoEventHttpClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
