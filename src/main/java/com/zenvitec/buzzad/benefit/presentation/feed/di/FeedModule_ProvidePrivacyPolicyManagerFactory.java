/*
 * Wraps FeedModule's privacy-manager provider method as a Dagger Factory. get() pulls a
 * PrivacyPolicyUseCase from its provider and hands it to the static providePrivacyPolicyManager.
 * DaggerFeedComponent calls that same static method with its stored use case, so both paths run
 * the module method once per request.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidePrivacyPolicyManagerFactory
    implements Factory<PrivacyPolicyManager> {
  public final FeedModule feedModule;

  public final Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider;

  public FeedModule_ProvidePrivacyPolicyManagerFactory(
      FeedModule feedModule, Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    this.feedModule = feedModule;
    this.privacyPolicyUseCaseProvider = privacyPolicyUseCaseProvider;
  }

  @Override
  public PrivacyPolicyManager get() {
    return providePrivacyPolicyManager(feedModule, privacyPolicyUseCaseProvider.get());
  }

  /**
   * create only stores its arguments; no provider is queried until get() runs.
   */
  public static FeedModule_ProvidePrivacyPolicyManagerFactory create(
      FeedModule feedModule, Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    return new FeedModule_ProvidePrivacyPolicyManagerFactory(
        feedModule, privacyPolicyUseCaseProvider);
  }

  public static PrivacyPolicyManager providePrivacyPolicyManager(
      FeedModule instance, PrivacyPolicyUseCase privacyPolicyUseCase) {
    // The module method must not return null here, as the message passed to Preconditions.checkNotNull states.
    return Preconditions.checkNotNull(
        instance.providePrivacyPolicyManager(privacyPolicyUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
