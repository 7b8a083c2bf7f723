/*
 * Builds ExternalAuthAccountAuthorizationStateRemoteDatasource objects from an
 * ExternalAuthServiceApi supplied through a Provider, following Dagger's Factory contract: create
 * wraps the provider, and get resolves it and hands the result to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory implements Factory<ExternalAuthAccountAuthorizationStateRemoteDatasource> {
  public final Provider<ExternalAuthServiceApi> serviceApiProvider;

  public ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(
      Provider<ExternalAuthServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRemoteDatasource get() {
    // Asks the provider for the API on every call, so each datasource wraps whatever that provider
    // returns at that moment; nothing is cached here.
    return newInstance(serviceApiProvider.get());
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> serviceApiProvider) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(serviceApiProvider);
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource newInstance(
      ExternalAuthServiceApi serviceApi) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource(serviceApi);
  }
}
