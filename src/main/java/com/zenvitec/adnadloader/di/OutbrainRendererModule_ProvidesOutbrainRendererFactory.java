/*
 * Dagger factory that turns an OutbrainAdLoader into a Single of SdkRenderer through
 * OutbrainRendererModule.INSTANCE. get resolves a loader from its provider on every call, while
 * the static providesOutbrainRenderer is what the component calls with a loader it has just built.
 */
package com.zenvitec.adnadloader.di;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class OutbrainRendererModule_ProvidesOutbrainRendererFactory implements Factory<Single<SdkRenderer>> {
  public final Provider<OutbrainAdLoader> loaderProvider;

  public OutbrainRendererModule_ProvidesOutbrainRendererFactory(
      Provider<OutbrainAdLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public Single<SdkRenderer> get() {
    return providesOutbrainRenderer(loaderProvider.get());
  }

  public static OutbrainRendererModule_ProvidesOutbrainRendererFactory create(
      Provider<OutbrainAdLoader> loaderProvider) {
    return new OutbrainRendererModule_ProvidesOutbrainRendererFactory(loaderProvider);
  }

  public static Single<SdkRenderer> providesOutbrainRenderer(OutbrainAdLoader loader) {
    // A null Single from the module is not passed on; checkNotNull throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(OutbrainRendererModule.INSTANCE.providesOutbrainRenderer(loader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
