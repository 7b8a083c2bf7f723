/*
 * Dagger Factory for ExternalAuthAccountRemoteDatasource: create stores the ExternalAuthServiceApi
 * provider, and get pulls an API from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthAccountRemoteDatasource_Factory implements Factory<ExternalAuthAccountRemoteDatasource> {
  public final Provider<ExternalAuthServiceApi> serviceApiProvider;

  public ExternalAuthAccountRemoteDatasource_Factory(
      Provider<ExternalAuthServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ExternalAuthAccountRemoteDatasource get() {
    // No caching happens here, so two get calls yield two datasources, each from its own provider
    // lookup.
    return newInstance(serviceApiProvider.get());
  }

  public static ExternalAuthAccountRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> serviceApiProvider) {
    return new ExternalAuthAccountRemoteDatasource_Factory(serviceApiProvider);
  }

  public static ExternalAuthAccountRemoteDatasource newInstance(ExternalAuthServiceApi serviceApi) {
    return new ExternalAuthAccountRemoteDatasource(serviceApi);
  }
}
