/*
 * Builds a PrivacyPolicyUseCase for Dagger from two providers, one for a repository and one for an
 * event manager. create stores the providers, and get pulls a value from each on every call and
 * hands both to newInstance, which calls the use case constructor directly.
 */
package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyPolicyUseCase_Factory implements Factory<PrivacyPolicyUseCase> {
  public final Provider<PrivacyPolicyRepository> repositoryProvider;

  public final Provider<PrivacyPolicyEventManager> eventManagerProvider;

  public PrivacyPolicyUseCase_Factory(Provider<PrivacyPolicyRepository> repositoryProvider,
      Provider<PrivacyPolicyEventManager> eventManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public PrivacyPolicyUseCase get() {
    // Both providers are asked again on each call, so whether the repository and event manager are
    // shared depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), eventManagerProvider.get());
  }

  public static PrivacyPolicyUseCase_Factory create(Provider<PrivacyPolicyRepository> repositoryProvider,
      Provider<PrivacyPolicyEventManager> eventManagerProvider) {
    return new PrivacyPolicyUseCase_Factory(repositoryProvider, eventManagerProvider);
  }

  public static PrivacyPolicyUseCase newInstance(PrivacyPolicyRepository repository,
      PrivacyPolicyEventManager eventManager) {
    return new PrivacyPolicyUseCase(repository, eventManager);
  }
}
