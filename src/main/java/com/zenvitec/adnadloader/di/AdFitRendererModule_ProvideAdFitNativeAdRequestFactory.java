/*
 * Dagger factory that derives an AdFitNativeAdRequest from the AdnAdLoadData alone, by delegating
 * to AdFitRendererModule.INSTANCE. get reads the data provider anew on every call, and the static
 * method lets the component pass data it already holds.
 */
package com.zenvitec.adnadloader.di;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitNativeAdRequestFactory implements Factory<AdFitNativeAdRequest> {
  public final Provider<AdnAdLoadData> dataProvider;

  public AdFitRendererModule_ProvideAdFitNativeAdRequestFactory(
      Provider<AdnAdLoadData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AdFitNativeAdRequest get() {
    return provideAdFitNativeAdRequest(dataProvider.get());
  }

  public static AdFitRendererModule_ProvideAdFitNativeAdRequestFactory create(
      Provider<AdnAdLoadData> dataProvider) {
    return new AdFitRendererModule_ProvideAdFitNativeAdRequestFactory(dataProvider);
  }

  public static AdFitNativeAdRequest provideAdFitNativeAdRequest(AdnAdLoadData data) {
    // If the module returns null, this throws a NullPointerException with the message below rather
    // than letting null reach AdFitAdLoader.
    return Preconditions.checkNotNull(AdFitRendererModule.INSTANCE.provideAdFitNativeAdRequest(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
