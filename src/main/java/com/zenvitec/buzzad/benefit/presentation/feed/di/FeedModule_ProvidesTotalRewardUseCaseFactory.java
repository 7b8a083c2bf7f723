package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;

import e.c.c_2;
import e.c.f_2;

import g.a.a;

/**
 * Needs both the config and the loader manager. get() reads both providers on every call, config
 * first.
 */
public final class FeedModule_ProvidesTotalRewardUseCaseFactory
    implements c_2<TotalRewardUseCase> {
  public final FeedModule feedModule;

  public final a<FeedConfig> feedConfigProvider;

  public final a<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  public FeedModule_ProvidesTotalRewardUseCaseFactory(
      FeedModule feedModule,
      a<FeedConfig> feedConfigProvider,
      a<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    this.feedModule = feedModule;
    this.feedConfigProvider = feedConfigProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
  }

  @Override
  public TotalRewardUseCase get() {
    return providesTotalRewardUseCase(
        feedModule, feedConfigProvider.get(), feedItemLoaderManagerProvider.get());
  }

  public static FeedModule_ProvidesTotalRewardUseCaseFactory create(
      FeedModule feedModule,
      a<FeedConfig> feedConfigProvider,
      a<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
    return new FeedModule_ProvidesTotalRewardUseCaseFactory(
        feedModule, feedConfigProvider, feedItemLoaderManagerProvider);
  }

  public static TotalRewardUseCase providesTotalRewardUseCase(
      FeedModule instance,
      FeedConfig feedConfig,
      FeedItemLoaderManager feedItemLoaderManager) {
    // The component calls this static method directly, with the loader manager its own provider
    // returns, so get() is bypassed. The module method must not return null, as the message
    // states.
    return f_2.c(
        instance.providesTotalRewardUseCase(feedConfig, feedItemLoaderManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
