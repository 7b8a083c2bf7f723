// Stand-in for the Dagger-generated factory of UnitModule.provideIoScheduler (absent): calls the module on each get().
package com.zenvitec.lib.unit;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UnitModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    private final UnitModule module;

    public UnitModule_ProvideIoSchedulerFactory(UnitModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(module);
    }

    public static UnitModule_ProvideIoSchedulerFactory create(UnitModule module) {
        return new UnitModule_ProvideIoSchedulerFactory(module);
    }

    public static Scheduler provideIoScheduler(UnitModule module) {
        return module.provideIoScheduler();
    }
}
