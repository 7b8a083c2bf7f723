/*
 * Dagger factory that builds an AdFitAdLoader from an AdFitNativeAdRequest and an
 * AdFitNativeAdLoader, each drawn from its own Provider. get pulls both values and hands them to
 * newInstance, so every get call asks each provider again and returns a new AdFitAdLoader.
 */
package com.zenvitec.adnadloader.adfit;

import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdFitAdLoader_Factory implements Factory<AdFitAdLoader> {
  public final Provider<AdFitNativeAdRequest> requestProvider;

  public final Provider<AdFitNativeAdLoader> loaderProvider;

  public AdFitAdLoader_Factory(Provider<AdFitNativeAdRequest> requestProvider,
      Provider<AdFitNativeAdLoader> loaderProvider) {
    this.requestProvider = requestProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public AdFitAdLoader get() {
    // Java evaluates arguments left to right, so the request provider is read before the loader
    // provider, in the constructor's argument order.
    return newInstance(requestProvider.get(), loaderProvider.get());
  }

  public static AdFitAdLoader_Factory create(
      Provider<AdFitNativeAdRequest> requestProvider, Provider<AdFitNativeAdLoader> loaderProvider) {
    return new AdFitAdLoader_Factory(requestProvider, loaderProvider);
  }

  public static AdFitAdLoader newInstance(AdFitNativeAdRequest request, AdFitNativeAdLoader loader) {
    return new AdFitAdLoader(request, loader);
  }
}
