// Stand-in for the Dagger-generated factory of SessionModule.provideMainScheduler (absent): calls the module on each get().
package com.zenvitec.lib.session;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
    private final SessionModule module;

    public SessionModule_ProvideMainSchedulerFactory(SessionModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideMainScheduler(module);
    }

    public static SessionModule_ProvideMainSchedulerFactory create(SessionModule module) {
        return new SessionModule_ProvideMainSchedulerFactory(module);
    }

    public static Scheduler provideMainScheduler(SessionModule module) {
        return module.provideMainScheduler();
    }
}
