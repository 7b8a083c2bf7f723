/*
 * Copies four dependencies from their providers into public fields of BuzzAdPush: app id, context,
 * privacy policy manager and lifecycle observer. injectMembers calls each provider's get and hands
 * the value to a static setter. The BuzzAdPush constructor reads context and the observer right
 * after its inject call, so these must be set before that call returns.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.Context;

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.qualifier.AppId;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BuzzAdPush_MembersInjector implements MembersInjector<BuzzAdPush> {
  public final Provider<String> appIdProvider;

  public final Provider<Context> contextProvider;

  public final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  public final Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider;

  public BuzzAdPush_MembersInjector(Provider<String> appIdProvider, Provider<Context> contextProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider) {
    this.appIdProvider = appIdProvider;
    this.contextProvider = contextProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.launchActivityLifecycleObserverProvider = launchActivityLifecycleObserverProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here and are not queried until
   * injectMembers runs.
   */
  public static MembersInjector<BuzzAdPush> create(Provider<String> appIdProvider,
      Provider<Context> contextProvider, Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider) {
    return new BuzzAdPush_MembersInjector(appIdProvider, contextProvider, privacyPolicyManagerProvider, launchActivityLifecycleObserverProvider);
  }

  /**
   * Sets the app id, context, policy manager and observer in that order, fetching each value from
   * its provider on every call.
   */
  @Override
  public void injectMembers(BuzzAdPush instance) {
    injectAppId(instance, appIdProvider.get());
    injectContext(instance, contextProvider.get());
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectLaunchActivityLifecycleObserver(instance, launchActivityLifecycleObserverProvider.get());
  }

  @AppId
  public static void injectAppId(BuzzAdPush instance, String appId) {
    instance.appId = appId;
  }

  public static void injectContext(BuzzAdPush instance, Context context) {
    instance.context = context;
  }

  public static void injectPrivacyPolicyManager(BuzzAdPush instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectLaunchActivityLifecycleObserver(BuzzAdPush instance,
      LaunchActivityLifecycleObserver launchActivityLifecycleObserver) {
    instance.launchActivityLifecycleObserver = launchActivityLifecycleObserver;
  }
}
