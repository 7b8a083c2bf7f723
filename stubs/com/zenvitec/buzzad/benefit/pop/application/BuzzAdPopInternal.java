// Stand-in for com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal of the Pop SDK (absent): holds the pop component.
package com.zenvitec.buzzad.benefit.pop.application;

import com.zenvitec.buzzad.benefit.pop.di.PopComponent;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent;

public final class BuzzAdPopInternal {
    private static PopComponent component;

    private BuzzAdPopInternal() {
    }

    public static PopComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException("BuzzAdPop is not initialized");
        }
        return component;
    }

    public static void setComponent(PopComponent popComponent) {
        component = popComponent;
    }

    public static PedometerComponent getPedometerComponent() {
        return getComponent().pedometerComponent().create();
    }

    public static PottoComponent getPottoComponent() {
        return getComponent().pottoComponent().create();
    }
}
