package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;

import e.c.c_2;
import e.c.f_2;

import g.a.a;

/**
 * get() reads unitManagerProvider on every call. The component builds this factory once, in
 * initialize, and keeps it behind feedItemLoaderManagerProvider.
 */
public final class FeedModule_ProvidesFeedItemLoaderManagerFactory
    implements c_2<FeedItemLoaderManager> {
  public final FeedModule feedModule;

  public final a<UnitManager> unitManagerProvider;

  public FeedModule_ProvidesFeedItemLoaderManagerFactory(
      FeedModule feedModule, a<UnitManager> unitManagerProvider) {
    this.feedModule = feedModule;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public FeedItemLoaderManager get() {
    return providesFeedItemLoaderManager(feedModule, unitManagerProvider.get());
  }

  public static FeedModule_ProvidesFeedItemLoaderManagerFactory create(
      FeedModule feedModule, a<UnitManager> unitManagerProvider) {
    return new FeedModule_ProvidesFeedItemLoaderManagerFactory(
        feedModule, unitManagerProvider);
  }

  public static FeedItemLoaderManager providesFeedItemLoaderManager(
      FeedModule instance, UnitManager unitManager) {
    // The module method must not return null here, as the message passed to f_2.c states.
    return f_2.c(
        instance.providesFeedItemLoaderManager(unitManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
