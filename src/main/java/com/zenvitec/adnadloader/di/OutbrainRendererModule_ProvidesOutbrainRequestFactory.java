/*
 * Dagger factory that builds the Outbrain OBRequest from a Context and the AdnAdLoadData by
 * delegating to OutbrainRendererModule.INSTANCE. get reads both providers, the context first, on
 * every call. The static providesOutbrainRequest serves the component, which passes its stored
 * values and then wraps the request in an OutbrainAdLoader.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutbrainRendererModule_ProvidesOutbrainRequestFactory implements Factory<OBRequest> {
  public final Provider<Context> contextProvider;

  public final Provider<AdnAdLoadData> dataProvider;

  public OutbrainRendererModule_ProvidesOutbrainRequestFactory(
      Provider<Context> contextProvider, Provider<AdnAdLoadData> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OBRequest get() {
    return providesOutbrainRequest(contextProvider.get(), dataProvider.get());
  }

  public static OutbrainRendererModule_ProvidesOutbrainRequestFactory create(
      Provider<Context> contextProvider, Provider<AdnAdLoadData> dataProvider) {
    return new OutbrainRendererModule_ProvidesOutbrainRequestFactory(contextProvider, dataProvider);
  }

  public static OBRequest providesOutbrainRequest(Context context, AdnAdLoadData data) {
    // If the module yields null, a NullPointerException with this message is thrown, so
    // OutbrainAdLoader never receives a null request from this path.
    return Preconditions.checkNotNull(OutbrainRendererModule.INSTANCE.providesOutbrainRequest(context, data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
