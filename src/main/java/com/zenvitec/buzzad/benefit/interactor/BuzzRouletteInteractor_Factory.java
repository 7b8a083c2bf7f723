/*
 * Supplies BuzzRouletteInteractor objects to Dagger. create() returns one shared factory held in a
 * lazily loaded holder class, and each get() builds a new interactor with no arguments.
 */
package com.zenvitec.buzzad.benefit.interactor;

import dagger.internal.Factory;

public final class BuzzRouletteInteractor_Factory implements Factory<BuzzRouletteInteractor> {
  @Override
  public BuzzRouletteInteractor get() {
    return newInstance();
  }

  public static BuzzRouletteInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuzzRouletteInteractor newInstance() {
    return new BuzzRouletteInteractor();
  }

  /**
   * The JVM sets up INSTANCE the first time create() touches this class, so the factory is built
   * once.
   */
  private static final class InstanceHolder {
    private static final BuzzRouletteInteractor_Factory INSTANCE = new BuzzRouletteInteractor_Factory();
  }
}
