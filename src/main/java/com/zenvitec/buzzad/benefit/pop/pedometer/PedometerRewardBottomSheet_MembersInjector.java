package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.dagger.base.ViewModelFactory;

/**
 * Dagger members injector for PedometerRewardBottomSheet, written by hand: sets the injected fields.
 */
public final class PedometerRewardBottomSheet_MembersInjector {
    private PedometerRewardBottomSheet_MembersInjector() {
    }

    public static void injectViewModelFactory(PedometerRewardBottomSheet instance, ViewModelFactory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }

    public static void injectPedometerConfig(PedometerRewardBottomSheet instance, PedometerConfig pedometerConfig) {
        instance.setPedometerConfig(pedometerConfig);
    }
}
