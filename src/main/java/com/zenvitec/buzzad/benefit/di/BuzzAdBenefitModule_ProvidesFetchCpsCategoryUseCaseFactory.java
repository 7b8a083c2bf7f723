/*
 * Derives a FetchCpsCategoryUseCase from a BuzzAdBenefitBaseComponent through the main module's
 * providesFetchCpsCategoryUseCase. Like the reward use-case factory, it takes only the component
 * provider and resolves it on each get().
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvidesFetchCpsCategoryUseCaseFactory implements Factory<FetchCpsCategoryUseCase> {
  /**
   * Whether successive use cases share one component depends on how this provider is scoped, not
   * on this factory.
   */
  public final Provider<BuzzAdBenefitBaseComponent> componentProvider;

  public BuzzAdBenefitModule_ProvidesFetchCpsCategoryUseCaseFactory(
      Provider<BuzzAdBenefitBaseComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FetchCpsCategoryUseCase get() {
    return providesFetchCpsCategoryUseCase(componentProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesFetchCpsCategoryUseCaseFactory create(
      Provider<BuzzAdBenefitBaseComponent> componentProvider) {
    return new BuzzAdBenefitModule_ProvidesFetchCpsCategoryUseCaseFactory(componentProvider);
  }

  public static FetchCpsCategoryUseCase providesFetchCpsCategoryUseCase(
      BuzzAdBenefitBaseComponent buzzAdBenefitBaseComponent) {
    // A null use case from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.providesFetchCpsCategoryUseCase(buzzAdBenefitBaseComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
