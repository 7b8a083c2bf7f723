// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper_Factory, Dagger glue of the Pop SDK (absent), written by hand: makes PottoMapper.
package com.zenvitec.buzzad.benefit.pop.potto.model;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PottoMapper_Factory implements Factory<PottoMapper> {
    private final Provider<Context> contextProvider;

    public PottoMapper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PottoMapper get() {
        return newInstance(contextProvider.get());
    }

    public static PottoMapper_Factory create(Provider<Context> contextProvider) {
        return new PottoMapper_Factory(contextProvider);
    }

    public static PottoMapper newInstance(Context context) {
        return new PottoMapper(context);
    }
}
