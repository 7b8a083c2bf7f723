/*
 * Turns the BuzzAdBenefitConfig into a NavigateCommand through the main module's
 * provideNavigateToFeedCommand, resolving the config provider on each get() and caching nothing.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideNavigateToFeedCommandFactory implements Factory<NavigateCommand> {
  public final Provider<BuzzAdBenefitConfig> configProvider;

  public BuzzAdBenefitModule_ProvideNavigateToFeedCommandFactory(
      Provider<BuzzAdBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public NavigateCommand get() {
    return provideNavigateToFeedCommand(configProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideNavigateToFeedCommandFactory create(
      Provider<BuzzAdBenefitConfig> configProvider) {
    return new BuzzAdBenefitModule_ProvideNavigateToFeedCommandFactory(configProvider);
  }

  public static NavigateCommand provideNavigateToFeedCommand(BuzzAdBenefitConfig buzzAdBenefitConfig) {
    // The result is returned unchecked, so a null command from the module passes through to the
    // injection site, and callers of get() must allow for it.
    return BuzzAdBenefitModule.INSTANCE.provideNavigateToFeedCommand(buzzAdBenefitConfig);
  }
}
