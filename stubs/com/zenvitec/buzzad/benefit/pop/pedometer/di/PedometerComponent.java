// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.pedometer.di;

import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheet;

public interface PedometerComponent {
    void inject(PedometerFragment fragment);

    void inject(PedometerHistoryFragment fragment);

    void inject(PedometerRewardBottomSheet fragment);

    PedometerConfig pedometerConfig();

    interface Factory {
        PedometerComponent create();
    }
}
