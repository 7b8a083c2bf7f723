/*
 * Fills three fields of an already constructed BuzzVideoView: its store, its video player and its
 * auto-play checker. injectMembers pulls one value from each held provider and passes it to a
 * static setter for that field. The static setters can also be called on their own, as a component
 * does when it supplies the values itself.
 */
package com.zenvitec.buzzvideo;

import com.zenvitec.buzzvideo.player.VideoPlayer;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState;
import com.zenvitec.buzzvideo.redux.Store;
import com.zenvitec.buzzvideo.util.AutoPlayChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuzzVideoView_MembersInjector implements MembersInjector<BuzzVideoView> {
  public final Provider<Store<BuzzVideoAppState>> storeProvider;
  
  public final Provider<VideoPlayer> playerProvider;
  
  public final Provider<AutoPlayChecker> autoPlayCheckerProvider;

  public BuzzVideoView_MembersInjector(Provider<Store<BuzzVideoAppState>> storeProvider, Provider<VideoPlayer> playerProvider, Provider<AutoPlayChecker> autoPlayCheckerProvider) {
    this.storeProvider = storeProvider;
    this.playerProvider = playerProvider;
    this.autoPlayCheckerProvider = autoPlayCheckerProvider;
  }

  public static MembersInjector<BuzzVideoView> create(Provider<Store<BuzzVideoAppState>> storeProvider, Provider<VideoPlayer> playerProvider, Provider<AutoPlayChecker> autoPlayCheckerProvider) {
    return new BuzzVideoView_MembersInjector( storeProvider,  playerProvider, autoPlayCheckerProvider);
  }

  @Override
  public void injectMembers(BuzzVideoView instance) {
    // Fields are set in a fixed order, store then player then checker, and each provider is
    // queried exactly once per injection.
    injectStore(instance, storeProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectAutoPlayChecker(instance, autoPlayCheckerProvider.get());
  }

  // Assigns the field directly, so the field must stay visible to this package.
  public static void injectStore(BuzzVideoView instance, Store<BuzzVideoAppState> store) {
    instance.store = store;
  }
  
  public static void injectPlayer(BuzzVideoView instance, VideoPlayer player) {
    instance.player = player;
  }
  
  public static void injectAutoPlayChecker(BuzzVideoView instance, AutoPlayChecker autoPlayChecker) {
    instance.autoPlayChecker = autoPlayChecker;
  }
}
