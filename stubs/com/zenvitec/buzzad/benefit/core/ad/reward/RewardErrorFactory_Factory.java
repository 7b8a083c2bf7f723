// Stand-in for the Dagger-generated factory of RewardErrorFactory (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.ad.reward;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RewardErrorFactory_Factory implements Factory<RewardErrorFactory> {

    public RewardErrorFactory_Factory() {
    }

    @Override
    public RewardErrorFactory get() {
        return new RewardErrorFactory();
    }

    public static RewardErrorFactory_Factory create() {
        return new RewardErrorFactory_Factory();
    }
}
