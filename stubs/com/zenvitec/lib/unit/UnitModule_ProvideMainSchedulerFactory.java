// Stand-in for the Dagger-generated factory of UnitModule.provideMainScheduler (absent): calls the module on each get().
package com.zenvitec.lib.unit;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UnitModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
    private final UnitModule module;

    public UnitModule_ProvideMainSchedulerFactory(UnitModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideMainScheduler(module);
    }

    public static UnitModule_ProvideMainSchedulerFactory create(UnitModule module) {
        return new UnitModule_ProvideMainSchedulerFactory(module);
    }

    public static Scheduler provideMainScheduler(UnitModule module) {
        return module.provideMainScheduler();
    }
}
