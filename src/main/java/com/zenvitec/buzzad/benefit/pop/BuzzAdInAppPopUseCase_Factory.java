/*
 * Supplies BuzzAdInAppPopUseCase objects to Dagger from a String provider. Each get() reads the
 * provider again and passes that value as the unit id, so every call returns a new use case, which
 * may hold a different id.
 */
package com.zenvitec.buzzad.benefit.pop;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzAdInAppPopUseCase_Factory implements Factory<BuzzAdInAppPopUseCase> {
  private final Provider<String> stringProvider;

  public BuzzAdInAppPopUseCase_Factory(Provider<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public BuzzAdInAppPopUseCase get() {
    // The provider is read on each call, not once when the factory is built.
    return newInstance(stringProvider.get());
  }

  public static BuzzAdInAppPopUseCase_Factory create(Provider<String> stringProvider) {
    return new BuzzAdInAppPopUseCase_Factory(stringProvider);
  }

  public static BuzzAdInAppPopUseCase newInstance(String unitId) {
    return new BuzzAdInAppPopUseCase(unitId);
  }
}
