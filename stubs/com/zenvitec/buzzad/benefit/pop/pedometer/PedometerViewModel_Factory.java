// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel_Factory, Dagger glue of the Pop SDK (absent), written by hand: makes PedometerViewModel.
package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PedometerViewModel_Factory implements Factory<PedometerViewModel> {
    private final Provider<PedometerConfig> pedometerConfigProvider;
    private final Provider<PopEventTracker> popEventTrackerProvider;
    private final Provider<String> unitIdProvider;
    private final Provider<PedometerStateUseCase> pedometerStateUseCaseProvider;

    public PedometerViewModel_Factory(Provider<PedometerConfig> pedometerConfigProvider, Provider<PopEventTracker> popEventTrackerProvider, Provider<String> unitIdProvider, Provider<PedometerStateUseCase> pedometerStateUseCaseProvider) {
        this.pedometerConfigProvider = pedometerConfigProvider;
        this.popEventTrackerProvider = popEventTrackerProvider;
        this.unitIdProvider = unitIdProvider;
        this.pedometerStateUseCaseProvider = pedometerStateUseCaseProvider;
    }

    @Override
    public PedometerViewModel get() {
        return newInstance(pedometerConfigProvider.get(), popEventTrackerProvider.get(), unitIdProvider.get(), pedometerStateUseCaseProvider.get());
    }

    public static PedometerViewModel_Factory create(Provider<PedometerConfig> pedometerConfigProvider, Provider<PopEventTracker> popEventTrackerProvider, Provider<String> unitIdProvider, Provider<PedometerStateUseCase> pedometerStateUseCaseProvider) {
        return new PedometerViewModel_Factory(pedometerConfigProvider, popEventTrackerProvider, unitIdProvider, pedometerStateUseCaseProvider);
    }

    public static PedometerViewModel newInstance(PedometerConfig pedometerConfig, PopEventTracker popEventTracker, String unitId, PedometerStateUseCase pedometerStateUseCase) {
        return new PedometerViewModel(pedometerConfig, popEventTracker, unitId, pedometerStateUseCase);
    }
}
