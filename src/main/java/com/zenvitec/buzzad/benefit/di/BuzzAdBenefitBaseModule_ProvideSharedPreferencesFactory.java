/*
 * Supplies a SharedPreferences to the Dagger graph by taking a Context and a String from two
 * providers and passing them to the base module's provideSharedPreferences. The providers are
 * stored at construction and resolved again on every get(), so nothing is cached here, and any
 * scoping comes from whatever wraps this factory.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SharedPreferences get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the String
    // provider on each call.
    return provideSharedPreferences(contextProvider.get(), stringProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory(contextProvider, stringProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context, String string) {
    // If the module returns null, this throws NullPointerException with the given message, so null
    // never enters the graph.
    return Preconditions.checkNotNull(BuzzAdBenefitBaseModule.INSTANCE.provideSharedPreferences(context, string), "Cannot return null from a non-@Nullable @Provides method");
  }
}
