/*
 * Builds and hands out the SDK's services for one context, app id, config and Retrofit client. The
 * nested Factory checks the four inputs and creates the three module objects, and the constructor
 * stores the inputs in fields before initialize() links every provider field in dependency order.
 * The inject methods fill the members of the SDK entry objects, and the accessor methods build
 * each service chain by calling private helper methods in turn. These helpers read the stored
 * fields directly rather than the providers. The memoized core provider is the state the injected
 * objects, the reward and point managers and the session repositories share.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.BaseRewardManager;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase_MembersInjector;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore_Factory;
import com.zenvitec.buzzad.benefit.core.VersionContext;
import com.zenvitec.buzzad.benefit.core.VersionContext_Factory;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader_MembersInjector;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher_Factory;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardParamBuilder_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.AdRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.CpsCategoryRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.CpsCategoryRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestConversionCheckUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestConversionCheckUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardEventUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardEventUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardErrorFactory_Factory;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader_MembersInjector;
import com.zenvitec.buzzad.benefit.core.article.data.repository.ArticleRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager_Factory;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;
import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.data.repository.BaseRewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.reward.data.source.remote.BaseRewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.BenefitSettingsMapper;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule_Factory;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher;
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPlayTimeRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPlayTimeRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPostbackRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPostbackRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoPlayTimeUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoPlayTimeUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.SendPostbackUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.SendPostbackUseCase_Factory;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager_Factory;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl;
import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyLocalDataSource;
import com.zenvitec.lib.apiclient.ApiClientModule;
import com.zenvitec.lib.apiclient.ApiClientModule_ProvideSessionServiceApiFactory;
import com.zenvitec.lib.apiclient.ApiClientModule_ProvideUnitServiceApiFactory;
import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi;
import com.zenvitec.lib.header.HeaderBuilder;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import com.zenvitec.lib.session.SessionModule;
import com.zenvitec.lib.session.SessionModule_ProvideIoSchedulerFactory;
import com.zenvitec.lib.session.SessionModule_ProvideMainSchedulerFactory;
import com.zenvitec.lib.session.SessionModule_ProvideParamsBuilderFactory;
import com.zenvitec.lib.session.SessionModule_ProvideSessionMapperFactory;
import com.zenvitec.lib.session.SessionModule_ProvideSessionRequestMapperFactory;
import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache;
import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache_Factory;
import com.zenvitec.lib.session.data.mapper.SessionMapper;
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;
import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl;
import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl_Factory;
import com.zenvitec.lib.session.data.source.SessionCacheDataSource;
import com.zenvitec.lib.session.data.source.SessionCacheDataSource_Factory;
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource;
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource_Factory;
import com.zenvitec.lib.session.domain.SessionUseCase;
import com.zenvitec.lib.session.domain.SessionUseCase_Factory;
import com.zenvitec.lib.unit.UnitModule;
import com.zenvitec.lib.unit.UnitModule_ProvideIoSchedulerFactory;
import com.zenvitec.lib.unit.UnitModule_ProvideMainSchedulerFactory;
import com.zenvitec.lib.unit.data.UnitLocalDataSource;
import com.zenvitec.lib.unit.data.UnitRepositoryImpl;
import com.zenvitec.lib.unit.data.cache.MemoryCache;
import com.zenvitec.lib.unit.data.mapper.ErrorTypeMapper;
import com.zenvitec.lib.unit.data.mapper.LockScreenSettingsMapper;
import com.zenvitec.lib.unit.data.mapper.UnitMapper;
import com.zenvitec.lib.unit.data.mapper.UnitTypeMapper;
import com.zenvitec.lib.unit.domain.FetchBenefitUnitUseCase;
import com.zenvitec.lib.unit.domain.GetBenefitUnitUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component wiring the SDK's object graph for one context, app id, config and Retrofit instance. Only
 * three bindings are held once per component (UserContextModule, BuzzAdBenefitCore and
 * PrivacyPolicyEventManager, wrapped in DoubleCheck). Every other provider and helper method
 * builds a new object on each call.
 */
public final class DaggerBuzzAdBenefitBaseComponent implements BuzzAdBenefitBaseComponent {
  /**
   * Read only by unitServiceApi(); initialize() uses its parameter copy to build the session
   * service API instead.
   */
  public final ApiClientModule apiClientModule;

  /**
   * Held so the unit use cases and repository can ask it for their main and IO schedulers on each
   * build.
   */
  public final UnitModule unitModule;

  /**
   * Only injectBase() reads this field; nothing in initialize() takes the config.
   */
  public final BuzzAdBenefitBaseConfig config;

  /**
   * The helper methods read this field directly to build the ad, article, CPS category, base
   * reward and unit service clients, without going through provideSessionHttpClientProvider.
   */
  public final Retrofit httpClient;

  /**
   * The ad and article data sources read this field directly, as does sharedPreferences(), instead
   * of going through applicationContextProvider.
   */
  public final Context context;

  /**
   * Passed directly to the ad and article data sources, the AdsLoader, BaseRewardUseCase and
   * sharedPreferences(); appKeyProvider wraps the same string for the provider graph.
   */
  public final String appId;

  /**
   * Wraps the constructor context and feeds the data store, shared preferences, user context
   * module, auth manager and core factories.
   */
  public Provider<Context> applicationContextProvider;

  /**
   * Wraps appId under this name; the data store, shared preferences, header builder, reward data
   * source, auth manager and core factories all read it.
   */
  public Provider<String> appKeyProvider;

  /**
   * Read by three factories: the auth manager, the version context and the core.
   */
  public Provider<DataStore> provideDataStoreProvider;

  /**
   * Memoized, so the clear, get and set-point-info user context providers all draw from the one
   * UserContextModule this component holds.
   */
  public Provider<UserContextModule> userContextModuleProvider;

  public Provider<ClearUserContextUsecase> provideClearUserContextUseCaseProvider;

  /**
   * Used only by the session cache; the privacy policy path opens its preferences through
   * sharedPreferences() from the same context and app id.
   */
  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<SessionSharedPreferenceCache> sessionSharedPreferenceCacheProvider;

  /**
   * Comes from SessionModule and serves only the session cache and remote sources; the unit path
   * takes its IO scheduler from UnitModule.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<SessionCacheDataSource> sessionCacheDataSourceProvider;

  public Provider<Retrofit> provideSessionHttpClientProvider;

  public Provider<SessionServiceApi> provideSessionServiceApiProvider;

  public Provider<SessionMapper> provideSessionMapperProvider;

  public Provider<SessionRequestMapper> provideSessionRequestMapperProvider;

  public Provider<ParamsBuilder<SessionRequest>> provideParamsBuilderProvider;

  public Provider<SessionRemoteDataSource> sessionRemoteDataSourceProvider;

  /**
   * Joins the cache and remote session sources; the session use case wraps it, and only the auth
   * manager consumes that use case.
   */
  public Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

  public Provider<Scheduler> provideMainSchedulerProvider;

  public Provider<SessionUseCase> sessionUseCaseProvider;

  /**
   * Only the core factory reads this provider, and because the core is memoized its factory runs
   * once, so one AuthManager per component reaches the core.
   */
  public Provider<AuthManager> authManagerProvider;

  public Provider<VersionContext> versionContextProvider;

  public Provider<GetUserContextUsecase> provideGetUserContextUseCaseProvider;

  public Provider<SetPointInfoUsecase> provideSetPointInfoUseCaseProvider;

  public Provider<HeaderBuilder> provideHeaderBuilderProvider;

  public Provider<CampaignEventServiceApi> provideCampaignEventHttpClientProvider;

  public Provider<EventUrlDataSourceRetrofit> eventUrlDataSourceRetrofitProvider;

  public Provider<EventUrlRepositoryImpl> eventUrlRepositoryImplProvider;

  public Provider<RequestEventUrlUseCase> requestEventUrlUseCaseProvider;

  public Provider<RewardDataSourceRetrofit> rewardDataSourceRetrofitProvider;

  /**
   * Shared input of three use case providers: reward, reward event and conversion check.
   */
  public Provider<RewardRepositoryImpl> rewardRepositoryImplProvider;

  public Provider<RequestRewardUseCase> requestRewardUseCaseProvider;

  public Provider<RequestRewardEventUseCase> requestRewardEventUseCaseProvider;

  public Provider<RequestConversionCheckUseCase> requestConversionCheckUseCaseProvider;

  /**
   * Combines the four campaign use cases with a reward error factory; its only reader is the core
   * factory.
   */
  public Provider<CampaignEventDispatcher> campaignEventDispatcherProvider;

  public Provider<VideoEventServiceApi> provideVideoEventHttpClientProvider;

  public Provider<VideoDataSourceRetrofit> videoDataSourceRetrofitProvider;

  public Provider<VideoRepositoryImpl> videoRepositoryImplProvider;

  public Provider<FetchVideoUseCase> fetchVideoUseCaseProvider;

  public Provider<VideoPlayTimeDataSourceRetrofit> videoPlayTimeDataSourceRetrofitProvider;

  public Provider<VideoPlayTimeRepositoryImpl> videoPlayTimeRepositoryImplProvider;

  public Provider<FetchVideoPlayTimeUseCase> fetchVideoPlayTimeUseCaseProvider;

  public Provider<VideoPostbackDataSourceRetrofit> videoPostbackDataSourceRetrofitProvider;

  public Provider<VideoPostbackRepositoryImpl> videoPostbackRepositoryImplProvider;

  public Provider<SendPostbackUseCase> sendPostbackUseCaseProvider;

  /**
   * Reads the three video use cases and also the event URL use case from the campaign chain, so
   * that chain must be linked first.
   */
  public Provider<VideoEventDispatcher> videoEventDispatcherProvider;

  /**
   * Memoized core; injectBase, baseRewardManager, pointManager and buzzAdSessionRepository all
   * read this one provider, so they share a single BuzzAdBenefitCore.
   */
  public Provider<BuzzAdBenefitCore> buzzAdBenefitCoreProvider;

  /**
   * Memoized, so every PrivacyPolicyUseCase built by privacyPolicyUseCase() receives the same
   * event manager.
   */
  public Provider<PrivacyPolicyEventManager> privacyPolicyEventManagerProvider;

  /**
   * Fields are assigned before initialize() runs; the helper methods read the fields, while
   * initialize() works only from its parameters.
   */
  public DaggerBuzzAdBenefitBaseComponent(ApiClientModule apiClientModuleParam,
      SessionModule sessionModuleParam, UnitModule unitModuleParam, Context contextParam,
      String appIdParam, BuzzAdBenefitBaseConfig configParam, Retrofit httpClientParam) {
    this.config = configParam;
    this.context = contextParam;
    this.appId = appIdParam;
    this.httpClient = httpClientParam;
    this.apiClientModule = apiClientModuleParam;
    this.unitModule = unitModuleParam;
    // Every provider field is null until this call returns, so no accessor or inject method may
    // run earlier.
    initialize(apiClientModuleParam, sessionModuleParam, unitModuleParam, contextParam, appIdParam, configParam, httpClientParam);

  }

  /**
   * Entry point for callers; the returned Factory is the only place the constructor is invoked in
   * this class.
   */
  public static BuzzAdBenefitBaseComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each factory receives the current value of the provider fields it depends on, so every field
   * must be assigned before it is passed on; moving a line above its inputs would hand a null
   * provider to that factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApiClientModule apiClientModuleParam,
      final SessionModule sessionModuleParam, final UnitModule unitModuleParam,
      final Context contextParam, final String appIdParam,
      final BuzzAdBenefitBaseConfig configParam, final Retrofit httpClientParam) {
    this.applicationContextProvider = InstanceFactory.create(contextParam);
    this.appKeyProvider = InstanceFactory.create(appIdParam);
    this.provideDataStoreProvider = BuzzAdBenefitBaseModule_ProvideDataStoreFactory.create(applicationContextProvider, appKeyProvider);
    // DoubleCheck builds the module on the first get() and returns that object on every later call
    // from this component.
    this.userContextModuleProvider = DoubleCheck.provider(UserContextModule_Factory.create(applicationContextProvider));
    this.provideClearUserContextUseCaseProvider = BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory.create(userContextModuleProvider);
    this.provideSharedPreferencesProvider = BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory.create(applicationContextProvider, appKeyProvider);
    this.sessionSharedPreferenceCacheProvider = SessionSharedPreferenceCache_Factory.create(provideSharedPreferencesProvider);
    this.provideIoSchedulerProvider = SessionModule_ProvideIoSchedulerFactory.create(sessionModuleParam);
    this.sessionCacheDataSourceProvider = SessionCacheDataSource_Factory.create(sessionSharedPreferenceCacheProvider, provideIoSchedulerProvider);
    // Wraps the same Retrofit instance stored in the httpClient field. Auth, campaign event and video
    // event clients all start from it.
    this.provideSessionHttpClientProvider = InstanceFactory.create(httpClientParam);
    this.provideSessionServiceApiProvider = ApiClientModule_ProvideSessionServiceApiFactory.create(apiClientModuleParam, provideSessionHttpClientProvider);
    this.provideSessionMapperProvider = SessionModule_ProvideSessionMapperFactory.create(sessionModuleParam);
    this.provideSessionRequestMapperProvider = SessionModule_ProvideSessionRequestMapperFactory.create(sessionModuleParam);
    this.provideParamsBuilderProvider = SessionModule_ProvideParamsBuilderFactory.create(sessionModuleParam);
    this.sessionRemoteDataSourceProvider = SessionRemoteDataSource_Factory.create(provideSessionServiceApiProvider, provideIoSchedulerProvider, provideSessionMapperProvider, provideSessionRequestMapperProvider, provideParamsBuilderProvider);
    this.sessionRepositoryImplProvider = SessionRepositoryImpl_Factory.create(sessionCacheDataSourceProvider, sessionRemoteDataSourceProvider);
    this.provideMainSchedulerProvider = SessionModule_ProvideMainSchedulerFactory.create(sessionModuleParam);
    this.sessionUseCaseProvider = SessionUseCase_Factory.create(sessionRepositoryImplProvider, provideMainSchedulerProvider);
    // The ad id use case factory takes no inputs; the Retrofit provider given last is the same one
    // used for the session service API.
    this.authManagerProvider = AuthManager_Factory.create(applicationContextProvider, appKeyProvider, provideDataStoreProvider, provideClearUserContextUseCaseProvider, sessionUseCaseProvider, BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory.create(), provideSessionHttpClientProvider);
    this.versionContextProvider = VersionContext_Factory.create(provideDataStoreProvider);
    this.provideGetUserContextUseCaseProvider = BuzzAdBenefitBaseModule_ProvideGetUserContextUseCaseFactory.create(userContextModuleProvider);
    this.provideSetPointInfoUseCaseProvider = BuzzAdBenefitBaseModule_ProvideSetPointInfoUseCaseFactory.create(userContextModuleProvider);
    this.provideHeaderBuilderProvider = BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory.create(appKeyProvider);
    // The campaign event client is derived from the session Retrofit provider and feeds both the
    // event URL and reward data sources.
    this.provideCampaignEventHttpClientProvider = BuzzAdBenefitBaseModule_ProvideCampaignEventHttpClientFactory.create(provideSessionHttpClientProvider);
    this.eventUrlDataSourceRetrofitProvider = EventUrlDataSourceRetrofit_Factory.create(provideCampaignEventHttpClientProvider);
    this.eventUrlRepositoryImplProvider = EventUrlRepositoryImpl_Factory.create(eventUrlDataSourceRetrofitProvider);
    this.requestEventUrlUseCaseProvider = RequestEventUrlUseCase_Factory.create(eventUrlRepositoryImplProvider);
    // Besides the campaign client, the reward data source receives a reward parameter builder and
    // the app key.
    this.rewardDataSourceRetrofitProvider = RewardDataSourceRetrofit_Factory.create(provideCampaignEventHttpClientProvider, PostRewardParamBuilder_Factory.create(), appKeyProvider);
    this.rewardRepositoryImplProvider = RewardRepositoryImpl_Factory.create(rewardDataSourceRetrofitProvider);
    this.requestRewardUseCaseProvider = RequestRewardUseCase_Factory.create(rewardRepositoryImplProvider);
    this.requestRewardEventUseCaseProvider = RequestRewardEventUseCase_Factory.create(rewardRepositoryImplProvider);
    this.requestConversionCheckUseCaseProvider = RequestConversionCheckUseCase_Factory.create(rewardRepositoryImplProvider);
    this.campaignEventDispatcherProvider = CampaignEventDispatcher_Factory.create(requestEventUrlUseCaseProvider, requestRewardUseCaseProvider, requestRewardEventUseCaseProvider, requestConversionCheckUseCaseProvider, RewardErrorFactory_Factory.create());
    // Built from the same Retrofit provider as the campaign client; the video data, play time and
    // postback sources all use it.
    this.provideVideoEventHttpClientProvider = BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory.create(provideSessionHttpClientProvider);
    this.videoDataSourceRetrofitProvider = VideoDataSourceRetrofit_Factory.create(provideVideoEventHttpClientProvider);
    this.videoRepositoryImplProvider = VideoRepositoryImpl_Factory.create(videoDataSourceRetrofitProvider);
    this.fetchVideoUseCaseProvider = FetchVideoUseCase_Factory.create(videoRepositoryImplProvider);
    this.videoPlayTimeDataSourceRetrofitProvider = VideoPlayTimeDataSourceRetrofit_Factory.create(provideVideoEventHttpClientProvider);
    this.videoPlayTimeRepositoryImplProvider = VideoPlayTimeRepositoryImpl_Factory.create(videoPlayTimeDataSourceRetrofitProvider);
    this.fetchVideoPlayTimeUseCaseProvider = FetchVideoPlayTimeUseCase_Factory.create(videoPlayTimeRepositoryImplProvider);
    this.videoPostbackDataSourceRetrofitProvider = VideoPostbackDataSourceRetrofit_Factory.create(provideVideoEventHttpClientProvider);
    this.videoPostbackRepositoryImplProvider = VideoPostbackRepositoryImpl_Factory.create(videoPostbackDataSourceRetrofitProvider);
    this.sendPostbackUseCaseProvider = SendPostbackUseCase_Factory.create(videoPostbackRepositoryImplProvider);
    // requestEventUrlUseCaseProvider is reused here, so the campaign and video dispatchers draw
    // from the same event URL use case provider.
    this.videoEventDispatcherProvider = VideoEventDispatcher_Factory.create(fetchVideoUseCaseProvider, fetchVideoPlayTimeUseCaseProvider, sendPostbackUseCaseProvider, requestEventUrlUseCaseProvider, RewardErrorFactory_Factory.create());
    // Ten providers go in; DoubleCheck ensures the auth manager, dispatchers and other inputs are
    // pulled once, when the core is first requested.
    this.buzzAdBenefitCoreProvider = DoubleCheck.provider(BuzzAdBenefitCore_Factory.create(applicationContextProvider, appKeyProvider, provideDataStoreProvider, authManagerProvider, versionContextProvider, provideGetUserContextUseCaseProvider, provideSetPointInfoUseCaseProvider, provideHeaderBuilderProvider, campaignEventDispatcherProvider, videoEventDispatcherProvider));
    // Takes no inputs; memoizing it is what lets all privacy policy use cases share one instance.
    this.privacyPolicyEventManagerProvider = DoubleCheck.provider(PrivacyPolicyEventManager_Factory.create());
  }

  @Override
  public void inject(BuzzAdBenefitBase buzzAdBenefitBase) {
    // Delegates so the member assignment lives in one method that returns the instance.
    injectBase(buzzAdBenefitBase);
  }

  @Override
  public void inject(AdsLoader adsLoader) {
    // Delegates to injectAdsLoader, which fills four members.
    injectAdsLoader(adsLoader);
  }

  @Override
  public void inject(ArticlesLoader articlesLoader) {
    // Delegates to injectArticlesLoader, which fills two members.
    injectArticlesLoader(articlesLoader);
  }

  @Override
  public void inject(CampaignEventDispatcher campaignEventDispatcher) {
    // Injection not required.
  }

  @Override
  public BaseRewardUseCase baseRewardUseCase() {
    // Delegates, so both methods yield a BaseRewardUseCase with its own repository, data source
    // and service API on every call.
    return fetchBaseRewardUseCase();
  }

  @Override
  public BaseRewardManager baseRewardManager() {
    // A new manager per call, but the core argument is the component's memoized one.
    return new BaseRewardManager(fetchBaseRewardUseCase(), buzzAdBenefitCoreProvider.get());
  }

  @Override
  public UnitManager unitManager() {
    // The fetch and get use cases each call unitRepositoryImpl(), so one UnitManager holds two
    // separate repositories, each with its own new MemoryCache.
    return new UnitManager(new BenefitSettingsMapper(), fetchBenefitUnitUseCase(), getBenefitUnitUseCase());
  }

  @Override
  public PointManager pointManager() {
    // The module's INSTANCE object makes the manager from the shared core; this class does not
    // keep the returned manager.
    return BuzzAdBenefitBaseModule.INSTANCE.providesPointManager(buzzAdBenefitCoreProvider.get());
  }

  @Override
  public PrivacyPolicyManager privacyPolicyManager() {
    // Each call builds a new use case chain, but the event manager inside it is the shared one.
    return new PrivacyPolicyManager(privacyPolicyUseCase());
  }

  @Override
  public FetchCpsCategoryUseCase fetchCpsCategoryUseCase() {
    // Each call builds a new repository and data source around the stored Retrofit client.
    return new FetchCpsCategoryUseCase(cpsCategoryRepositoryImpl());
  }

  /**
   * Core first, then config; the same instance is returned so callers can chain.
   */
  public final BuzzAdBenefitBase injectBase(BuzzAdBenefitBase instance) {
    BuzzAdBenefitBase_MembersInjector.injectCore(instance, buzzAdBenefitCoreProvider.get());
    BuzzAdBenefitBase_MembersInjector.injectConfig(instance, config);
    return instance;
  }

  /**
   * Context and app id come straight from the fields; the session repository and fetch use case
   * are built on each injection.
   */
  public final AdsLoader injectAdsLoader(AdsLoader instance) {
    AdsLoader_MembersInjector.injectContext(instance, context);
    AdsLoader_MembersInjector.injectAppId(instance, appId);
    AdsLoader_MembersInjector.injectBuzzAdSessionRepository(instance, buzzAdSessionRepository());
    // fetchAdUseCase() calls buzzAdSessionRepository() again, so the loader and its use case each
    // get a repository from the same memoized core.
    AdsLoader_MembersInjector.injectFetchAdUseCase(instance, fetchAdUseCase());
    return instance;
  }

  public final ArticlesLoader injectArticlesLoader(ArticlesLoader instance) {
    ArticlesLoader_MembersInjector.injectBuzzAdSessionRepository(instance, buzzAdSessionRepository());
    ArticlesLoader_MembersInjector.injectFetchArticleUseCase(instance, fetchArticleUseCase());
    return instance;
  }

  /**
   * Obtained from the shared core each time; the AdsLoader, ArticlesLoader and FetchAdUseCase all
   * go through here.
   */
  public final BuzzAdSessionRepository buzzAdSessionRepository() {
    return BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory.provideBuzzAdSessionRepository(buzzAdBenefitCoreProvider.get());
  }

  public final FetchAdUseCase fetchAdUseCase() {
    // Pairs a fresh ad repository with a session repository taken from the core.
    return new FetchAdUseCase(adRepositoryImpl(), buzzAdSessionRepository());
  }

  public final FetchArticleUseCase fetchArticleUseCase() {
    // Article fetching takes no session repository; the loader gets its own from
    // injectArticlesLoader.
    return new FetchArticleUseCase(articleRepositoryImpl());
  }

  public final AdRepositoryImpl adRepositoryImpl() {
    // Wraps a fresh remote source on each call.
    return new AdRepositoryImpl(adRemoteDataSourceRetrofit());
  }

  /**
   * Built straight from the stored context, app id and Retrofit instance, bypassing the provider
   * fields. The article data source below is built the same way.
   */
  public final AdRemoteDataSourceRetrofit adRemoteDataSourceRetrofit() {
    return new AdRemoteDataSourceRetrofit(context, appId, httpClient);
  }

  public final ArticleRepositoryImpl articleRepositoryImpl() {
    // Wraps a fresh article remote source on each call.
    return new ArticleRepositoryImpl(articleRemoteDataSourceRetrofit());
  }

  public final ArticleRemoteDataSourceRetrofit articleRemoteDataSourceRetrofit() {
    // Uses the stored context, app id and Retrofit client directly, like the ad source.
    return new ArticleRemoteDataSourceRetrofit(context, appId, httpClient);
  }

  public final CpsCategoryRemoteDataSourceRetrofit cpsCategoryRemoteDataSourceRetrofit() {
    // Needs only the Retrofit client, unlike the ad and article sources, which also take context
    // and app id.
    return new CpsCategoryRemoteDataSourceRetrofit(httpClient);
  }

  public final CpsCategoryRepositoryImpl cpsCategoryRepositoryImpl() {
    return new CpsCategoryRepositoryImpl(cpsCategoryRemoteDataSourceRetrofit());
  }

  @Override
  public BaseRewardUseCase fetchBaseRewardUseCase() {
    // Pairs the stored app id with a fresh repository chain: repository, then data source, then
    // service API.
    return new BaseRewardUseCase(appId, baseRewardRepositoryImpl());
  }

  public final BaseRewardRepositoryImpl baseRewardRepositoryImpl() {
    // Wraps a fresh data source around a newly built service API.
    return new BaseRewardRepositoryImpl(baseRewardDataSourceRetrofit());
  }

  public final BaseRewardDataSourceRetrofit baseRewardDataSourceRetrofit() {
    // Built over a service API that baseRewardServiceApi() creates again on each call.
    return new BaseRewardDataSourceRetrofit(baseRewardServiceApi());
  }

  public final BaseRewardServiceApi baseRewardServiceApi() {
    // Uses the stored Retrofit instance directly. Every base reward use case therefore builds its own
    // service API from the same client.
    return BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory.provideBaseRewardHttpClient(httpClient);
  }

  @Override
  public PrivacyPolicyUseCase privacyPolicyUseCase() {
    // New repository per call around the preference-backed local source, plus the shared event
    // manager.
    return new PrivacyPolicyUseCase(privacyPolicyRepositoryImpl(), privacyPolicyEventManagerProvider.get());
  }

  public final PrivacyPolicyRepositoryImpl privacyPolicyRepositoryImpl() {
    // Wraps the preference-backed local data source built just below.
    return new PrivacyPolicyRepositoryImpl(privacyPolicyLocalDataSource());
  }

  public final PrivacyPolicyLocalDataSource privacyPolicyLocalDataSource() {
    // Reads the preferences opened by sharedPreferences() below.
    return new PrivacyPolicyLocalDataSource(sharedPreferences());
  }

  public final SharedPreferences sharedPreferences() {
    // Same context and app id inputs as provideSharedPreferencesProvider, so the privacy policy
    // store and the session cache open preferences from the same pair of values.
    return BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context, appId);
  }

  public final FetchBenefitUnitUseCase fetchBenefitUnitUseCase() {
    // Gets a fresh repository and the main scheduler from UnitModule on each call.
    return new FetchBenefitUnitUseCase(unitRepositoryImpl(), UnitModule_ProvideMainSchedulerFactory.provideMainScheduler(unitModule));
  }

  public final GetBenefitUnitUseCase getBenefitUnitUseCase() {
    // Receives its own new repository, separate from the one given to the fetch use case.
    return new GetBenefitUnitUseCase(unitRepositoryImpl());
  }

  public final UnitRepositoryImpl unitRepositoryImpl() {
    // Combines the unit service API, a new in-memory local source, UnitModule's IO scheduler, a
    // unit mapper and an error type mapper.
    return new UnitRepositoryImpl(unitServiceApi(), unitLocalDataSource(), UnitModule_ProvideIoSchedulerFactory.provideIoScheduler(unitModule), unitMapper(), new ErrorTypeMapper());
  }

  public final UnitLocalDataSource unitLocalDataSource() {
    // A new MemoryCache on every call, so no cache is shared between UnitRepositoryImpl objects.
    return new UnitLocalDataSource(new MemoryCache());
  }

  public final UnitServiceApi unitServiceApi() {
    // Uses the stored ApiClientModule and Retrofit client, not the session service API chain.
    return ApiClientModule_ProvideUnitServiceApiFactory.provideUnitServiceApi(apiClientModule, httpClient);
  }

  public final UnitMapper unitMapper() {
    // The fully qualified name is needed because the imported core.unit BenefitSettingsMapper,
    // used in unitManager(), has the same simple name.
    return new UnitMapper(new com.zenvitec.lib.unit.data.mapper.BenefitSettingsMapper(), new LockScreenSettingsMapper(), new UnitTypeMapper());
  }

  /**
   * The only path to a component: it validates the four caller inputs and creates new module
   * objects for every component.
   */
  public static final class Factory implements BuzzAdBenefitBaseComponent.Factory {
    @Override
    public BuzzAdBenefitBaseComponent create(Context context, String appId,
        BuzzAdBenefitBaseConfig config, Retrofit httpClient) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a component is never
      // built with a missing context, app id, config or client.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(httpClient);
      // Each call makes fresh ApiClientModule, SessionModule and UnitModule objects, so separate
      // components share neither modules nor memoized bindings.
      return new DaggerBuzzAdBenefitBaseComponent(new ApiClientModule(), new SessionModule(), new UnitModule(), context, appId, config, httpClient);
    }
  }
}
