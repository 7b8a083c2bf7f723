/*
 * Supplies ExternalAuthProviderRemoteDatasource instances to the injection graph; its only input
 * is an ExternalAuthServiceApi provider, held from create until get resolves it and hands the
 * result to newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthProviderRemoteDatasource_Factory implements Factory<ExternalAuthProviderRemoteDatasource> {
  public final Provider<ExternalAuthServiceApi> serviceApiProvider;

  public ExternalAuthProviderRemoteDatasource_Factory(Provider<ExternalAuthServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ExternalAuthProviderRemoteDatasource get() {
    // The provider is resolved again on each call, so this datasource shares an API object with
    // others only if the provider returns the same one.
    return newInstance(serviceApiProvider.get());
  }

  public static ExternalAuthProviderRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> serviceApiProvider) {
    return new ExternalAuthProviderRemoteDatasource_Factory(serviceApiProvider);
  }

  public static ExternalAuthProviderRemoteDatasource newInstance(ExternalAuthServiceApi serviceApi) {
    return new ExternalAuthProviderRemoteDatasource(serviceApi);
  }
}
