// Stand-in for the com.zenvitec SDK's login view closed events use case (absent): holds its event bus.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.lib.rxbus.RxBus;

public class GetExternalAuthViewClosedObservableUseCase {
    private final RxBus rxBus;

    public GetExternalAuthViewClosedObservableUseCase(RxBus rxBus) {
        this.rxBus = rxBus;
    }
}
