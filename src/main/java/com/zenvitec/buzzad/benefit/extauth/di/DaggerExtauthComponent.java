/*
 * Wires the external-auth feature from a single Context: a DataStore feeds local datasources,
 * repositories and use cases, and the session use cases build an ExternalAuthServiceApi that feeds
 * remote datasources, repositories and use cases. There are two paths. initialize stores Provider
 * chains used by ExternalAuthViewModel, while the provide and use case methods build the same
 * kinds of objects directly for field injection into ExternalAuthViewManager and
 * ExternalAuthFragment. Nothing is scoped, so every provider get and every direct call constructs
 * a new object graph and calls the module again for the DataStore. Instances come from factory(),
 * whose create checks the Context; the constructor then runs initialize.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.extauth.bi.ExtauthEventTracker_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountAuthorizationStateRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountAuthorizationStateRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase_Factory;
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager;
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthFragment;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel;
import com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel_Factory;
import com.zenvitec.dagger.base.ViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class DaggerExtauthComponent implements ExtauthComponent {
  /**
   * Kept for the direct path: provideDataStore passes it to the module on every call, while the
   * provider chain reaches the same Context through contextProvider.
   */
  public final Context context;

  /**
   * Wraps the constructor's Context so that Provider-based factories can take it; InstanceFactory
   * hands back that same object on each get.
   */
  public Provider<Context> contextProvider;

  /**
   * Shared by the session, account id and provider local datasource factories; it is not wrapped
   * in any caching provider, so each get asks the module for a DataStore again.
   */
  public Provider<DataStore> dataStoreProvider;

  public Provider<ExternalAuthSessionLocalDatasource> sessionLocalDatasourceProvider;

  public Provider<ExternalAuthSessionRepositoryImpl> sessionRepositoryProvider;

  public Provider<ExternalAuthAccountIdLocalDatasource> accountIdLocalDatasourceProvider;

  public Provider<ExternalAuthAccountIdRepositoryImpl> accountIdRepositoryProvider;

  public Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider;

  public Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider;

  /**
   * Holds the same object as the local built in initialize, so the account and provider remote
   * datasources resolve the API through one provider.
   */
  public Provider<ExternalAuthServiceApi> serviceApiProvider;

  public Provider<ExternalAuthAccountRemoteDatasource> accountRemoteDatasourceProvider;

  public Provider<ExternalAuthAccountRepositoryImpl> accountRepositoryProvider;

  public Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider;

  public Provider<ExternalAuthProviderRemoteDatasource> providerRemoteDatasourceProvider;

  public Provider<ExternalAuthProviderLocalDatasource> providerLocalDatasourceProvider;

  public Provider<ExternalAuthProviderRepositoryImpl> providerRepositoryProvider;

  public Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider;

  public Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider;

  public Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider;

  public Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  public Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider;

  /**
   * The only provider the ViewModel map exposes; each get builds a new ExternalAuthViewModel with
   * its own dependency chain.
   */
  public Provider<ExternalAuthViewModel> externalAuthViewModelProvider;

  /**
   * initialize runs inside the constructor, so every Provider field is set before inject or the
   * ViewModel factory can read externalAuthViewModelProvider.
   */
  public DaggerExtauthComponent(Context context) {
    this.context = context;
    initialize(context);
  }

  public static ExtauthComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Context context) {
    // Each create call captures the value its argument field holds at that moment, so these
    // statements must stay in dependency order; moving a line above the one that assigns its input
    // would store null and fail only later, on get.
    this.contextProvider = InstanceFactory.create(context);
    // This one DataStore provider feeds the session, account id and provider local datasources
    // below.
    this.dataStoreProvider = ExtauthModule_ProvideExternalAuthDataStoreFactory.create(contextProvider);
    this.sessionLocalDatasourceProvider = ExternalAuthSessionLocalDatasource_Factory.create(dataStoreProvider);
    this.sessionRepositoryProvider = ExternalAuthSessionRepositoryImpl_Factory.create(sessionLocalDatasourceProvider);
    // The reset session use case is built early because both the service API and the ViewModel
    // take it.
    this.resetSessionUseCaseProvider = ResetExternalAuthSessionUseCase_Factory.create(sessionRepositoryProvider);
    this.accountIdLocalDatasourceProvider = ExternalAuthAccountIdLocalDatasource_Factory.create(dataStoreProvider);
    this.accountIdRepositoryProvider = ExternalAuthAccountIdRepositoryImpl_Factory.create(accountIdLocalDatasourceProvider);
    this.saveAccountIdUseCaseProvider = SaveExternalAuthAccountIdUseCase_Factory.create(accountIdRepositoryProvider);
    this.cacheSessionUseCaseProvider = CacheExternalAuthSessionUseCase_Factory.create(sessionRepositoryProvider);
    this.loadSessionUseCaseProvider = LoadExternalAuthSessionUseCase_Factory.create(sessionRepositoryProvider);
    // The API needs the reset, cache and load session use cases, so all three must be assigned
    // first; the result is also kept in serviceApiProvider for the provider remote datasource
    // below.
    Provider<ExternalAuthServiceApi> provideExternalAuthServiceApiProvider = ExtauthModule_ProvideExternalAuthServiceApiFactory.create(resetSessionUseCaseProvider, cacheSessionUseCaseProvider, loadSessionUseCaseProvider);
    this.serviceApiProvider = provideExternalAuthServiceApiProvider;
    this.accountRemoteDatasourceProvider = ExternalAuthAccountRemoteDatasource_Factory.create(provideExternalAuthServiceApiProvider);
    this.accountRepositoryProvider = ExternalAuthAccountRepositoryImpl_Factory.create(accountRemoteDatasourceProvider);
    this.getAccountUseCaseProvider = GetExternalAuthAccountUseCase_Factory.create(accountRepositoryProvider);
    this.providerRemoteDatasourceProvider = ExternalAuthProviderRemoteDatasource_Factory.create(serviceApiProvider);
    this.providerLocalDatasourceProvider = ExternalAuthProviderLocalDatasource_Factory.create(dataStoreProvider);
    // The provider repository takes the remote datasource first and the local one second, in the
    // factory's parameter order.
    this.providerRepositoryProvider = ExternalAuthProviderRepositoryImpl_Factory.create(providerRemoteDatasourceProvider, providerLocalDatasourceProvider);
    this.getProvidersUseCaseProvider = GetExternalAuthProvidersUseCase_Factory.create(providerRepositoryProvider);
    this.saveCurrentProviderUseCaseProvider = SaveExternalAuthCurrentProviderUseCase_Factory.create(providerRepositoryProvider);
    // The bus factory from create is one shared object with no state; the view-closed use case
    // reaches the bus through its get.
    this.setViewClosedUseCaseProvider = SetExternalAuthViewClosedUsecase_Factory.create(ExtauthModule_ProvideRxBusFactory.create());
    // The eight arguments follow the ViewModel factory's parameter order; the event tracker and
    // the point-info use case come from factories with no inputs rather than from fields.
    this.externalAuthViewModelProvider = ExternalAuthViewModel_Factory.create(resetSessionUseCaseProvider, saveAccountIdUseCaseProvider, getAccountUseCaseProvider, getProvidersUseCaseProvider, saveCurrentProviderUseCaseProvider, setViewClosedUseCaseProvider, ExtauthEventTracker_Factory.create(), ExtauthModule_ProvideSetPointInfoUseCaseFactory.create());
  }

  /**
   * Delegates to injectExternalAuthViewManager, which fills seven use case fields through the
   * direct construction path, not through the providers.
   */
  @Override
  public void inject(ExternalAuthViewManager externalAuthViewManager) {
    injectExternalAuthViewManager(externalAuthViewManager);
  }

  /**
   * Only the ViewModelFactory field of the fragment is set.
   */
  @Override
  public void inject(ExternalAuthFragment externalAuthFragment) {
    injectExternalAuthFragment(externalAuthFragment);
  }

  /**
   * Calls the module with the stored Context each time; every direct method below that needs
   * storage ends up here.
   */
  public final DataStore provideDataStore() {
    return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context);
  }

  public final ExternalAuthSessionLocalDatasource provideSessionLocalDatasource() {
    return new ExternalAuthSessionLocalDatasource(provideDataStore());
  }

  /**
   * Builds a new session datasource, with a new DataStore lookup, on each call, so the reset,
   * cache and load use cases below each hold their own repository.
   */
  public final ExternalAuthSessionRepositoryImpl provideSessionRepository() {
    return new ExternalAuthSessionRepositoryImpl(provideSessionLocalDatasource());
  }

  public final ResetExternalAuthSessionUseCase resetSessionUseCase() {
    return new ResetExternalAuthSessionUseCase(provideSessionRepository());
  }

  /**
   * Account id use cases follow the same pattern as the session chain: each gets a repository
   * built over a new local datasource.
   */
  public final ExternalAuthAccountIdLocalDatasource provideAccountIdLocalDatasource() {
    return new ExternalAuthAccountIdLocalDatasource(provideDataStore());
  }

  public final ExternalAuthAccountIdRepositoryImpl provideAccountIdRepository() {
    return new ExternalAuthAccountIdRepositoryImpl(provideAccountIdLocalDatasource());
  }

  public final CacheExternalAuthSessionUseCase createCacheExternalAuthSessionUseCase() {
    return new CacheExternalAuthSessionUseCase(provideSessionRepository());
  }

  public final LoadExternalAuthSessionUseCase loadSessionUseCase() {
    return new LoadExternalAuthSessionUseCase(provideSessionRepository());
  }

  /**
   * Each call builds three separate session repositories, one per use case, before handing them to
   * the module, so every remotely backed object built on this path gets its own API.
   */
  public final ExternalAuthServiceApi provideExternalAuthServiceApi() {
    return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(resetSessionUseCase(), createCacheExternalAuthSessionUseCase(), loadSessionUseCase());
  }

  public final ExternalAuthProviderRemoteDatasource provideProviderRemoteDatasource() {
    return new ExternalAuthProviderRemoteDatasource(provideExternalAuthServiceApi());
  }

  public final ExternalAuthProviderLocalDatasource provideProviderLocalDatasource() {
    return new ExternalAuthProviderLocalDatasource(provideDataStore());
  }

  /**
   * Each call builds an API, with its three session repositories, for the remote side and a
   * separate local datasource, so loadCurrentProviderUseCase and resetCurrentProviderUseCase never
   * share a repository object.
   */
  public final ExternalAuthProviderRepositoryImpl provideProviderRepository() {
    return new ExternalAuthProviderRepositoryImpl(provideProviderRemoteDatasource(), provideProviderLocalDatasource());
  }

  public final LoadExternalAuthCurrentProviderUseCase loadCurrentProviderUseCase() {
    return new LoadExternalAuthCurrentProviderUseCase(provideProviderRepository());
  }

  public final LoadExternalAuthAccountIdUseCase loadAccountIdUseCase() {
    return new LoadExternalAuthAccountIdUseCase(provideAccountIdRepository());
  }

  public final ResetExternalAuthAccountIdUseCase resetAccountIdUseCase() {
    return new ResetExternalAuthAccountIdUseCase(provideAccountIdRepository());
  }

  public final ResetExternalAuthCurrentProviderUseCase resetCurrentProviderUseCase() {
    return new ResetExternalAuthCurrentProviderUseCase(provideProviderRepository());
  }

  /**
   * This method and the provider path both call ExtauthModule.provideRxBus, so whether the
   * manager's observable and the ViewModel's view-closed use case see the same bus depends only on
   * what that method returns.
   */
  public final GetExternalAuthViewClosedObservableUseCase getViewClosedObservableUseCase() {
    return new GetExternalAuthViewClosedObservableUseCase(ExtauthModule_ProvideRxBusFactory.provideRxBus());
  }

  public final GetExternalAuthAccountAuthorizationStateUseCase getAccountAuthorizationStateUseCase() {
    return new GetExternalAuthAccountAuthorizationStateUseCase(provideAccountAuthorizationStateRepository());
  }

  /**
   * No Provider field exists for the authorization-state chain, so only this direct path produces
   * it; its remote datasource builds its own ExternalAuthServiceApi.
   */
  public final ExternalAuthAccountAuthorizationStateRepositoryImpl provideAccountAuthorizationStateRepository(
      ) {
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl(provideAccountAuthorizationStateRemoteDatasource());
  }

  public final ExternalAuthAccountAuthorizationStateRemoteDatasource provideAccountAuthorizationStateRemoteDatasource(
      ) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource(provideExternalAuthServiceApi());
  }

  /**
   * Each use case is built independently, so the two account id use cases hold distinct repository
   * objects, as do the two current provider use cases; the instance passed in is returned after
   * its fields are set.
   */
  public final ExternalAuthViewManager injectExternalAuthViewManager(ExternalAuthViewManager instance) {
    ExternalAuthViewManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, loadAccountIdUseCase());
    ExternalAuthViewManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCase());
    ExternalAuthViewManager_MembersInjector.injectGetExternalAuthAccountAuthorizationStateUseCase(instance, getAccountAuthorizationStateUseCase());
    ExternalAuthViewManager_MembersInjector.injectProvideResetExternalAuthSessionUsecase(instance, resetSessionUseCase());
    ExternalAuthViewManager_MembersInjector.injectResetExternalAuthAccountIdUseCase(instance, resetAccountIdUseCase());
    ExternalAuthViewManager_MembersInjector.injectResetExternalAuthCurrentProviderUseCase(instance, resetCurrentProviderUseCase());
    ExternalAuthViewManager_MembersInjector.injectGetExternalAuthViewClosedObservableUseCase(instance, getViewClosedObservableUseCase());
    return instance;
  }

  /**
   * Builds a fresh ViewModelFactory on every injection, though all of them share the single
   * externalAuthViewModelProvider.
   */
  public final ExternalAuthFragment injectExternalAuthFragment(ExternalAuthFragment instance) {
    ExternalAuthFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
    return instance;
  }

  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> provideViewModelMapOf(
      ) {
    // An immutable map with exactly one entry; the raw Provider cast lets the
    // ExternalAuthViewModel provider stand in as a Provider of ViewModel, since the class key
    // proves ExternalAuthViewModel is a ViewModel subtype.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ExternalAuthViewModel.class, (Provider) externalAuthViewModelProvider);
  }

  public final ViewModelFactory provideViewModelFactory() {
    return new ViewModelFactory(provideViewModelMapOf());
  }

  /**
   * The entry point returned by factory(); create rejects a null Context with a
   * NullPointerException before any wiring runs.
   */
  public static final class Factory implements ExtauthComponent.Factory {
    @Override
    public ExtauthComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerExtauthComponent(context);
    }
  }
}
