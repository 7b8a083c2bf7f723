// Stand-in for the Dagger-generated factory of SessionRemoteDataSource (absent): a new instance from its providers on each get().
package com.zenvitec.lib.session.data.source;

import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import com.zenvitec.lib.session.data.mapper.SessionMapper;
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionRemoteDataSource_Factory implements Factory<SessionRemoteDataSource> {
    private final Provider<SessionServiceApi> apiProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<SessionMapper> mapperProvider;
    private final Provider<SessionRequestMapper> requestMapperProvider;
    private final Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider;

    public SessionRemoteDataSource_Factory(Provider<SessionServiceApi> apiProvider, Provider<Scheduler> ioSchedulerProvider, Provider<SessionMapper> mapperProvider, Provider<SessionRequestMapper> requestMapperProvider, Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider) {
        this.apiProvider = apiProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mapperProvider = mapperProvider;
        this.requestMapperProvider = requestMapperProvider;
        this.paramsBuilderProvider = paramsBuilderProvider;
    }

    @Override
    public SessionRemoteDataSource get() {
        return new SessionRemoteDataSource(apiProvider.get(), ioSchedulerProvider.get(), mapperProvider.get(), requestMapperProvider.get(), paramsBuilderProvider.get());
    }

    public static SessionRemoteDataSource_Factory create(Provider<SessionServiceApi> apiProvider, Provider<Scheduler> ioSchedulerProvider, Provider<SessionMapper> mapperProvider, Provider<SessionRequestMapper> requestMapperProvider, Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider) {
        return new SessionRemoteDataSource_Factory(apiProvider, ioSchedulerProvider, mapperProvider, requestMapperProvider, paramsBuilderProvider);
    }
}
