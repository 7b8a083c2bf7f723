package com.zenvitec.buzzad.benefit.pop.pedometer;

import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.dagger.base.ViewModelFactory;

/**
 * Dagger members injector for PedometerFragment, written by hand: sets the injected fields.
 */
public final class PedometerFragment_MembersInjector {
    private PedometerFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(PedometerFragment instance, ViewModelFactory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }

    public static void injectPedometerConfig(PedometerFragment instance, PedometerConfig pedometerConfig) {
        instance.setPedometerConfig(pedometerConfig);
    }

    public static void injectPopConfig(PedometerFragment instance, PopConfig popConfig) {
        instance.setPopConfig(popConfig);
    }
}
