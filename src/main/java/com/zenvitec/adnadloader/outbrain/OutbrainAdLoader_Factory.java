/*
 * Dagger factory that wraps an OBRequest from its provider in a new OutbrainAdLoader; each get
 * call reads the provider again and builds a fresh loader.
 */
package com.zenvitec.adnadloader.outbrain;

import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutbrainAdLoader_Factory implements Factory<OutbrainAdLoader> {
  public final Provider<OBRequest> requestProvider;

  public OutbrainAdLoader_Factory(Provider<OBRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public OutbrainAdLoader get() {
    return newInstance(requestProvider.get());
  }

  public static OutbrainAdLoader_Factory create(Provider<OBRequest> requestProvider) {
    return new OutbrainAdLoader_Factory(requestProvider);
  }

  /**
   * No null check is made on the request here, unlike the module-backed factories.
   */
  public static OutbrainAdLoader newInstance(OBRequest request) {
    return new OutbrainAdLoader(request);
  }
}
