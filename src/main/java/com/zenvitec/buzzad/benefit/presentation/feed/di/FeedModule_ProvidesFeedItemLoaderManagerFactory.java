/*
 * Adapts FeedModule's FeedItemLoaderManager provider method to Dagger's Factory interface. Each
 * get() reads a UnitManager from the provider and asks the module for a manager, so this factory
 * does no caching of its own. DaggerFeedComponent wraps the instance from create in
 * DoubleCheck.provider so that it builds once per component.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesFeedItemLoaderManagerFactory
    implements Factory<FeedItemLoaderManager> {
  public final FeedModule feedModule;

  public final Provider<UnitManager> unitManagerProvider;

  public FeedModule_ProvidesFeedItemLoaderManagerFactory(
      FeedModule feedModule, Provider<UnitManager> unitManagerProvider) {
    this.feedModule = feedModule;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public FeedItemLoaderManager get() {
    // With the InstanceFactory that DaggerFeedComponent passes in, unitManagerProvider.get()
    // returns the component's unitManager argument.
    return providesFeedItemLoaderManager(feedModule, unitManagerProvider.get());
  }

  public static FeedModule_ProvidesFeedItemLoaderManagerFactory create(
      FeedModule feedModule, Provider<UnitManager> unitManagerProvider) {
    return new FeedModule_ProvidesFeedItemLoaderManagerFactory(
        feedModule, unitManagerProvider);
  }

  public static FeedItemLoaderManager providesFeedItemLoaderManager(
      FeedModule instance, UnitManager unitManager) {
    // The module method must not return null here, as the message passed to Preconditions.checkNotNull states.
    return Preconditions.checkNotNull(
        instance.providesFeedItemLoaderManager(unitManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
