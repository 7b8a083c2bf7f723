// Stand-in for the Dagger-generated factory of SessionModule.provideSessionMapper (absent): calls the module on each get().
package com.zenvitec.lib.session;

import com.zenvitec.lib.session.data.mapper.SessionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionModule_ProvideSessionMapperFactory implements Factory<SessionMapper> {
    private final SessionModule module;

    public SessionModule_ProvideSessionMapperFactory(SessionModule module) {
        this.module = module;
    }

    @Override
    public SessionMapper get() {
        return provideSessionMapper(module);
    }

    public static SessionModule_ProvideSessionMapperFactory create(SessionModule module) {
        return new SessionModule_ProvideSessionMapperFactory(module);
    }

    public static SessionMapper provideSessionMapper(SessionModule module) {
        return module.provideSessionMapper();
    }
}
