/*
 * Adapts FeedModule's TotalRewardUseCase provider method to Dagger's Factory interface, reading a
 * FeedConfig and a FeedItemLoaderManager from providers on every get(). DaggerFeedComponent does
 * not create this factory. It calls the static method with its stored config and the loader from
 * its cached provider.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesTotalRewardUseCaseFactory
    implements Factory<TotalRewardUseCase> {
  public final FeedModule feedModule;

  public final Provider<FeedConfig> feedConfigProvider;

  public final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  public FeedModule_ProvidesTotalRewardUseCaseFactory(
      FeedModule feedModule,
      Provider<FeedConfig> feedConfigProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    this.feedModule = feedModule;
    this.feedConfigProvider = feedConfigProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
  }

  @Override
  public TotalRewardUseCase get() {
    // Both providers are read before the module method runs. If the loader provider is a
    // DoubleCheck that has not been used yet, this is the point where the loader gets created.
    return providesTotalRewardUseCase(
        feedModule, feedConfigProvider.get(), feedItemLoaderManagerProvider.get());
  }

  public static FeedModule_ProvidesTotalRewardUseCaseFactory create(
      FeedModule feedModule,
      Provider<FeedConfig> feedConfigProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    return new FeedModule_ProvidesTotalRewardUseCaseFactory(
        feedModule, feedConfigProvider, feedItemLoaderManagerProvider);
  }

  public static TotalRewardUseCase providesTotalRewardUseCase(
      FeedModule instance,
      FeedConfig feedConfig,
      FeedItemLoaderManager feedItemLoaderManager) {
    // A null from instance.providesTotalRewardUseCase makes checkNotNull throw
    // NullPointerException with the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.providesTotalRewardUseCase(feedConfig, feedItemLoaderManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
