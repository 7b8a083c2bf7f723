package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;

import e.c.c_2;
import e.c.f_2;

import g.a.a;

/**
 * Supplies a FeedEventTracker from the module. The app id is read from stringProvider on every
 * get().
 */
public final class FeedModule_ProvideFeedEventTrackerFactory
    implements c_2<FeedEventTracker> {
  public final FeedModule feedModule;

  public final a<String> stringProvider;

  public FeedModule_ProvideFeedEventTrackerFactory(
      FeedModule feedModule, a<String> stringProvider) {
    this.feedModule = feedModule;
    this.stringProvider = stringProvider;
  }

  @Override
  public FeedEventTracker get() {
    return provideFeedEventTracker(feedModule, stringProvider.get());
  }

  public static FeedModule_ProvideFeedEventTrackerFactory create(
      FeedModule feedModule, a<String> stringProvider) {
    return new FeedModule_ProvideFeedEventTrackerFactory(feedModule, stringProvider);
  }

  public static FeedEventTracker provideFeedEventTracker(
      FeedModule instance, String appId) {
    // The module method must not return null here, as the message passed to f_2.c states.
    return f_2.c(
        instance.provideFeedEventTracker(appId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
