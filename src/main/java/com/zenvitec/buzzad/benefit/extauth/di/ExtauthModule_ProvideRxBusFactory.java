/*
 * Supplies the RxBus from ExtauthModule.INSTANCE; the factory holds no state, so create always
 * returns one shared factory object kept in InstanceHolder.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.lib.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideRxBusFactory implements Factory<RxBus> {
  @Override
  public RxBus get() {
    return provideRxBus();
  }

  public static ExtauthModule_ProvideRxBusFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RxBus provideRxBus() {
    return Preconditions.checkNotNull(ExtauthModule.INSTANCE.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * As a nested class, the holder is initialized by the JVM, and INSTANCE built, only on first
   * access, and class initialization guards against concurrent creation.
   */
  public static final class InstanceHolder {
    public static final ExtauthModule_ProvideRxBusFactory INSTANCE = new ExtauthModule_ProvideRxBusFactory();

    public static ExtauthModule_ProvideRxBusFactory getInstance() {
      return INSTANCE;
    }
  }
}
