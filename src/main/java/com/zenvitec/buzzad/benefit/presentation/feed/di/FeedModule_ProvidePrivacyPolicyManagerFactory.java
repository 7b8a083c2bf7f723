package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import e.c.c_2;
import e.c.f_2;

import g.a.a;

/**
 * Each get() reads the use case provider again and asks the module for a manager. The component
 * skips this object and calls providePrivacyPolicyManager directly.
 */
public final class FeedModule_ProvidePrivacyPolicyManagerFactory
    implements c_2<PrivacyPolicyManager> {
  public final FeedModule feedModule;

  public final a<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider;

  public FeedModule_ProvidePrivacyPolicyManagerFactory(
      FeedModule feedModule, a<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    this.feedModule = feedModule;
    this.privacyPolicyUseCaseProvider = privacyPolicyUseCaseProvider;
  }

  @Override
  public PrivacyPolicyManager get() {
    return providePrivacyPolicyManager(feedModule, privacyPolicyUseCaseProvider.get());
  }

  public static FeedModule_ProvidePrivacyPolicyManagerFactory create(
      FeedModule feedModule, a<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    return new FeedModule_ProvidePrivacyPolicyManagerFactory(
        feedModule, privacyPolicyUseCaseProvider);
  }

  public static PrivacyPolicyManager providePrivacyPolicyManager(
      FeedModule instance, PrivacyPolicyUseCase privacyPolicyUseCase) {
    // The module method must not return null here, as the message passed to f_2.c states.
    return f_2.c(
        instance.providePrivacyPolicyManager(privacyPolicyUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
