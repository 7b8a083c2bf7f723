/*
 * Gives the Dagger graph a PointManager taken from a BuzzAdBenefitBaseComponent through the main
 * module's providesPointManager, resolving the component provider on each get(). The other
 * PointManager factory in this package instead builds one from BuzzAdBenefitCore through the base
 * module.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.point.PointManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvidesPointManagerFactory implements Factory<PointManager> {
  public final Provider<BuzzAdBenefitBaseComponent> componentProvider;

  public BuzzAdBenefitModule_ProvidesPointManagerFactory(
      Provider<BuzzAdBenefitBaseComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public PointManager get() {
    return providesPointManager(componentProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesPointManagerFactory create(
      Provider<BuzzAdBenefitBaseComponent> componentProvider) {
    return new BuzzAdBenefitModule_ProvidesPointManagerFactory(componentProvider);
  }

  public static PointManager providesPointManager(
      BuzzAdBenefitBaseComponent buzzAdBenefitBaseComponent) {
    // No null check wraps this call, so a null PointManager from the module is returned unchanged.
    return BuzzAdBenefitModule.INSTANCE.providesPointManager(buzzAdBenefitBaseComponent);
  }
}
