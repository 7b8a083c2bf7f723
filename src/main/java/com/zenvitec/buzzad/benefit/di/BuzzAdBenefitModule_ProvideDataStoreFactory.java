/*
 * Builds a DataStore, the type the opt-in command factory below takes as input, by passing a
 * Context and a String from two providers to the main module's provideDataStore. Both providers
 * are resolved on every get() in that order, and the factory keeps no result between calls.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideDataStoreFactory implements Factory<DataStore> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public BuzzAdBenefitModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(contextProvider.get(), stringProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new BuzzAdBenefitModule_ProvideDataStoreFactory(contextProvider, stringProvider);
  }

  public static DataStore provideDataStore(Context context, String string) {
    // A null DataStore from the module is turned into a NullPointerException with this message, so
    // consumers never receive null from this path.
    return Preconditions.checkNotNull(BuzzAdBenefitModule.INSTANCE.provideDataStore(context, string), "Cannot return null from a non-@Nullable @Provides method");
  }
}
