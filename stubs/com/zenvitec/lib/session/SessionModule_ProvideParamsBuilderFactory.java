// Stand-in for the Dagger-generated factory of SessionModule.provideParamsBuilder (absent): calls the module on each get().
package com.zenvitec.lib.session;

import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionModule_ProvideParamsBuilderFactory implements Factory<ParamsBuilder<SessionRequest>> {
    private final SessionModule module;

    public SessionModule_ProvideParamsBuilderFactory(SessionModule module) {
        this.module = module;
    }

    @Override
    public ParamsBuilder<SessionRequest> get() {
        return provideParamsBuilder(module);
    }

    public static SessionModule_ProvideParamsBuilderFactory create(SessionModule module) {
        return new SessionModule_ProvideParamsBuilderFactory(module);
    }

    public static ParamsBuilder<SessionRequest> provideParamsBuilder(SessionModule module) {
        return module.provideParamsBuilder();
    }
}
