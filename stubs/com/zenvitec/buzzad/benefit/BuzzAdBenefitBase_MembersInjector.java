// Stand-in for the Dagger-generated members injector of BuzzAdBenefitBase (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

public final class BuzzAdBenefitBase_MembersInjector {
    private BuzzAdBenefitBase_MembersInjector() {
    }

    public static void injectCore(BuzzAdBenefitBase instance, BuzzAdBenefitCore core) {
        instance.core = core;
    }

    public static void injectConfig(BuzzAdBenefitBase instance, BuzzAdBenefitBaseConfig config) {
        instance.config = config;
    }
}
