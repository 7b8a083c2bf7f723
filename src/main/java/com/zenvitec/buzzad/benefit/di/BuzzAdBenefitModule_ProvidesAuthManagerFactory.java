/*
 * Supplies an AuthManager by taking the BuzzAdBenefitCore from its provider and passing it to the
 * main module's providesAuthManager, once per get().
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvidesAuthManagerFactory implements Factory<AuthManager> {
  /**
   * This provider is asked on every get(), so each AuthManager is built from whatever core it
   * hands out at that moment.
   */
  public final Provider<BuzzAdBenefitCore> coreProvider;

  public BuzzAdBenefitModule_ProvidesAuthManagerFactory(Provider<BuzzAdBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public AuthManager get() {
    return providesAuthManager(coreProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesAuthManagerFactory create(
      Provider<BuzzAdBenefitCore> coreProvider) {
    return new BuzzAdBenefitModule_ProvidesAuthManagerFactory(coreProvider);
  }

  public static AuthManager providesAuthManager(BuzzAdBenefitCore buzzAdBenefitCore) {
    // Here the result is checked: a null AuthManager throws NullPointerException with this
    // message, unlike the two point-manager factories, which return unchecked.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.providesAuthManager(buzzAdBenefitCore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
