// Stand-in for the Dagger-generated factory of BenefitControllerMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BenefitControllerMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<BenefitControllerMiddleware<T>> {

    public BenefitControllerMiddleware_Factory() {
    }

    @Override
    public BenefitControllerMiddleware<T> get() {
        return new BenefitControllerMiddleware<>();
    }

    public static <T extends BuzzVideoAppStateContainer> BenefitControllerMiddleware_Factory<T> create() {
        return new BenefitControllerMiddleware_Factory<>();
    }
}
