/*
 * Supplies a VideoPlayer by passing a Context and an ExoVideoPlayer.AdViewProvider, each taken
 * from its own provider, to BuzzVideoModule.INSTANCE.providesPlayer. get fetches both values on
 * each call and delegates to the static providesPlayer, which a component can also call with
 * values it already holds.
 */
package com.zenvitec.buzzvideo.di;

import android.content.Context;

import com.zenvitec.buzzvideo.player.VideoPlayer;
import com.zenvitec.buzzvideo.player.exo.ExoVideoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuzzVideoModule_ProvidesPlayerFactory implements Factory<VideoPlayer> {
  public final Provider<Context> contextProvider;

  public final Provider<ExoVideoPlayer.AdViewProvider> adViewProviderProvider;

  public BuzzVideoModule_ProvidesPlayerFactory(Provider<Context> contextProvider,
      Provider<ExoVideoPlayer.AdViewProvider> adViewProviderProvider) {
    this.contextProvider = contextProvider;
    this.adViewProviderProvider = adViewProviderProvider;
  }

  @Override
  public VideoPlayer get() {
    return providesPlayer(contextProvider.get(), adViewProviderProvider.get());
  }

  public static BuzzVideoModule_ProvidesPlayerFactory create(Provider<Context> contextProvider,
      Provider<ExoVideoPlayer.AdViewProvider> adViewProviderProvider) {
    return new BuzzVideoModule_ProvidesPlayerFactory(contextProvider, adViewProviderProvider);
  }

  public static VideoPlayer providesPlayer(Context context,
      ExoVideoPlayer.AdViewProvider adViewProvider) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of letting null reach an injected field.
    return Preconditions.checkNotNull(BuzzVideoModule.INSTANCE.providesPlayer(context, adViewProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
