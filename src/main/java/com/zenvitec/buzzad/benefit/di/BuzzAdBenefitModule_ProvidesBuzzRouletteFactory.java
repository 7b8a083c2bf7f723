/*
 * Provides an SdkFeedGame by passing a BuzzRouletteInteractor to the main module's
 * providesBuzzRoulette. The interactor is the only input and is resolved on every get().
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvidesBuzzRouletteFactory implements Factory<SdkFeedGame> {
  /**
   * This holds only the source of the interactor; the factory keeps no game object between calls.
   */
  public final Provider<BuzzRouletteInteractor> interactorProvider;

  public BuzzAdBenefitModule_ProvidesBuzzRouletteFactory(
      Provider<BuzzRouletteInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SdkFeedGame get() {
    return providesBuzzRoulette(interactorProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesBuzzRouletteFactory create(
      Provider<BuzzRouletteInteractor> interactorProvider) {
    return new BuzzAdBenefitModule_ProvidesBuzzRouletteFactory(interactorProvider);
  }

  public static SdkFeedGame providesBuzzRoulette(BuzzRouletteInteractor buzzRouletteInteractor) {
    // The SdkFeedGame is checked for null, so a null from the module throws NullPointerException
    // with this message instead of being injected.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.providesBuzzRoulette(buzzRouletteInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
