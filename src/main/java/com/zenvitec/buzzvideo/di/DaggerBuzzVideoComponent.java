/*
 * Wires the video feature's object graph: the nested Factory null-checks and collects thirteen
 * supplied objects, the constructor turns them into providers through initialize, and the inject
 * methods fill BuzzVideoView and VideoLandingActivity fields from those providers. Supplied
 * objects are wrapped in InstanceFactory so each get returns them as given, while the player and
 * the store are wrapped in DoubleCheck so one of each is shared per component. The middleware
 * providers are not wrapped in DoubleCheck. Providers must be assigned in dependency order,
 * because each factory captures the provider fields already set above it.
 */
package com.zenvitec.buzzvideo.di;

import android.content.Context;

import com.zenvitec.buzzvideo.BuzzVideoView;
import com.zenvitec.buzzvideo.BuzzVideoView_MembersInjector;
import com.zenvitec.buzzvideo.CustomOverlayProvider;
import com.zenvitec.buzzvideo.VideoClickChecker;
import com.zenvitec.buzzvideo.VideoEventListener;
import com.zenvitec.buzzvideo.VideoRewardEventListener;
import com.zenvitec.buzzvideo.auth.VideoAuthManager;
import com.zenvitec.buzzvideo.domain.LandingBrowserUsecase;
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase;
import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase;
import com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase;
import com.zenvitec.buzzvideo.landing.VideoLandingActivity;
import com.zenvitec.buzzvideo.landing.VideoLandingActivity_MembersInjector;
import com.zenvitec.buzzvideo.landing.VideoLandingCaller;
import com.zenvitec.buzzvideo.middlewares.AudioFocusMiddleware;
import com.zenvitec.buzzvideo.middlewares.AudioFocusMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.BackMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.BenefitControllerMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.CallingStateMiddleware;
import com.zenvitec.buzzvideo.middlewares.CallingStateMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.ErrorHandlerMiddleware;
import com.zenvitec.buzzvideo.middlewares.ErrorHandlerMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.EventCallbackMiddleware;
import com.zenvitec.buzzvideo.middlewares.EventCallbackMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.LandingFullscreenMiddleware;
import com.zenvitec.buzzvideo.middlewares.LandingFullscreenMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.PlayerMiddleware;
import com.zenvitec.buzzvideo.middlewares.PlayerMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.RewardMiddleware;
import com.zenvitec.buzzvideo.middlewares.RewardMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.TrackerMiddleware;
import com.zenvitec.buzzvideo.middlewares.TrackerMiddleware_Factory;
import com.zenvitec.buzzvideo.middlewares.VideoLoaderMiddleware;
import com.zenvitec.buzzvideo.middlewares.VideoLoaderMiddleware_Factory;
import com.zenvitec.buzzvideo.player.VideoPlayer;
import com.zenvitec.buzzvideo.player.exo.ExoVideoPlayer;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState;
import com.zenvitec.buzzvideo.redux.Middleware;
import com.zenvitec.buzzvideo.redux.Store;
import com.zenvitec.buzzvideo.util.AudioFocusChecker;
import com.zenvitec.buzzvideo.util.AudioFocusChecker_Factory;
import com.zenvitec.buzzvideo.util.AutoPlayChecker;
import com.zenvitec.buzzvideo.util.AutoPlayChecker_Factory;
import com.zenvitec.buzzvideo.util.CallingStateChecker;
import com.zenvitec.buzzvideo.util.CallingStateChecker_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBuzzVideoComponent implements BuzzVideoComponent {
  public Provider<Context> contextProvider;

  public Provider<ExoVideoPlayer.AdViewProvider> adViewProviderProvider;

  // Scoped through DoubleCheck in initialize, so the store, each BuzzVideoView and each
  // VideoLandingActivity receive the same player within one component.
  public Provider<VideoPlayer> playerProvider;

  public Provider<VideoClickChecker> clickCheckerProvider;

  public Provider<VideoAuthManager> authManagerProvider;

  public Provider<PlayerMiddleware<BuzzVideoAppState>> playerMiddlewareProvider;

  public Provider<RequestRewardPostbackUsecase> rewardPostbackUsecaseProvider;

  public Provider<VideoRewardEventListener> rewardEventListenerProvider;

  public Provider<RewardMiddleware<BuzzVideoAppState>> rewardMiddlewareProvider;

  public Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider;

  public Provider<VideoLoaderMiddleware<BuzzVideoAppState>> videoLoaderMiddlewareProvider;

  public Provider<RequestEventUrlsUsecase> eventUrlsUsecaseProvider;

  public Provider<TrackerMiddleware<BuzzVideoAppState>> trackerMiddlewareProvider;

  public Provider<LandingBrowserUsecase> landingBrowserUsecaseProvider;

  public Provider<VideoLandingCaller<BuzzVideoAppState>> landingCallerProvider;

  public Provider<LandingFullscreenMiddleware> landingFullscreenMiddlewareProvider;

  public Provider<AudioFocusChecker> audioFocusCheckerProvider;

  public Provider<AudioFocusMiddleware<BuzzVideoAppState>> audioFocusMiddlewareProvider;

  public Provider<CallingStateChecker> callingStateCheckerProvider;

  public Provider<CallingStateMiddleware<BuzzVideoAppState>> callingStateMiddlewareProvider;

  public Provider<VideoEventListener> eventListenerProvider;

  public Provider<EventCallbackMiddleware<BuzzVideoAppState>> eventCallbackMiddlewareProvider;

  public Provider<ErrorHandlerMiddleware<BuzzVideoAppState>> errorHandlerMiddlewareProvider;

  // Yields a set of eleven middlewares; within this class only the store factory reads it, and
  // because the store is scoped the set is assembled when the store is first built.
  public Provider<Set<Middleware<BuzzVideoAppState>>> middlewaresProvider;

  public Provider<BuzzVideoAppState> stateProvider;

  public Provider<CustomOverlayProvider<BuzzVideoAppState>> overlayProviderProvider;

  // Scoped like the player, so every injected view and landing activity shares one store.
  public Provider<Store<BuzzVideoAppState>> storeProvider;

  // Kept directly, in addition to landingCallerProvider, so injectVideoLandingActivity can hand
  // over the supplied caller without going through a provider.
  public final VideoLandingCaller<BuzzVideoAppState> landingCaller;

  public DaggerBuzzVideoComponent(Context appContextParam,
      BuzzVideoAppState initialStateParam,
      RequestRewardPostbackUsecase rewardPostbackUsecaseParam,
      RequestClickAndFetchVideoItemUsecase fetchVideoItemUsecaseParam,
      RequestEventUrlsUsecase eventUrlsUsecaseParam,
      LandingBrowserUsecase landingBrowserUsecaseParam,
      CustomOverlayProvider<BuzzVideoAppState> customOverlayProviderParam,
      VideoClickChecker clickCheckerParam,
      VideoAuthManager authManagerParam, ExoVideoPlayer.AdViewProvider adViewProvider,
      VideoLandingCaller<BuzzVideoAppState> videoLandingCaller,
      VideoEventListener videoEventListenerParam,
      VideoRewardEventListener videoRewardEventListenerParam) {

    // initialize runs before landingCaller is assigned; it does not read that field and uses the
    // videoLandingCaller parameter instead.
    initialize(appContextParam, initialStateParam, rewardPostbackUsecaseParam, fetchVideoItemUsecaseParam, eventUrlsUsecaseParam, landingBrowserUsecaseParam, customOverlayProviderParam, clickCheckerParam, authManagerParam, adViewProvider, videoLandingCaller, videoEventListenerParam, videoRewardEventListenerParam);
    this.landingCaller = videoLandingCaller;
  }

  // The returned Factory null-checks the arguments before this component's constructor runs.
  public static BuzzVideoComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Context appContextParam,
      final BuzzVideoAppState initialStateParam,
      final RequestRewardPostbackUsecase rewardPostbackUsecaseParam,
      final RequestClickAndFetchVideoItemUsecase fetchVideoItemUsecaseParam,
      final RequestEventUrlsUsecase eventUrlsUsecaseParam,
      final LandingBrowserUsecase landingBrowserUsecaseParam,
      final CustomOverlayProvider<BuzzVideoAppState> customOverlayProviderParam,
      final VideoClickChecker clickCheckerParam, final VideoAuthManager authManagerParam,
      final ExoVideoPlayer.AdViewProvider adViewProvider,
      final VideoLandingCaller<BuzzVideoAppState> videoLandingCaller,
      final VideoEventListener videoEventListenerParam,
      final VideoRewardEventListener videoRewardEventListenerParam) {

    // InstanceFactory returns the exact object it was given on every get and rejects null, which
    // the factory's checks already exclude for these arguments.
    this.contextProvider = InstanceFactory.create(appContextParam);
    this.adViewProviderProvider = InstanceFactory.create(adViewProvider);
    // DoubleCheck caches the first player built, so providesPlayer runs at most once per component
    // even when several consumers ask for it.
    this.playerProvider = DoubleCheck.provider(BuzzVideoModule_ProvidesPlayerFactory.create(contextProvider, adViewProviderProvider));
    this.clickCheckerProvider = InstanceFactory.create(clickCheckerParam);
    this.authManagerProvider = InstanceFactory.create(authManagerParam);
    // AutoPlayChecker_Factory.create() takes no arguments; injectBuzzVideoView likewise builds its
    // AutoPlayChecker with new rather than sharing one.
    this.playerMiddlewareProvider = PlayerMiddleware_Factory.create(contextProvider, playerProvider, clickCheckerProvider, authManagerProvider, AutoPlayChecker_Factory.create());
    this.rewardPostbackUsecaseProvider = InstanceFactory.create(rewardPostbackUsecaseParam);
    this.rewardEventListenerProvider = InstanceFactory.create(videoRewardEventListenerParam);
    this.rewardMiddlewareProvider = RewardMiddleware_Factory.create(contextProvider, rewardPostbackUsecaseProvider, rewardEventListenerProvider);
    this.fetchVideoItemUsecaseProvider = InstanceFactory.create(fetchVideoItemUsecaseParam);
    // The fetch use case and auth manager providers are reused here and in the landing fullscreen
    // middleware, so both middlewares receive the same supplied instances.
    this.videoLoaderMiddlewareProvider = VideoLoaderMiddleware_Factory.create(contextProvider, fetchVideoItemUsecaseProvider, authManagerProvider);
    this.eventUrlsUsecaseProvider = InstanceFactory.create(eventUrlsUsecaseParam);
    this.trackerMiddlewareProvider = TrackerMiddleware_Factory.create(eventUrlsUsecaseProvider);
    this.landingBrowserUsecaseProvider = InstanceFactory.create(landingBrowserUsecaseParam);
    this.landingCallerProvider = InstanceFactory.create(videoLandingCaller);
    // Captures six earlier providers, including landingCallerProvider, so it must stay below all
    // of them; placed higher, it would capture null fields.
    this.landingFullscreenMiddlewareProvider = LandingFullscreenMiddleware_Factory.create(contextProvider, fetchVideoItemUsecaseProvider, landingBrowserUsecaseProvider, landingCallerProvider, clickCheckerProvider, authManagerProvider);
    // Each checker provider is built from the context and fed into its middleware's factory;
    // neither checker is wrapped in DoubleCheck.
    this.audioFocusCheckerProvider = AudioFocusChecker_Factory.create(contextProvider);
    this.audioFocusMiddlewareProvider = AudioFocusMiddleware_Factory.create(audioFocusCheckerProvider);
    this.callingStateCheckerProvider = CallingStateChecker_Factory.create(contextProvider);
    this.callingStateMiddlewareProvider = CallingStateMiddleware_Factory.create(callingStateCheckerProvider);
    this.eventListenerProvider = InstanceFactory.create(videoEventListenerParam);
    this.eventCallbackMiddlewareProvider = EventCallbackMiddleware_Factory.create(eventListenerProvider);
    this.errorHandlerMiddlewareProvider = ErrorHandlerMiddleware_Factory.create(contextProvider);
    // builder(11, 0) sizes the set for eleven individual providers and no collection providers,
    // matching the eleven addProvider calls. BenefitControllerMiddleware and BackMiddleware take
    // no dependencies, so their factories are created inline here.
    this.middlewaresProvider = SetFactory.<Middleware<BuzzVideoAppState>>builder(11, 0).addProvider(playerMiddlewareProvider).addProvider(rewardMiddlewareProvider).addProvider(videoLoaderMiddlewareProvider).addProvider(trackerMiddlewareProvider).addProvider(landingFullscreenMiddlewareProvider).addProvider(BenefitControllerMiddleware_Factory.create()).addProvider(audioFocusMiddlewareProvider).addProvider(callingStateMiddlewareProvider).addProvider(eventCallbackMiddlewareProvider).addProvider(errorHandlerMiddlewareProvider).addProvider(BackMiddleware_Factory.create()).build();
    this.stateProvider = InstanceFactory.create(initialStateParam);
    // createNullable is the only nullable wrapper here because the custom overlay provider is the
    // one argument the factory does not null-check; a null value reaches providesStore as null.
    this.overlayProviderProvider = InstanceFactory.createNullable(customOverlayProviderParam);
    // Assigned last because it captures the player, middleware set, state and overlay providers;
    // DoubleCheck makes the first store built the one every later injection receives.
    this.storeProvider = DoubleCheck.provider(BuzzVideoModule_ProvidesStoreFactory.create(playerProvider, middlewaresProvider, stateProvider, overlayProviderProvider));
  }

  @Override
  public void inject(BuzzVideoView buzzVideoView) {
    injectBuzzVideoView(buzzVideoView);
  }

  public final BuzzVideoView injectBuzzVideoView(BuzzVideoView instance) {
    // Both get calls return the scoped instances, so the view and any landing activity from this
    // component see the same store and player.
    BuzzVideoView_MembersInjector.injectStore(instance, storeProvider.get());
    BuzzVideoView_MembersInjector.injectPlayer(instance, playerProvider.get());
    // The auto-play checker is constructed with new on every injection instead of coming from a
    // provider, so each view gets its own.
    BuzzVideoView_MembersInjector.injectAutoPlayChecker(instance, new AutoPlayChecker());
    return instance;
  }

  @Override
  public void inject(VideoLandingActivity videoLandingActivity) {
    injectVideoLandingActivity(videoLandingActivity);
  }

  public final VideoLandingActivity injectVideoLandingActivity(VideoLandingActivity instance) {
    // Player comes before store here, the reverse of the view's order; with both scoped either
    // order yields the same instances.
    VideoLandingActivity_MembersInjector.injectPlayer(instance, playerProvider.get());
    VideoLandingActivity_MembersInjector.injectStore(instance, storeProvider.get());
    // Uses the stored field rather than landingCallerProvider; both hold the same supplied object.
    VideoLandingActivity_MembersInjector.injectVideoLandingCaller(instance, this.landingCaller);
    return instance;
  }

  // Each create call builds an independent component, with its own scoped player and store.
  public static final class Factory implements BuzzVideoComponent.Factory {
    @Override
    public BuzzVideoComponent create(Context appContext, BuzzVideoAppState initialState,
        RequestRewardPostbackUsecase rewardPostbackUsecase,
        RequestClickAndFetchVideoItemUsecase requestClickAndFetchVideoItemUsecase,
        RequestEventUrlsUsecase eventUrlsUsecase, LandingBrowserUsecase landingBrowserUsecase, CustomOverlayProvider<BuzzVideoAppState> customOverlayProvider, VideoClickChecker clickChecker, VideoAuthManager authManager,
        ExoVideoPlayer.AdViewProvider adViewProvider, VideoLandingCaller<BuzzVideoAppState> videoLandingCaller,
        VideoEventListener videoEventListener,
        VideoRewardEventListener videoRewardEventListener) {
      // Twelve of the thirteen arguments are null-checked before construction;
      // customOverlayProvider alone is left unchecked and may be null.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(initialState);
      Preconditions.checkNotNull(rewardPostbackUsecase);
      Preconditions.checkNotNull(requestClickAndFetchVideoItemUsecase);
      Preconditions.checkNotNull(eventUrlsUsecase);
      Preconditions.checkNotNull(landingBrowserUsecase);
      Preconditions.checkNotNull(clickChecker);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(adViewProvider);
      Preconditions.checkNotNull(videoLandingCaller);
      Preconditions.checkNotNull(videoEventListener);
      Preconditions.checkNotNull(videoRewardEventListener);
      // The constructor runs initialize immediately, so the provider graph exists when the
      // component is returned, while the player and store are only built on their first get.
      return new DaggerBuzzVideoComponent(appContext, initialState, rewardPostbackUsecase, requestClickAndFetchVideoItemUsecase, eventUrlsUsecase, landingBrowserUsecase, customOverlayProvider, clickChecker, authManager, adViewProvider, videoLandingCaller, videoEventListener, videoRewardEventListener);
    }
  }
}
