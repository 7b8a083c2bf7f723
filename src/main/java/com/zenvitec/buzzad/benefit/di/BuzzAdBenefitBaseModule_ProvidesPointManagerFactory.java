/*
 * Gives the Dagger graph a PointManager by taking the BuzzAdBenefitCore from its provider and
 * passing it to the base module's providesPointManager, once per get() with no caching.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.point.PointManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitBaseModule_ProvidesPointManagerFactory implements Factory<PointManager> {
  public final Provider<BuzzAdBenefitCore> coreProvider;

  public BuzzAdBenefitBaseModule_ProvidesPointManagerFactory(Provider<BuzzAdBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public PointManager get() {
    return providesPointManager(coreProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvidesPointManagerFactory create(
      Provider<BuzzAdBenefitCore> coreProvider) {
    return new BuzzAdBenefitBaseModule_ProvidesPointManagerFactory(coreProvider);
  }

  public static PointManager providesPointManager(BuzzAdBenefitCore buzzAdBenefitCore) {
    // No checkNotNull wraps this call, unlike most sibling factories, so whatever the module
    // returns, null included, goes straight back to the caller.
    return BuzzAdBenefitBaseModule.INSTANCE.providesPointManager(buzzAdBenefitCore);
  }
}
