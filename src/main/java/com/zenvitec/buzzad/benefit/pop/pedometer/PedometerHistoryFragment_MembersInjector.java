package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.dagger.base.ViewModelFactory;

/**
 * Dagger members injector for PedometerHistoryFragment, written by hand: sets the injected fields.
 */
public final class PedometerHistoryFragment_MembersInjector {
    private PedometerHistoryFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(PedometerHistoryFragment instance, ViewModelFactory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }

    public static void injectPedometerConfig(PedometerHistoryFragment instance, PedometerConfig pedometerConfig) {
        instance.setPedometerConfig(pedometerConfig);
    }

    public static void injectPopConfig(PedometerHistoryFragment instance, PopConfig popConfig) {
        instance.setPopConfig(popConfig);
    }
}
