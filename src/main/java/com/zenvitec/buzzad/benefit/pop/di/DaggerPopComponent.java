/*
 * Wires the pop feature's object graph with Dagger. A factory checks and binds the caller's
 * context, ids, configs and shared services, then each accessor or inject method builds what a
 * caller or an Android entry point asks for. Many accessors construct new objects with new on
 * every call by chaining other accessors; buzzAdPop(), for example, pulls in dataStore(), two use
 * cases, the opt-in manager and an event tracker. The constructor must finish initialize() before
 * the pedometer or Potto subcomponents are created, because their providers read this class's
 * Provider fields. Each subcomponent turns its providers into a ViewModel map and hands it to a
 * ViewModelFactory for its fragments.
 */
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.BuzzAdInAppPopUseCase;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop_Factory;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.DefaultPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.DefaultPopHeaderViewAdapter_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.PedometerPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.PedometerPopHeaderViewAdapter_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.PopNotificationReceiver;
import com.zenvitec.buzzad.benefit.pop.PopNotificationReceiver_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl_Factory;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker_Factory;
import com.zenvitec.buzzad.benefit.pop.data.repository.CustomPreviewMessageRepositoryImpl;
import com.zenvitec.buzzad.benefit.pop.data.repository.TutorialRepositoryImpl;
import com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageConfigLocalDataSource;
import com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageStateLocalDataSource;
import com.zenvitec.buzzad.benefit.pop.data.source.local.TutorialStateLocalDataSource;
import com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageConfigRemoteDataSource;
import com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageHttpClient;
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.pop.domain.TutorialUseCase;
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.optin.OptInAndShowPopActivity;
import com.zenvitec.buzzad.benefit.pop.optin.OptInAndShowPopActivity_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheet;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheet_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerModule_ProvidePedometerConfigFactory;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy;
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig;
import com.zenvitec.buzzad.benefit.pop.potto.PottoFragment;
import com.zenvitec.buzzad.benefit.pop.potto.PottoFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase_Factory;
import com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel;
import com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoModule_ProvideLotteryRetrofitFactory;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoModule_ProvidePottoAdLoaderFactory;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoModule_ProvidePottoConfigFactory;
import com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper;
import com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import com.zenvitec.dagger.base.ViewModelFactory;
import com.zenvitec.lottery.LotteryUseCase;
import com.zenvitec.lottery.LotteryUseCase_Factory;
import com.zenvitec.lottery.api.LotteryServiceApi;
import com.zenvitec.lottery.data.LotteryMapper_Factory;
import com.zenvitec.lottery.data.LotteryRemoteDataSource;
import com.zenvitec.lottery.data.LotteryRemoteDataSource_Factory;
import com.zenvitec.lottery.data.LotteryRepositoryImpl;
import com.zenvitec.lottery.data.LotteryRepositoryImpl_Factory;
import com.zenvitec.lottery.di.LotteryModule_ProvideLotteryServiceApiFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Unchecked warnings are suppressed for the whole class because the inner components cast typed
 * providers to raw Provider to fit the Provider<ViewModel> map values.
 */
@SuppressWarnings("unchecked")
public final class DaggerPopComponent implements PopComponent {
  /**
   * Wraps unitId so provider-based factories, including those in the inner components, can read
   * it; stays null until initialize() runs.
   */
  public Provider<String> unitIdProvider;

  /**
   * Read only by the Potto config provider and by getBaseConfigProvider; the plain baseConfig
   * argument is not kept in a field.
   */
  public Provider<BuzzAdBenefitBaseConfig> baseConfigProvider;

  /**
   * Module passed to every PopModule_* call, so all module-provided objects of this component come
   * from this one instance.
   */
  public final PopModule popModule;

  public Provider<String> appIdProvider;

  /**
   * Shared by the data store provider, the lottery Retrofit provider and the Potto mapper
   * provider.
   */
  public Provider<Context> contextProvider;

  /**
   * Built from contextProvider and appIdProvider; both state-use-case providers take it as their
   * only input.
   */
  public Provider<DataStore> dataStoreProvider;

  public Provider<PottoStateUseCase> pottoStateUseCaseProvider;

  public Provider<PopEventTracker> popEventTrackerProvider;

  public Provider<PedometerStateUseCase> pedometerStateUseCaseProvider;

  /**
   * Passed straight into BuzzAdPop, ShowPopUseCase and each dataStore() call.
   */
  public final Context context;

  public final FeedHandler feedHandler;

  public final PopConfig popConfigInstance;

  public final String appId;

  public final PrivacyPolicyUseCase privacyPolicyUseCase;

  /**
   * Used in this class only to build the custom preview message HTTP client; the Potto lottery
   * calls get their own Retrofit from the context.
   */
  public final Retrofit retrofit;

  public final String unitId;

  public final FeedViewModelFactory feedViewModelFactory;

  public final SdkFeedGame buzzRoulette;

  /**
   * Copies the bound arguments into final fields for the direct accessors, then builds the
   * Provider fields that provider-based and subcomponent code needs.
   */
  public DaggerPopComponent(
      PopModule popModuleParam,
      Context contextParam,
      String unitIdParam,
      String appId,
      AuthManager authManager,
      PopConfig popConfigParam,
      BuzzAdBenefitBaseConfig baseConfig,
      PrivacyPolicyUseCase privacyPolicyUseCase,
      FeedConfig feedConfig,
      FeedHandler feedHandler,
      Retrofit retrofit,
      FeedViewModelFactory feedViewModelFactory,
      SdkFeedGame buzzRoulette) {
    this.appId = appId;
    this.popConfigInstance = popConfigParam;
    this.feedHandler = feedHandler;
    this.context = contextParam;
    this.popModule = popModuleParam;
    this.unitId = unitIdParam;
    this.retrofit = retrofit;
    this.feedViewModelFactory = feedViewModelFactory;
    this.buzzRoulette = buzzRoulette;
    this.privacyPolicyUseCase = privacyPolicyUseCase;
    // Must run in the constructor: the Provider fields are not final and remain null until this
    // call, and the inner components dereference them when they are created.
    initialize(
        popModuleParam,
        contextParam,
        unitIdParam,
        appId,
        authManager,
        popConfigParam,
        baseConfig,
        privacyPolicyUseCase,
        feedConfig,
        feedHandler,
        retrofit,
        feedViewModelFactory,
        buzzRoulette);
  }

  /**
   * Builds a new use case on each call, on top of a fresh dataStore() call.
   */
  public final PottoStateUseCase pottoStateUseCase() {
    return new PottoStateUseCase(dataStore());
  }

  /**
   * Asks the module for a data store on every call using the bound context and appId; this class
   * keeps no cached copy.
   */
  public final DataStore dataStore() {
    return PopModule_ProvideDataStoreFactory.provideDataStore(popModule, context, appId);
  }

  /**
   * Combines the tutorial state stored in the data store with the module's pop remote config.
   */
  public final TutorialRepositoryImpl tutorialRepository() {
    return new TutorialRepositoryImpl(
        tutorialStateLocalDataSource(), PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule));
  }

  public final TutorialStateLocalDataSource tutorialStateLocalDataSource() {
    return new TutorialStateLocalDataSource(dataStore());
  }

  /**
   * Builds the client from the component's shared Retrofit through the module.
   */
  public final CustomPreviewMessageHttpClient customPreviewMessageHttpClient() {
    return PopModule_ProvideCustomPreviewMessageHttpClientFactory.provideCustomPreviewMessageHttpClient(popModule, retrofit);
  }

  /**
   * The repository gets one remote source and two local sources; each local source makes its own
   * dataStore() call, and the module's remote config is added last.
   */
  public final CustomPreviewMessageRepositoryImpl customPreviewMessageRepository() {
    return new CustomPreviewMessageRepositoryImpl(
        customPreviewMessageConfigRemoteDataSource(), customPreviewMessageStateLocalDataSource(), customPreviewMessageConfigLocalDataSource(),
        PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule));
  }

  public final CustomPreviewMessageStateLocalDataSource customPreviewMessageStateLocalDataSource() {
    return new CustomPreviewMessageStateLocalDataSource(dataStore());
  }

  public final CustomPreviewMessageConfigRemoteDataSource customPreviewMessageConfigRemoteDataSource() {
    return new CustomPreviewMessageConfigRemoteDataSource(customPreviewMessageHttpClient());
  }

  public final CustomPreviewMessageConfigLocalDataSource customPreviewMessageConfigLocalDataSource() {
    return new CustomPreviewMessageConfigLocalDataSource(dataStore());
  }

  /**
   * Each call wraps a brand-new event tracker.
   */
  public final OverlayPermissionUseCase overlayPermissionUseCase() {
    return new OverlayPermissionUseCase(popEventTracker());
  }

  /**
   * Field injection only; the adapter must already be constructed by its caller.
   */
  public final DefaultPopHeaderViewAdapter injectDefaultPopHeaderViewAdapter(
      DefaultPopHeaderViewAdapter instance) {
    DefaultPopHeaderViewAdapter_MembersInjector.injectPopConfig(instance, popConfigInstance);
    DefaultPopHeaderViewAdapter_MembersInjector.injectPopRemoteConfig(instance, PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule));
    return instance;
  }

  public final PedometerStateUseCase pedometerStateUseCase() {
    return new PedometerStateUseCase(dataStore());
  }

  /**
   * Creates a new tracker with a new AttributeMapBuilderImpl on each call, keyed to the pop unit
   * id.
   */
  public final PopEventTracker popEventTracker() {
    return new PopEventTracker(unitId, new AttributeMapBuilderImpl());
  }

  /**
   * The module builds the handler from the bound pop config on every call.
   */
  public final PopFeedbackHandler popFeedbackHandler() {
    return PopModule_ProvidePopFeedbackHandlerFactory.providePopFeedbackHandler(popModule, popConfigInstance);
  }

  /**
   * Combines stored state, remote config and the local pop config; each call gets a fresh data
   * store and remote config lookup.
   */
  public final PopIntervalPolicy popIntervalPolicy() {
    return new PopIntervalPolicy(dataStore(), PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule), popConfigInstance);
  }

  public final TutorialUseCase tutorialUseCase() {
    return new TutorialUseCase(tutorialRepository());
  }

  /**
   * Ties the message use case to this component's unit id, so every component instance serves one
   * unit.
   */
  public final CustomPreviewMessageUseCase customPreviewMessageUseCase() {
    return new CustomPreviewMessageUseCase(unitId, customPreviewMessageRepository());
  }

  /**
   * Sets the fields of an existing BuzzAdPop. Because each accessor here builds new objects, the
   * data store, use cases, opt-in manager and tracker set here are separate from the ones passed
   * to the BuzzAdPop constructor in buzzAdPop().
   */
  public final BuzzAdPop injectBuzzAdPop(BuzzAdPop instance) {
    BuzzAdPop_MembersInjector.injectAppId(instance, appId);
    BuzzAdPop_MembersInjector.injectPopConfig(instance, popConfigInstance);
    BuzzAdPop_MembersInjector.injectFeedHandler(instance, feedHandler);
    BuzzAdPop_MembersInjector.injectDataStore(instance, dataStore());
    BuzzAdPop_MembersInjector.injectCustomPreviewMessageUseCase(instance, customPreviewMessageUseCase());
    BuzzAdPop_MembersInjector.injectTutorialUseCase(instance, tutorialUseCase());
    BuzzAdPop_MembersInjector.injectBuzzAdPopOptInManager(instance, buzzAdPopOptInManager());
    BuzzAdPop_MembersInjector.injectPopEventTracker(instance, popEventTracker());
    return instance;
  }

  public final BuzzAdPopOptInManager buzzAdPopOptInManager() {
    return new BuzzAdPopOptInManager(dataStore());
  }

  /**
   * The activity receives a completely new BuzzAdPop graph through buzzAdPop(), not an instance
   * shared with other callers.
   */
  public final OptInAndShowPopActivity injectOptInAndShowPopActivity(OptInAndShowPopActivity instance) {
    OptInAndShowPopActivity_MembersInjector.injectBuzzAdPop(instance, buzzAdPop());
    return instance;
  }

  public final PopNotificationReceiver injectPopNotificationReceiver(PopNotificationReceiver instance) {
    PopNotificationReceiver_MembersInjector.injectPopEventTracker(instance, popEventTracker());
    return instance;
  }

  public final PedometerPopHeaderViewAdapter injectPedometerPopHeaderViewAdapter(
      PedometerPopHeaderViewAdapter instance) {
    PedometerPopHeaderViewAdapter_MembersInjector.injectPopConfig(instance, popConfigInstance);
    return instance;
  }

  /**
   * Mixes bound instances (config, unit id, feed view model factory, roulette game) with freshly
   * built use cases and tracker; the overlay permission use case also gets its own tracker.
   */
  public final PopContentActivity injectPopContentActivity(PopContentActivity instance) {
    PopContentActivity_MembersInjector.injectPopConfig(instance, popConfigInstance);
    PopContentActivity_MembersInjector.injectPedometerStateUseCase(instance, pedometerStateUseCase());
    PopContentActivity_MembersInjector.injectPottoStateUseCase(instance, pottoStateUseCase());
    PopContentActivity_MembersInjector.injectPopEventTracker(instance, popEventTracker());
    PopContentActivity_MembersInjector.injectPopUnitId(instance, unitId);
    PopContentActivity_MembersInjector.injectFeedViewModelFactory(instance, feedViewModelFactory);
    PopContentActivity_MembersInjector.injectOverlayPermissionUseCase(instance, overlayPermissionUseCase());
    PopContentActivity_MembersInjector.injectBuzzRoulette(instance, buzzRoulette);
    return instance;
  }

  /**
   * Builds only the provider-based bindings that the subcomponents need; authManager, feedConfig
   * and the other arguments are accepted here so every constructor argument reaches this method.
   */
  public final void initialize(
      final PopModule popModuleParam,
      final Context contextParam,
      final String unitIdParam,
      final String appId,
      final AuthManager authManager,
      final PopConfig popConfigParam,
      final BuzzAdBenefitBaseConfig baseConfig,
      final PrivacyPolicyUseCase privacyPolicyUseCase,
      final FeedConfig feedConfig,
      final FeedHandler feedHandler,
      final Retrofit retrofit,
      final FeedViewModelFactory feedViewModelFactory,
      final SdkFeedGame buzzRoulette) {

    // Providers wrapping the bound instances, shared with the subcomponents
    this.unitIdProvider = InstanceFactory.create(unitIdParam);

    // InstanceFactory returns the same wrapped object from every get().
    this.baseConfigProvider = InstanceFactory.create(baseConfig);

    this.contextProvider = InstanceFactory.create(contextParam);

    this.appIdProvider = InstanceFactory.create(appId);

    // Must come after contextProvider and appIdProvider, which it captures as inputs.
    this.dataStoreProvider =
        PopModule_ProvideDataStoreFactory.create(popModuleParam, contextProvider, appIdProvider);
  // Needs dataStoreProvider, so it has to be assigned after it.
  this.pottoStateUseCaseProvider = PottoStateUseCase_Factory.create(dataStoreProvider);

  // Combines the unit id provider with a factory for the attribute map builder, mirroring what
  // popEventTracker() does directly.
  this.popEventTrackerProvider =
      PopEventTracker_Factory.create(unitIdProvider, AttributeMapBuilderImpl_Factory.create());

  // Same data store dependency as the Potto state provider, so it also follows dataStoreProvider.
  this.pedometerStateUseCaseProvider = PedometerStateUseCase_Factory.create(dataStoreProvider);
  }

  @Override
  public BuzzAdInAppPopUseCase buzzAdInAppPopUseCase() {
    // New use case per call, bound only to the unit id.
    return new BuzzAdInAppPopUseCase(unitId);
  }

  @Override
  public BuzzAdPop buzzAdPop() {
    // Constructs BuzzAdPop with its full dependency list and then runs member injection over it,
    // so both constructor and field dependencies are filled before it is returned.
    return injectBuzzAdPop(
        BuzzAdPop_Factory.newInstance(
            context,
            appId,
            popConfigInstance,
            dataStore(),
            feedHandler,
            customPreviewMessageUseCase(),
            tutorialUseCase(),
            showPopUseCase(),
            buzzAdPopOptInManager(),
            popEventTracker()));
  }

  @Override
  public ShowPopUseCase showPopUseCase() {
    // Gets its own preview message use case and interval policy, each with fresh data store
    // lookups, plus the shared privacy policy use case.
    return new ShowPopUseCase(
        context,
        unitId,
        feedHandler,
        dataStore(),
        popConfigInstance,
        customPreviewMessageUseCase(),
        popIntervalPolicy(),
        privacyPolicyUseCase);
  }

  @Override
  public PopConfig popConfig() {
    // Returns the same bound PopConfig on every call.
    return popConfigInstance;
  }

  @Override
  public PrivacyPolicyManager privacyPolicyManager() {
    // Each manager wraps the one bound PrivacyPolicyUseCase.
    return new PrivacyPolicyManager(privacyPolicyUseCase);
  }

  @Override
  public PedometerComponent.Factory pedometerComponent() {
    // Each call returns a new factory, and every create() on it builds a new subcomponent with its
    // own providers.
    return new PedometerComponentFactory();
  }

  @Override
  public PottoComponent.Factory pottoComponent() {
    // Same pattern as the pedometer factory: a new factory per call and a new subcomponent per
    // create().
    return new PottoComponentFactory();
  }

  @Override
  public void inject(BuzzAdPop buzzAdPop) {
    // For BuzzAdPop instances made elsewhere; only field injection runs, and no constructor
    // dependencies are supplied here.
    injectBuzzAdPop(buzzAdPop);
  }

  @Override
  public void inject(PopContentActivity target) {
    injectPopContentActivity(target);
  }

  @Override
  public void inject(OptInAndShowPopActivity target) {
    injectOptInAndShowPopActivity(target);
  }

  @Override
  public void inject(PopNotificationReceiver target) {
    injectPopNotificationReceiver(target);
  }

  @Override
  public void inject(DefaultPopHeaderViewAdapter target) {
    injectDefaultPopHeaderViewAdapter(target);
  }

  @Override
  public void inject(PedometerPopHeaderViewAdapter target) {
    injectPedometerPopHeaderViewAdapter(target);
  }

  /**
   * Stateless, so any instance, such as the one returned by factory(), works the same.
   */
  public static final class PopComponentFactory implements PopComponent.Factory {
    @Override
    public PopComponent create(Context context, String unitId, String appId, AuthManager authManager,
        PopConfig popConfig, BuzzAdBenefitBaseConfig benefitBaseConfig,
        PrivacyPolicyUseCase privacyPolicyUseCase, FeedConfig feedConfig, FeedHandler feedHandler,
        Retrofit retrofit, FeedViewModelFactory feedViewModelFactory, SdkFeedGame buzzRoulette) {
      // Every argument must be non-null
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(unitId);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(popConfig);
      Preconditions.checkNotNull(benefitBaseConfig);
      Preconditions.checkNotNull(privacyPolicyUseCase);
      Preconditions.checkNotNull(feedConfig);
      Preconditions.checkNotNull(feedHandler);
      Preconditions.checkNotNull(retrofit);
      Preconditions.checkNotNull(feedViewModelFactory);
      Preconditions.checkNotNull(buzzRoulette);
      // A new PopModule is made for every component, so module state is never shared between two
      // components.
      return new DaggerPopComponent(
          new PopModule(),
          context,
          unitId,
          appId,
          authManager,
          popConfig,
          benefitBaseConfig,
          privacyPolicyUseCase,
          feedConfig,
          feedHandler,
          retrofit,
          feedViewModelFactory,
          buzzRoulette);
    }
  }

  /**
   * Inner class, so each created subcomponent is tied to the DaggerPopComponent that made this
   * factory.
   */
  public final class PedometerComponentFactory implements PedometerComponent.Factory {
    @Override
    public PedometerComponent create() {
      return new PedometerComponentImpl();
    }
  }

  /**
   * Reads the outer component's unit id, tracker and pedometer state providers through
   * DaggerPopComponent.this, so it only works after the outer initialize().
   */
  public final class PedometerComponentImpl implements PedometerComponent {
    public Provider<PedometerConfig> pedometerConfigProvider;

    public Provider<PedometerViewModel> pedometerViewModelProvider;

    public Provider<PedometerHistoryViewModel> pedometerHistoryViewModelProvider;

    public Provider<PedometerRewardBottomSheetViewModel> pedometerRewardBottomSheetViewModelProvider;

    public PedometerComponentImpl() {
      initialize();
    }

    /**
     * Maps each of the three pedometer ViewModel classes to its provider; the raw Provider casts
     * let typed providers fit the Provider<ViewModel> values. A new map is built on each call.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
          .put(PedometerViewModel.class, (Provider) pedometerViewModelProvider)
          .put(PedometerHistoryViewModel.class, (Provider) pedometerHistoryViewModelProvider)
          .put(PedometerRewardBottomSheetViewModel.class, (Provider) pedometerRewardBottomSheetViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a newly built map in a new ViewModelFactory, so two fragments never share a
     * factory instance.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // Assigned first because both the main and history view model providers take it as input.
      this.pedometerConfigProvider = PedometerModule_ProvidePedometerConfigFactory.create(DaggerPopComponent.this.unitIdProvider);
      // The tracker provider is read through the static getter, which returns the same field the
      // outer class set in initialize().
      this.pedometerViewModelProvider = PedometerViewModel_Factory.create(pedometerConfigProvider, getPopEventTrackerProvider(DaggerPopComponent.this), DaggerPopComponent.this.unitIdProvider, DaggerPopComponent.this.pedometerStateUseCaseProvider);
      this.pedometerHistoryViewModelProvider = PedometerHistoryViewModel_Factory.create(pedometerConfigProvider, getPopEventTrackerProvider(DaggerPopComponent.this), DaggerPopComponent.this.unitIdProvider, DaggerPopComponent.this.pedometerStateUseCaseProvider);
      // The bottom sheet view model depends only on the pedometer config.
      this.pedometerRewardBottomSheetViewModelProvider = PedometerRewardBottomSheetViewModel_Factory.create(pedometerConfigProvider);
    }

    @Override
    public void inject(PedometerFragment fragment) {
      injectPedometerFragment(fragment);
    }

    @Override
    public void inject(PedometerHistoryFragment fragment) {
      injectPedometerHistoryFragment(fragment);
    }

    @Override
    public void inject(PedometerRewardBottomSheet fragment) {
      injectPedometerRewardBottomSheet(fragment);
    }

    @Override
    public PedometerConfig pedometerConfig() {
      // Direct path that calls the module with the plain unit id; it uses the same value that
      // pedometerConfigProvider wraps.
      return PedometerModule_ProvidePedometerConfigFactory.providePedometerConfig(DaggerPopComponent.this.unitId);
    }

    /**
     * The fragment gets a fresh ViewModelFactory, a pedometer config and the outer component's
     * shared pop config.
     */
    public final PedometerFragment injectPedometerFragment(PedometerFragment instance) {
      PedometerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PedometerFragment_MembersInjector.injectPedometerConfig(instance, pedometerConfig());
      PedometerFragment_MembersInjector.injectPopConfig(instance, DaggerPopComponent.this.popConfigInstance);
      return instance;
    }

    public final PedometerHistoryFragment injectPedometerHistoryFragment(
        PedometerHistoryFragment instance) {
      PedometerHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PedometerHistoryFragment_MembersInjector.injectPedometerConfig(instance, pedometerConfig());
      PedometerHistoryFragment_MembersInjector.injectPopConfig(instance, DaggerPopComponent.this.popConfigInstance);
      return instance;
    }

    /**
     * Unlike the other two pedometer screens, the bottom sheet receives no PopConfig.
     */
    public final PedometerRewardBottomSheet injectPedometerRewardBottomSheet(
        PedometerRewardBottomSheet instance) {
      PedometerRewardBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PedometerRewardBottomSheet_MembersInjector.injectPedometerConfig(instance, pedometerConfig());
      return instance;
    }
  }

  public final class PottoComponentFactory implements PottoComponent.Factory {
    @Override
    public PottoComponent create() {
      return new PottoComponentImpl();
    }
  }

  /**
   * Builds the lottery and ad-loading chain on top of the outer component's context, unit id, base
   * config and Potto state providers.
   */
  public final class PottoComponentImpl implements PottoComponent {
    public Provider<Retrofit> lotteryRetrofitProvider;

    public Provider<PottoConfig> pottoConfigProvider;

    public Provider<PottoMapper> pottoMapperProvider;

    public Provider<LotteryServiceApi> lotteryServiceApiProvider;

    public Provider<LotteryRemoteDataSource> lotteryRemoteDataSourceProvider;

    public Provider<LotteryRepositoryImpl> lotteryRepositoryImplProvider;

    public Provider<LotteryUseCase> lotteryUseCaseProvider;

    public Provider<NativeAdLoader> nativeAdLoaderProvider;

    public Provider<PottoViewModel> pottoViewModelProvider;

    public PottoComponentImpl() {
      initialize();
    }

    /**
     * Order matters: each provider is created from ones assigned above it, for example
     * lotteryServiceApiProvider needs lotteryRetrofitProvider, and the view model provider needs
     * every other provider here.
     */
    @SuppressWarnings("unchecked")
    public final void initialize() {
      // The Potto config combines the unit id with the base config; the ad loader and the view
      // model both read it.
      this.pottoConfigProvider = PottoModule_ProvidePottoConfigFactory.create(DaggerPopComponent.this.unitIdProvider, DaggerPopComponent.this.baseConfigProvider);
      // Builds a Retrofit from the context alone, separate from the Retrofit bound to the outer
      // component.
      this.lotteryRetrofitProvider = PottoModule_ProvideLotteryRetrofitFactory.create(DaggerPopComponent.this.contextProvider);
      this.lotteryServiceApiProvider = LotteryModule_ProvideLotteryServiceApiFactory.create(lotteryRetrofitProvider);
      // The remote source pairs the service API with a mapper factory created inline.
      this.lotteryRemoteDataSourceProvider = LotteryRemoteDataSource_Factory.create(lotteryServiceApiProvider, LotteryMapper_Factory.create());
      this.lotteryRepositoryImplProvider = LotteryRepositoryImpl_Factory.create(lotteryRemoteDataSourceProvider);
      this.lotteryUseCaseProvider = LotteryUseCase_Factory.create(lotteryRepositoryImplProvider);
      this.pottoMapperProvider = PottoMapper_Factory.create(DaggerPopComponent.this.contextProvider);
      this.nativeAdLoaderProvider = PottoModule_ProvidePottoAdLoaderFactory.create(pottoConfigProvider);
      // Pulls in the outer Potto state provider, so this subcomponent shares the state use case
      // binding with the outer graph.
      this.pottoViewModelProvider = PottoViewModel_Factory.create(pottoConfigProvider, lotteryUseCaseProvider, DaggerPopComponent.this.pottoStateUseCaseProvider, pottoMapperProvider, nativeAdLoaderProvider, DaggerPopComponent.this.unitIdProvider);
    }

    @Override
    public void inject(PottoFragment fragment) {
      injectPottoFragment(fragment);
    }

    /**
     * The feedback handler and tracker come from new calls on the outer component, while the
     * ViewModel factory comes from this subcomponent.
     */
    public final PottoFragment injectPottoFragment(PottoFragment instance) {
      PottoFragment_MembersInjector.injectPopFeedbackHandler(instance, DaggerPopComponent.this.popFeedbackHandler());
      PottoFragment_MembersInjector.injectPopEventTracker(instance, DaggerPopComponent.this.popEventTracker());
      PottoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // Only PottoViewModel is registered here, so this factory's map has exactly one entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PottoViewModel.class, (Provider) pottoViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }
  }

  /**
   * Static getters give callers holding a component access to its fields; Provider getters return
   * raw types and are null before initialize().
   */
  public static Provider getUnitIdProvider(DaggerPopComponent component) {
    return component.unitIdProvider;
  }

  public static PopConfig getPopConfig(DaggerPopComponent component) {
    return component.popConfigInstance;
  }

  public static String getUnitId(DaggerPopComponent component) {
    return component.unitId;
  }

  /**
   * Builds a new tracker on every call instead of returning a stored one.
   */
  public static PopEventTracker getPopEventTracker(DaggerPopComponent component) {
    return component.popEventTracker();
  }

  public static Provider getPopEventTrackerProvider(DaggerPopComponent component) {
    return component.popEventTrackerProvider;
  }

  public static Provider getPedometerStateUseCaseProvider(DaggerPopComponent component) {
    return component.pedometerStateUseCaseProvider;
  }

  public static Provider getPottoStateUseCaseProvider(DaggerPopComponent component) {
    return component.pottoStateUseCaseProvider;
  }

  /**
   * Calls the module on every use, like popFeedbackHandler().
   */
  public static PopFeedbackHandler getPopFeedbackHandler(DaggerPopComponent component) {
    return component.popFeedbackHandler();
  }

  public static Provider getBaseConfigProvider(DaggerPopComponent component) {
    return component.baseConfigProvider;
  }

  public static Provider getContextProvider(DaggerPopComponent component) {
    return component.contextProvider;
  }

  /**
   * Entry point: callers obtain the factory here and call create with every required dependency.
   */
  public static PopComponent.Factory factory() {
    return new PopComponentFactory();
  }
}
