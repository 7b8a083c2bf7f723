// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel_Factory, Dagger glue of the Pop SDK (absent), written by hand: makes PedometerHistoryViewModel.
package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PedometerHistoryViewModel_Factory implements Factory<PedometerHistoryViewModel> {
    private final Provider<PedometerConfig> pedometerConfigProvider;
    private final Provider<PopEventTracker> popEventTrackerProvider;
    private final Provider<String> unitIdProvider;
    private final Provider<PedometerStateUseCase> pedometerStateUseCaseProvider;

    public PedometerHistoryViewModel_Factory(Provider<PedometerConfig> pedometerConfigProvider, Provider<PopEventTracker> popEventTrackerProvider, Provider<String> unitIdProvider, Provider<PedometerStateUseCase> pedometerStateUseCaseProvider) {
        this.pedometerConfigProvider = pedometerConfigProvider;
        this.popEventTrackerProvider = popEventTrackerProvider;
        this.unitIdProvider = unitIdProvider;
        this.pedometerStateUseCaseProvider = pedometerStateUseCaseProvider;
    }

    @Override
    public PedometerHistoryViewModel get() {
        return newInstance(pedometerConfigProvider.get(), popEventTrackerProvider.get(), unitIdProvider.get(), pedometerStateUseCaseProvider.get());
    }

    public static PedometerHistoryViewModel_Factory create(Provider<PedometerConfig> pedometerConfigProvider, Provider<PopEventTracker> popEventTrackerProvider, Provider<String> unitIdProvider, Provider<PedometerStateUseCase> pedometerStateUseCaseProvider) {
        return new PedometerHistoryViewModel_Factory(pedometerConfigProvider, popEventTrackerProvider, unitIdProvider, pedometerStateUseCaseProvider);
    }

    public static PedometerHistoryViewModel newInstance(PedometerConfig pedometerConfig, PopEventTracker popEventTracker, String unitId, PedometerStateUseCase pedometerStateUseCase) {
        return new PedometerHistoryViewModel(pedometerConfig, popEventTracker, unitId, pedometerStateUseCase);
    }
}
