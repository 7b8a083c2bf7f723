/*
 * Produces a BuzzAdBenefitBaseComponent, the type that the use-case and point-manager factories in
 * this package take as input. It builds it from four inputs: a Context, a String passed on as the
 * app package, the BuzzAdBenefitConfig and a Retrofit. Each get() resolves all four providers and
 * calls the module's provideBaseComponent again, so any reuse of a component depends on how this
 * factory is scoped from outside.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuzzAdBenefitModule_ProvideBaseComponentFactory implements Factory<BuzzAdBenefitBaseComponent> {
  public final Provider<Context> contextProvider;

  /**
   * Its value reaches the module as the appPackage argument.
   */
  public final Provider<String> stringProvider;

  public final Provider<BuzzAdBenefitConfig> configProvider;

  public final Provider<Retrofit> httpClientProvider;

  public BuzzAdBenefitModule_ProvideBaseComponentFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<BuzzAdBenefitConfig> configProvider,
      Provider<Retrofit> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public BuzzAdBenefitBaseComponent get() {
    // All four providers are resolved in declaration order before the module is called, so a
    // provider that throws stops the build before the module sees any input.
    return provideBaseComponent(contextProvider.get(), stringProvider.get(), configProvider.get(), httpClientProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBaseComponentFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<BuzzAdBenefitConfig> configProvider, Provider<Retrofit> httpClientProvider) {
    return new BuzzAdBenefitModule_ProvideBaseComponentFactory(contextProvider, stringProvider, configProvider, httpClientProvider);
  }

  public static BuzzAdBenefitBaseComponent provideBaseComponent(Context applicationContext,
      String appPackage, BuzzAdBenefitConfig buzzAdBenefitConfig, Retrofit httpClient) {
    // A null component from the module is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.provideBaseComponent(applicationContext, appPackage, buzzAdBenefitConfig, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
