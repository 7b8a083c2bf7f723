// Stand-in for the Dagger-generated factory of SetExternalAuthViewClosedUsecase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.lib.rxbus.RxBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetExternalAuthViewClosedUsecase_Factory {
    public static Factory<SetExternalAuthViewClosedUsecase> create(Provider<RxBus> rxBusProvider) {
        return () -> new SetExternalAuthViewClosedUsecase(rxBusProvider.get());
    }
}
