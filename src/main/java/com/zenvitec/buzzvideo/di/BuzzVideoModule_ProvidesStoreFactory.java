/*
 * Builds the Store of BuzzVideoAppState from a video player, a set of middlewares, an initial
 * state and an overlay provider by delegating to BuzzVideoModule.INSTANCE.providesStore. get reads
 * all four providers on every call, in parameter order, and passes the values to the static
 * providesStore. Any caching of the resulting store comes from whatever wraps this factory; the
 * component wraps it in DoubleCheck.
 */
package com.zenvitec.buzzvideo.di;

import com.zenvitec.buzzvideo.CustomOverlayProvider;
import com.zenvitec.buzzvideo.player.VideoPlayer;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState;
import com.zenvitec.buzzvideo.redux.Middleware;
import com.zenvitec.buzzvideo.redux.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuzzVideoModule_ProvidesStoreFactory implements Factory<Store<BuzzVideoAppState>> {
  public final Provider<VideoPlayer> playerProvider;

  public final Provider<Set<Middleware<BuzzVideoAppState>>> middlewaresProvider;

  public final Provider<BuzzVideoAppState> stateProvider;

  // In the component this provider is built with createNullable, so it may yield null, and that
  // null is passed to the module method unchanged.
  public final Provider<CustomOverlayProvider<BuzzVideoAppState>> overlayProviderProvider;

  public BuzzVideoModule_ProvidesStoreFactory(Provider<VideoPlayer> playerProvider,
      Provider<Set<Middleware<BuzzVideoAppState>>> middlewaresProvider,
      Provider<BuzzVideoAppState> stateProvider,
      Provider<CustomOverlayProvider<BuzzVideoAppState>> overlayProviderProvider) {
    this.playerProvider = playerProvider;
    this.middlewaresProvider = middlewaresProvider;
    this.stateProvider = stateProvider;
    this.overlayProviderProvider = overlayProviderProvider;
  }

  @Override
  public Store<BuzzVideoAppState> get() {
    return providesStore(playerProvider.get(), middlewaresProvider.get(), stateProvider.get(), overlayProviderProvider.get());
  }

  public static BuzzVideoModule_ProvidesStoreFactory create(Provider<VideoPlayer> playerProvider,
      Provider<Set<Middleware<BuzzVideoAppState>>> middlewaresProvider,
      Provider<BuzzVideoAppState> stateProvider,
      Provider<CustomOverlayProvider<BuzzVideoAppState>> overlayProviderProvider) {
    return new BuzzVideoModule_ProvidesStoreFactory(playerProvider, middlewaresProvider, stateProvider, overlayProviderProvider);
  }

  public static Store<BuzzVideoAppState> providesStore(VideoPlayer player,
      Set<Middleware<BuzzVideoAppState>> middlewares, BuzzVideoAppState state,
      CustomOverlayProvider<BuzzVideoAppState> overlayProvider) {
    // Only the returned store is checked for null; the four arguments are passed through as given.
    return Preconditions.checkNotNull(BuzzVideoModule.INSTANCE.providesStore(player, middlewares, state, overlayProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
