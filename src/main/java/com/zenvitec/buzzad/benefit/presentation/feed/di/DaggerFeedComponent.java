/*
 * Builds the feed screen's dependency graph from values passed to its factory, then supplies them
 * to feed screens and helpers. DaggerFeedComponentFactory.create null-checks most arguments, makes
 * a fresh FeedModule and calls the constructor. The constructor stores the values in fields and
 * then calls initialize to set up two providers. The inject methods and public accessors then copy
 * fields into target objects or build helper objects on demand. Only the FeedItemLoaderManager is
 * created lazily and cached, so every consumer in one component sees the same loader, while
 * privacy managers, trackers, use cases and view model factories are built anew on each call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryCheckAvailabilityUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsCheckAvailabilityUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteCheckAvailabilityUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeedComponent implements FeedComponent {
  public final AuthManager authManager;

  public final SdkFeedGame sdkFeedGame;

  public final FeedConfig feedConfig;

  public final String eventTrackerAppId;

  public final FeedModule feedModule;

  public final PrivacyPolicyUseCase privacyPolicyUseCase;

  public final String appId;

  public final OptInAndShowCommand optInAndShowCommand;

  public final UnitManager unitManager;

  public final Context context;

  public final PointManager pointManager;

  public final FetchCpsCategoryUseCase fetchCpsCategoryUseCase;

  public final BaseRewardUseCase baseRewardUseCase;

  /**
   * Wraps the unitManager argument so the loader-manager factory can take it as a Provider; get()
   * hands back that same object.
   */
  public Provider<UnitManager> unitManagerProvider;

  /**
   * Set in initialize to a DoubleCheck provider, so the first get() builds the
   * FeedItemLoaderManager through FeedModule and later calls return that instance. Every path that
   * needs a loader reads it here, including injectFeedHandler, totalRewardUseCase and
   * feedViewModelFactory. It is null until initialize runs.
   */
  public Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  public DaggerFeedComponent(
      FeedModule feedModule,
      Context context,
      String appId,
      String eventTrackerAppId,
      FeedConfig feedConfig,
      BuzzAdBenefitBaseConfig buzzAdBenefitBaseConfig,
      PrivacyPolicyUseCase privacyPolicyUseCase,
      Retrofit okHttpClient,
      UnitManager unitManager,
      OptInAndShowCommand optInAndShowCommand,
      AuthManager authManager,
      FetchCpsCategoryUseCase fetchCpsCategoryUseCase,
      BaseRewardUseCase baseRewardUseCase,
      PointManager pointManager,
      SdkFeedGame sdkFeedGame) {
    this.authManager = authManager;
    this.sdkFeedGame = sdkFeedGame;
    this.feedConfig = feedConfig;
    this.eventTrackerAppId = eventTrackerAppId;
    this.feedModule = feedModule;
    this.privacyPolicyUseCase = privacyPolicyUseCase;
    this.appId = appId;
    this.optInAndShowCommand = optInAndShowCommand;
    this.unitManager = unitManager;
    this.context = context;
    this.pointManager = pointManager;
    this.fetchCpsCategoryUseCase = fetchCpsCategoryUseCase;
    this.baseRewardUseCase = baseRewardUseCase;
    // initialize runs after all fields are assigned and before the constructor returns, so both
    // providers exist before any inject or accessor method calls
    // feedItemLoaderManagerProvider.get(). Without it those calls would hit a null provider field.
    initialize(
        feedModule,
        context,
        appId,
        eventTrackerAppId,
        feedConfig,
        buzzAdBenefitBaseConfig,
        privacyPolicyUseCase,
        okHttpClient,
        unitManager,
        optInAndShowCommand,
        authManager,
        fetchCpsCategoryUseCase,
        baseRewardUseCase,
        pointManager,
        sdkFeedGame);
  }

  /**
   * Each call returns a new factory, and each create call on it builds a new FeedModule and a new
   * component, so two components never share a FeedItemLoaderManager.
   */
  public static FeedComponent.Factory factory() {
    return new DaggerFeedComponentFactory();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final FeedModule feedModule,
      final Context context,
      final String appId,
      final String eventTrackerAppId,
      final FeedConfig feedConfig,
      final BuzzAdBenefitBaseConfig buzzAdBenefitBaseConfig,
      final PrivacyPolicyUseCase privacyPolicyUseCase,
      final Retrofit okHttpClient,
      final UnitManager unitManager,
      final OptInAndShowCommand optInAndShowCommand,
      final AuthManager authManager,
      final FetchCpsCategoryUseCase fetchCpsCategoryUseCase,
      final BaseRewardUseCase baseRewardUseCase,
      final PointManager pointManager,
      final SdkFeedGame sdkFeedGame) {
    // Must be assigned before the next statement, which captures unitManagerProvider; swapping the
    // two would hand the loader factory a null provider.
    this.unitManagerProvider = InstanceFactory.create(unitManager);
    this.feedItemLoaderManagerProvider =
        DoubleCheck.provider(
            FeedModule_ProvidesFeedItemLoaderManagerFactory.create(
                feedModule, unitManagerProvider));
  }

  /**
   * Sets six members on an already constructed handler. privacyPolicyManager() and
   * totalRewardUseCase() build objects on every call, while the loader manager comes from the
   * shared cached provider, so the handler and its TotalRewardUseCase point at the same loader.
   */
  public final FeedHandler injectFeedHandler(FeedHandler instance) {
    FeedHandler_MembersInjector.injectFeedConfig(instance, feedConfig);
    FeedHandler_MembersInjector.injectPrivacyPolicyManager(instance, privacyPolicyManager());
    FeedHandler_MembersInjector.injectUnitManager(instance, unitManager);
    FeedHandler_MembersInjector.injectAppId(instance, appId);
    FeedHandler_MembersInjector.injectFeedItemLoaderManager(
        instance, feedItemLoaderManagerProvider.get());
    FeedHandler_MembersInjector.injectTotalRewardUseCase(instance, totalRewardUseCase());
    return instance;
  }

  @Override
  public void inject(FeedHandler feedHandler) {
    injectFeedHandler(feedHandler);
  }

  /**
   * Each call builds a new PrivacyPolicyManager, FeedEventTracker and FeedViewModelFactory for the
   * fragment. The app id and opt-in command are the component's stored values, passed as they are.
   */
  public final FeedFragment injectFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectPrivacyPolicyManager(instance, privacyPolicyManager());
    FeedFragment_MembersInjector.injectAppId(instance, appId);
    FeedFragment_MembersInjector.injectOptInAndShowPopCommand(instance, optInAndShowCommand);
    FeedFragment_MembersInjector.injectEventTracker(instance, feedEventTracker());
    FeedFragment_MembersInjector.injectFeedViewModelFactory(instance, feedViewModelFactory());
    return instance;
  }

  @Override
  public void inject(FeedFragment feedFragment) {
    injectFeedFragment(feedFragment);
  }

  /**
   * Passes sdkFeedGame as the roulette member and gives the fragment its own toolbar menu factory,
   * which is built with fresh use cases on each call.
   */
  public final FeedBottomSheetDialogFragment injectFeedBottomSheetDialogFragment(
      FeedBottomSheetDialogFragment instance) {
    FeedBottomSheetDialogFragment_MembersInjector.injectFeedConfig(instance, feedConfig);
    FeedBottomSheetDialogFragment_MembersInjector.injectFeedEventTracker(instance, feedEventTracker());
    FeedBottomSheetDialogFragment_MembersInjector.injectFeedViewModelFactory(
        instance, feedViewModelFactory());
    FeedBottomSheetDialogFragment_MembersInjector.injectBuzzRoulette(instance, sdkFeedGame);
    FeedBottomSheetDialogFragment_MembersInjector.injectToolbarMenuFactory(
        instance, toolbarMenuFactory());
    return instance;
  }

  @Override
  public void inject(FeedBottomSheetDialogFragment feedBottomSheetDialogFragment) {
    injectFeedBottomSheetDialogFragment(feedBottomSheetDialogFragment);
  }

  /**
   * Only the view model factory is injected here; it is built fresh but shares the component's
   * cached loader manager.
   */
  public final FeedInterstitialAdBottomSheetDialog injectFeedInterstitialAdBottomSheetDialog(
      FeedInterstitialAdBottomSheetDialog instance) {
    FeedInterstitialAdBottomSheetDialog_MembersInjector.injectFeedViewModelFactory(
        instance, feedViewModelFactory());
    return instance;
  }

  @Override
  public void inject(FeedInterstitialAdBottomSheetDialog feedInterstitialAdBottomSheetDialog) {
    injectFeedInterstitialAdBottomSheetDialog(feedInterstitialAdBottomSheetDialog);
  }

  /**
   * The activity receives the same stored authManager and sdkFeedGame objects that the other
   * consumers get, plus its own view model factory.
   */
  public final FeedBottomSheetActivity injectFeedBottomSheetActivity(FeedBottomSheetActivity instance) {
    FeedBottomSheetActivity_MembersInjector.injectFeedViewModelFactory(
        instance, feedViewModelFactory());
    FeedBottomSheetActivity_MembersInjector.injectAuthManager(instance, authManager);
    FeedBottomSheetActivity_MembersInjector.injectBuzzRoulette(instance, sdkFeedGame);
    return instance;
  }

  @Override
  public void inject(FeedBottomSheetActivity feedBottomSheetActivity) {
    injectFeedBottomSheetActivity(feedBottomSheetActivity);
  }

  /**
   * Uses eventTrackerAppId rather than appId. It calls the static provider method directly instead
   * of going through a factory object, so the module method runs on every call.
   */
  public final FeedEventTracker feedEventTracker() {
    return FeedModule_ProvideFeedEventTrackerFactory.provideFeedEventTracker(
        feedModule, eventTrackerAppId);
  }

  public final PrivacyPolicyManager privacyPolicyManager() {
    return FeedModule_ProvidePrivacyPolicyManagerFactory.providePrivacyPolicyManager(
        feedModule, privacyPolicyUseCase);
  }

  /**
   * Combines the stored config with the cached loader manager. The module method runs on every
   * call, but all results are given that one loader.
   */
  public final TotalRewardUseCase totalRewardUseCase() {
    return FeedModule_ProvidesTotalRewardUseCaseFactory.providesTotalRewardUseCase(
        feedModule, feedConfig, feedItemLoaderManagerProvider.get());
  }

  /**
   * Both roulette use cases wrap the same sdkFeedGame that is injected as the roulette member into
   * the bottom sheet fragment and activity.
   */
  public final RouletteCheckAvailabilityUseCase rouletteCheckAvailabilityUseCase() {
    return new RouletteCheckAvailabilityUseCase(sdkFeedGame);
  }

  public final RouletteGetNotificationCountUseCase rouletteGetNotificationCountUseCase() {
    return new RouletteGetNotificationCountUseCase(sdkFeedGame);
  }

  /**
   * Passes the roulette, settings and inquiry pairs as availability then count. The settings and
   * inquiry use cases take no component state.
   */
  public final FeedToolbarMenuFactory toolbarMenuFactory() {
    return new FeedToolbarMenuFactory(
        rouletteCheckAvailabilityUseCase(),
        rouletteGetNotificationCountUseCase(),
        new SettingsCheckAvailabilityUseCase(),
        new SettingsGetNotificationCountUseCase(),
        new InquiryCheckAvailabilityUseCase(),
        new InquiryGetNotificationCountUseCase());
  }

  /**
   * Each call returns a new factory that holds the stored context, config, app id, managers and
   * use cases, the shared loader manager and a freshly built TotalRewardUseCase.
   */
  @Override
  public FeedViewModelFactory feedViewModelFactory() {
    return new FeedViewModelFactory(
        context,
        feedConfig,
        appId,
        authManager,
        privacyPolicyUseCase,
        pointManager,
        fetchCpsCategoryUseCase,
        baseRewardUseCase,
        feedItemLoaderManagerProvider.get(),
        totalRewardUseCase());
  }

  /**
   * Builds the handler from constructor arguments and then runs member injection on it. That sets
   * config, unit manager and app id again and calls privacyPolicyManager() a second time for the
   * injected member, alongside the loader manager and total-reward use case.
   */
  @Override
  public FeedHandler feedHandler() {
    return injectFeedHandler(
        FeedHandler_Factory.newInstance(
            feedConfig, unitManager, appId, privacyPolicyManager()));
  }

  public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // A new FeedNavigator is made for every injection; none of the component's fields are used.
    SettingsFragment_MembersInjector.injectFeedNavigator(instance, new FeedNavigator());
    return instance;
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  public static final class DaggerFeedComponentFactory implements FeedComponent.Factory {
    public DaggerFeedComponentFactory() {}

    @Override
    public FeedComponent create(
        Context context,
        String appId,
        String eventTrackerAppId,
        FeedConfig feedConfig,
        BuzzAdBenefitBaseConfig buzzAdBenefitBaseConfig,
        PrivacyPolicyUseCase privacyPolicyUseCase,
        Retrofit okHttpClient,
        UnitManager unitManager,
        OptInAndShowCommand optInAndShowCommand,
        AuthManager authManager,
        FetchCpsCategoryUseCase fetchCpsCategoryUseCase,
        BaseRewardUseCase baseRewardUseCase,
        PointManager pointManager,
        SdkFeedGame sdkFeedGame) {
      // optInAndShowCommand and pointManager are the only parameters not passed through Preconditions.checkNotNull
      // before the component is built.
      Preconditions.checkNotNull(context);
      // Dagger's checkNotNull throws NullPointerException at the first null argument in this
      // order, before any module or component is constructed.
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(eventTrackerAppId);
      Preconditions.checkNotNull(feedConfig);
      Preconditions.checkNotNull(buzzAdBenefitBaseConfig);
      Preconditions.checkNotNull(privacyPolicyUseCase);
      Preconditions.checkNotNull(okHttpClient);
      Preconditions.checkNotNull(unitManager);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(fetchCpsCategoryUseCase);
      Preconditions.checkNotNull(baseRewardUseCase);
      Preconditions.checkNotNull(sdkFeedGame);
      // Each component gets its own FeedModule instance. The constructor then stores the arguments
      // and calls initialize.
      return new DaggerFeedComponent(
          new FeedModule(),
          context,
          appId,
          eventTrackerAppId,
          feedConfig,
          buzzAdBenefitBaseConfig,
          privacyPolicyUseCase,
          okHttpClient,
          unitManager,
          optInAndShowCommand,
          authManager,
          fetchCpsCategoryUseCase,
          baseRewardUseCase,
          pointManager,
          sdkFeedGame);
    }
  }
}
