/*
 * Adapts FeedModule's event-tracker provider method to Dagger's Factory interface. get() reads the
 * string from its provider and passes it as the app id to the static method. DaggerFeedComponent
 * calls that static method directly with its eventTrackerAppId field.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedEventTrackerFactory
    implements Factory<FeedEventTracker> {
  public final FeedModule feedModule;

  public final Provider<String> stringProvider;

  public FeedModule_ProvideFeedEventTrackerFactory(
      FeedModule feedModule, Provider<String> stringProvider) {
    this.feedModule = feedModule;
    this.stringProvider = stringProvider;
  }

  @Override
  public FeedEventTracker get() {
    // The provider is queried on every get(), so the module method runs again each time with
    // whatever string the provider returns then.
    return provideFeedEventTracker(feedModule, stringProvider.get());
  }

  public static FeedModule_ProvideFeedEventTrackerFactory create(
      FeedModule feedModule, Provider<String> stringProvider) {
    return new FeedModule_ProvideFeedEventTrackerFactory(feedModule, stringProvider);
  }

  public static FeedEventTracker provideFeedEventTracker(
      FeedModule instance, String appId) {
    // The module method must not return null here, as the message passed to Preconditions.checkNotNull states.
    return Preconditions.checkNotNull(
        instance.provideFeedEventTracker(appId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
