// Stand-in for the com.zenvitec SDK's login view closed use case of the login screen (absent): holds its event bus.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.lib.rxbus.RxBus;

public class SetExternalAuthViewClosedUsecase {
    private final RxBus rxBus;

    public SetExternalAuthViewClosedUsecase(RxBus rxBus) {
        this.rxBus = rxBus;
    }
}
