/*
 * Builds the external-auth provider and ticker managers' dependencies from a single application
 * Context and injects them into manager instances handed to inject. Callers get a component
 * through factory().create(context), which rejects a null context, and then call inject on each
 * manager. Nothing is cached: each create method builds a new use case, repository and data
 * source, and asks ExtauthModule for a data store on every call. The remote provider data source
 * sits at the end of the deepest chain, because its service API is built from three session use
 * cases, each with its own session repository.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAdClickCountRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAdClickCountLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthDataStoreFactory;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthServiceApiFactory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerExtauthProviderComponent implements ExtauthProviderComponent {
  /**
   * The only state the component holds; every data store request in the create methods is made
   * with this context.
   */
  private final Context context;

  /**
   * Reached only through Factory.create, so the context has already passed the null check when it
   * is stored.
   */
  private DaggerExtauthProviderComponent(Context contextParam) {

    this.context = contextParam;
  }

  /**
   * Returns a new stateless Factory on each call; the component itself is made in Factory.create.
   */
  public static ExtauthProviderComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Local half of the provider repository; it is paired with createProviderRemoteDatasource in
   * createLoadExternalAuthCurrentProviderUseCase.
   */
  private ExternalAuthProviderLocalDatasource createLocalDatasource() {
    return new ExternalAuthProviderLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context));
  }

  /**
   * The service API receives the reset, cache and load session use cases in that argument order,
   * which must match the module method's parameters. Each one is built by its own create call, so
   * each call here builds three separate session repositories and data sources.
   */
  private ExternalAuthProviderRemoteDatasource createProviderRemoteDatasource() {
    return new ExternalAuthProviderRemoteDatasource(ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(createResetExternalAuthSessionUseCase(), createCacheExternalAuthSessionUseCase(), createLoadExternalAuthSessionUseCase()));
  }

  /**
   * The cache, load and reset session use cases are built the same way, but each wraps its own new
   * repository and data source, so none of them share an instance inside this component.
   */
  private CacheExternalAuthSessionUseCase createCacheExternalAuthSessionUseCase() {
    return new CacheExternalAuthSessionUseCase(new ExternalAuthSessionRepositoryImpl(new ExternalAuthSessionLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context))));
  }

  private LoadExternalAuthSessionUseCase createLoadExternalAuthSessionUseCase() {
    return new LoadExternalAuthSessionUseCase(new ExternalAuthSessionRepositoryImpl(new ExternalAuthSessionLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context))));
  }

  private ResetExternalAuthSessionUseCase createResetExternalAuthSessionUseCase() {
    return new ResetExternalAuthSessionUseCase(new ExternalAuthSessionRepositoryImpl(new ExternalAuthSessionLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context))));
  }

  /**
   * Every call rebuilds the whole remote chain, including its three session use cases, together
   * with a new local data source.
   */
  private LoadExternalAuthCurrentProviderUseCase createLoadExternalAuthCurrentProviderUseCase() {
    return new LoadExternalAuthCurrentProviderUseCase(new ExternalAuthProviderRepositoryImpl(createProviderRemoteDatasource(), createLocalDatasource()));
  }

  private LoadExternalAuthAccountIdUseCase createLoadExternalAuthAccountIdUseCase() {
    return new LoadExternalAuthAccountIdUseCase(new ExternalAuthAccountIdRepositoryImpl(new ExternalAuthAccountIdLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context))));
  }

  private IncrementExternalAuthAdClickCountUseCase createIncrementExternalAuthAdClickCountUseCase() {
    return new IncrementExternalAuthAdClickCountUseCase(new ExternalAuthAdClickCountRepositoryImpl(new ExternalAuthAdClickCountLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context))));
  }

  private LoadExternalAuthAdClickCountUseCase createLoadExternalAuthAdClickCountUseCase() {
    return new LoadExternalAuthAdClickCountUseCase(new ExternalAuthAdClickCountRepositoryImpl(new ExternalAuthAdClickCountLocalDatasource(ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context))));
  }

  /**
   * Fills the two fields in place through the members injector and returns the same instance. Each
   * value is newly built, so a provider manager and a ticker manager never share use case objects.
   */
  private ExternalAuthProviderManager injectExternalAuthProviderManager(
      ExternalAuthProviderManager instance) {
    ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, createLoadExternalAuthCurrentProviderUseCase());
    ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, createLoadExternalAuthAccountIdUseCase());
    return instance;
  }

  private ExternalAuthProviderTickerManager injectExternalAuthProviderTickerManager(
      ExternalAuthProviderTickerManager instance) {
    // The ticker manager needs the current-provider use case plus both click-count use cases; the
    // increment and load use cases each wrap their own click-count repository and local data
    // source.
    ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, createLoadExternalAuthCurrentProviderUseCase());
    ExternalAuthProviderTickerManager_MembersInjector.injectIncrementExternalAuthAdClickCountUseCase(instance, createIncrementExternalAuthAdClickCountUseCase());
    ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthAdClickCountUseCase(instance, createLoadExternalAuthAdClickCountUseCase());
    return instance;
  }

  /**
   * Has no return value; the manager is changed in place. This only sets the manager's fields and
   * does not use them.
   */
  @Override
  public void inject(ExternalAuthProviderManager instance) {
    injectExternalAuthProviderManager(instance);
  }

  @Override
  public void inject(ExternalAuthProviderTickerManager instance) {
    injectExternalAuthProviderTickerManager(instance);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException when context is null, so no component
   * ever holds a null context.
   */
  private static final class Factory implements ExtauthProviderComponent.Factory {
    @Override
    public ExtauthProviderComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerExtauthProviderComponent(context);
    }
  }
}
