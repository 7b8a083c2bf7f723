/*
 * Hands out the BuzzAdBenefitCore from the main module's provideCore, which takes no inputs.
 * Because the factory holds no state, create() returns one shared instance from InstanceHolder
 * instead of allocating a new one.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvideCoreFactory implements Factory<BuzzAdBenefitCore> {
  @Override
  public BuzzAdBenefitCore get() {
    return provideCore();
  }

  public static BuzzAdBenefitModule_ProvideCoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BuzzAdBenefitCore provideCore() {
    // A null from provideCore raises NullPointerException with this message.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.provideCore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built the first time this holder class is touched, and the JVM's class
   * initialization makes that happen exactly once across threads.
   */
  public static final class InstanceHolder {
    public static final BuzzAdBenefitModule_ProvideCoreFactory INSTANCE = new BuzzAdBenefitModule_ProvideCoreFactory();

    public static BuzzAdBenefitModule_ProvideCoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
