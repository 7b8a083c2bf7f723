// Stand-in for the Dagger-generated factory of SessionModule.provideIoScheduler (absent): calls the module on each get().
package com.zenvitec.lib.session;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    private final SessionModule module;

    public SessionModule_ProvideIoSchedulerFactory(SessionModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(module);
    }

    public static SessionModule_ProvideIoSchedulerFactory create(SessionModule module) {
        return new SessionModule_ProvideIoSchedulerFactory(module);
    }

    public static Scheduler provideIoScheduler(SessionModule module) {
        return module.provideIoScheduler();
    }
}
