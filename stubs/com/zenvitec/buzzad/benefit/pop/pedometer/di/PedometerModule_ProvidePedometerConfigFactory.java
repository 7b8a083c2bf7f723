// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerModule_ProvidePedometerConfigFactory, Dagger glue of the Pop SDK (absent), written by hand: the pop unit's PedometerConfig.
package com.zenvitec.buzzad.benefit.pop.pedometer.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PedometerModule_ProvidePedometerConfigFactory implements Factory<PedometerConfig> {
    private final Provider<String> unitIdProvider;

    public PedometerModule_ProvidePedometerConfigFactory(Provider<String> unitIdProvider) {
        this.unitIdProvider = unitIdProvider;
    }

    @Override
    public PedometerConfig get() {
        return providePedometerConfig(unitIdProvider.get());
    }

    public static PedometerModule_ProvidePedometerConfigFactory create(Provider<String> unitIdProvider) {
        return new PedometerModule_ProvidePedometerConfigFactory(unitIdProvider);
    }

    public static PedometerConfig providePedometerConfig(String unitId) {
        return BuzzAdBenefitBase.Companion.getInstance().getConfig().getUnitConfig(unitId, PopConfig.class).getPedometerConfig();
    }
}
