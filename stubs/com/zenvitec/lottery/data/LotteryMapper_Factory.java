// Stand-in for com.zenvitec.lottery.data.LotteryMapper_Factory of the absent lottery API, written by hand.
package com.zenvitec.lottery.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LotteryMapper_Factory implements Factory<LotteryMapper> {

    public LotteryMapper_Factory() {
    }

    @Override
    public LotteryMapper get() {
        return newInstance();
    }

    public static LotteryMapper_Factory create() {
        return new LotteryMapper_Factory();
    }

    public static LotteryMapper newInstance() {
        return new LotteryMapper();
    }
}
