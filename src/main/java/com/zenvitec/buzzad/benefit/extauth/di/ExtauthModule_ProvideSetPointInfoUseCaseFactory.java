/*
 * Supplies the SetPointInfoUsecase that ExternalAuthViewModel receives, taking it from
 * ExtauthModule.INSTANCE with no inputs of its own.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideSetPointInfoUseCaseFactory implements Factory<SetPointInfoUsecase> {
  @Override
  public SetPointInfoUsecase get() {
    return provideSetPointInfoUseCase();
  }

  public static ExtauthModule_ProvideSetPointInfoUseCaseFactory create() {
    // Returns the one holder-kept factory rather than a new object each time; one is enough
    // because it has no fields, and each get still asks the module again.
    return InstanceHolder.getInstance();
  }

  public static SetPointInfoUsecase provideSetPointInfoUseCase() {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // use case.
    return Preconditions.checkNotNull(ExtauthModule.INSTANCE.provideSetPointInfoUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final ExtauthModule_ProvideSetPointInfoUseCaseFactory INSTANCE = new ExtauthModule_ProvideSetPointInfoUseCaseFactory();

    public static ExtauthModule_ProvideSetPointInfoUseCaseFactory getInstance() {
      return INSTANCE;
    }
  }
}
