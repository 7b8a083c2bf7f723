/*
 * Dagger factory that turns an AdFitAdLoader into a Single of SdkRenderer by delegating to
 * AdFitRendererModule.INSTANCE. get resolves the loader from its provider on every call, while the
 * static provideAdFitAdRenderer lets a caller that already holds a loader skip the provider, as
 * the generated component does.
 */
package com.zenvitec.adnadloader.di;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitAdRendererFactory implements Factory<Single<SdkRenderer>> {
  public final Provider<AdFitAdLoader> loaderProvider;

  public AdFitRendererModule_ProvideAdFitAdRendererFactory(
      Provider<AdFitAdLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public Single<SdkRenderer> get() {
    return provideAdFitAdRenderer(loaderProvider.get());
  }

  public static AdFitRendererModule_ProvideAdFitAdRendererFactory create(
      Provider<AdFitAdLoader> loaderProvider) {
    return new AdFitRendererModule_ProvideAdFitAdRendererFactory(loaderProvider);
  }

  public static Single<SdkRenderer> provideAdFitAdRenderer(AdFitAdLoader loader) {
    // A null result from the module is never returned; checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(AdFitRendererModule.INSTANCE.provideAdFitAdRenderer(loader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
