/*
 * Dagger component that holds one Context and one AdnAdLoadData and builds AdFit and Outbrain
 * renderers from them. Each renderer getter builds its whole chain afresh. For AdFit, a request
 * and a native loader go into an AdFitAdLoader, which the module turns into a Single. For
 * Outbrain, an OBRequest goes into an OutbrainAdLoader. Nothing is cached, so repeated calls
 * create new objects.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import dagger.internal.Preconditions;

import io.reactivex.Single;

public final class DaggerSdkRendererFactoryComponent implements SdkRendererFactoryComponent {
  public final Context context;

  public final AdnAdLoadData adnAdLoadData;

  /**
   * This constructor does no null checks; only FactoryImpl.create rejects a null context or data.
   */
  public DaggerSdkRendererFactoryComponent(Context context, AdnAdLoadData adnAdLoadData) {

    this.adnAdLoadData = adnAdLoadData;
    this.context = context;
  }

  /**
   * Each call returns a new, stateless FactoryImpl; components are then made through its create
   * method.
   */
  public static SdkRendererFactoryComponent.Factory factory() {
    return new FactoryImpl();
  }

  public final AdFitNativeAdRequest adFitNativeAdRequest() {
    return AdFitRendererModule_ProvideAdFitNativeAdRequestFactory.provideAdFitNativeAdRequest(adnAdLoadData);
  }

  public final AdFitNativeAdLoader adFitNativeAdLoader() {
    return AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory.provideAdFitNativeAdLoader(context, adnAdLoadData);
  }

  public final AdFitAdLoader adFitAdLoader() {
    // The request is built before the native loader, and both read the same stored adnAdLoadData.
    return new AdFitAdLoader(adFitNativeAdRequest(), adFitNativeAdLoader());
  }

  @Override
  public Single<SdkRenderer> getAdFitRenderer() {
    return AdFitRendererModule_ProvideAdFitAdRendererFactory.provideAdFitAdRenderer(adFitAdLoader());
  }

  public final OBRequest outbrainRequest() {
    return OutbrainRendererModule_ProvidesOutbrainRequestFactory.providesOutbrainRequest(context, adnAdLoadData);
  }

  public final OutbrainAdLoader outbrainAdLoader() {
    return new OutbrainAdLoader(outbrainRequest());
  }

  @Override
  public Single<SdkRenderer> getOutbrainRenderer() {
    return OutbrainRendererModule_ProvidesOutbrainRendererFactory.providesOutbrainRenderer(outbrainAdLoader());
  }

  public static final class FactoryImpl implements SdkRendererFactoryComponent.Factory {
    @Override
    public SdkRendererFactoryComponent create(Context context, AdnAdLoadData adnAdLoadData) {
      // Either null argument throws a NullPointerException here, before any component exists.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(adnAdLoadData);
      return new DaggerSdkRendererFactoryComponent(context, adnAdLoadData);
    }
  }
}
