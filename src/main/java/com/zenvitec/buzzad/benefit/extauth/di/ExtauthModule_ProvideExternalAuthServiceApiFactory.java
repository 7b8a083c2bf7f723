/*
 * Builds the ExternalAuthServiceApi from three session use cases, reset, cache and load, which the
 * module takes together. The instance form holds one provider for each and resolves all three on
 * every get. The static provideExternalAuthServiceApi takes ready instances, and the component
 * calls it when it wires objects by hand.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtauthModule_ProvideExternalAuthServiceApiFactory implements Factory<ExternalAuthServiceApi> {
  public final Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  public final Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider;

  public final Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider;

  public ExtauthModule_ProvideExternalAuthServiceApiFactory(
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider,
      Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider) {
    this.resetSessionUseCaseProvider = resetSessionUseCaseProvider;
    this.cacheSessionUseCaseProvider = cacheSessionUseCaseProvider;
    this.loadSessionUseCaseProvider = loadSessionUseCaseProvider;
  }

  @Override
  public ExternalAuthServiceApi get() {
    // All three providers are resolved on each call and nothing is kept between calls, so two APIs
    // share use case objects only if those providers hand back the same ones.
    return provideExternalAuthServiceApi(resetSessionUseCaseProvider.get(), cacheSessionUseCaseProvider.get(), loadSessionUseCaseProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthServiceApiFactory create(
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider,
      Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider) {
    return new ExtauthModule_ProvideExternalAuthServiceApiFactory(resetSessionUseCaseProvider, cacheSessionUseCaseProvider, loadSessionUseCaseProvider);
  }

  public static ExternalAuthServiceApi provideExternalAuthServiceApi(
      ResetExternalAuthSessionUseCase reasuc, CacheExternalAuthSessionUseCase ceasuc,
      LoadExternalAuthSessionUseCase leasuc) {
    // The module's result is checked before it is returned: a null API throws a
    // NullPointerException with this message instead of reaching the datasources.
    return Preconditions.checkNotNull(ExtauthModule.INSTANCE.provideExternalAuthServiceApi(reasuc, ceasuc, leasuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
