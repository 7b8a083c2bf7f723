/*
 * Turns a Context into the feature's DataStore by calling ExtauthModule.INSTANCE, either through
 * the Provider-backed get or through the static provideExternalAuthDataStore, which the component
 * calls directly.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtauthModule_ProvideExternalAuthDataStoreFactory implements Factory<DataStore> {
  public final Provider<Context> contextProvider;

  public ExtauthModule_ProvideExternalAuthDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return provideExternalAuthDataStore(contextProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new ExtauthModule_ProvideExternalAuthDataStoreFactory(contextProvider);
  }

  public static DataStore provideExternalAuthDataStore(Context context) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // callers never receive a null DataStore.
    return Preconditions.checkNotNull(ExtauthModule.INSTANCE.provideExternalAuthDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
