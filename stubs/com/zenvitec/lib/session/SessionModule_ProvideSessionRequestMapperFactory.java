// Stand-in for the Dagger-generated factory of SessionModule.provideSessionRequestMapper (absent): calls the module on each get().
package com.zenvitec.lib.session;

import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionModule_ProvideSessionRequestMapperFactory implements Factory<SessionRequestMapper> {
    private final SessionModule module;

    public SessionModule_ProvideSessionRequestMapperFactory(SessionModule module) {
        this.module = module;
    }

    @Override
    public SessionRequestMapper get() {
        return provideSessionRequestMapper(module);
    }

    public static SessionModule_ProvideSessionRequestMapperFactory create(SessionModule module) {
        return new SessionModule_ProvideSessionRequestMapperFactory(module);
    }

    public static SessionRequestMapper provideSessionRequestMapper(SessionModule module) {
        return module.provideSessionRequestMapper();
    }
}
