/*
 * Exposes a String drawn from the BuzzAdBenefitConfig through the main module's provideFeedUnitId,
 * so the value can be injected on its own without the whole config.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideFeedUnitIdFactory implements Factory<String> {
  public final Provider<BuzzAdBenefitConfig> configProvider;

  public BuzzAdBenefitModule_ProvideFeedUnitIdFactory(Provider<BuzzAdBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideFeedUnitId(configProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideFeedUnitIdFactory create(
      Provider<BuzzAdBenefitConfig> configProvider) {
    return new BuzzAdBenefitModule_ProvideFeedUnitIdFactory(configProvider);
  }

  public static String provideFeedUnitId(BuzzAdBenefitConfig config) {
    // There is no null check here: if the module returns null for this config, get() hands back
    // null.
    return BuzzAdBenefitModule.INSTANCE.provideFeedUnitId(config);
  }
}
