// Stand-in for the Dagger-generated factory of BuzzAdBenefitBaseModule.provideLoadAdIdUseCase (absent): calls the module on each get().
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.auth.LoadAdIdUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory implements Factory<LoadAdIdUseCase> {

    public BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory() {
    }

    @Override
    public LoadAdIdUseCase get() {
        return provideLoadAdIdUseCase();
    }

    public static BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory create() {
        return new BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory();
    }

    public static LoadAdIdUseCase provideLoadAdIdUseCase() {
        return BuzzAdBenefitBaseModule.INSTANCE.provideLoadAdIdUseCase();
    }
}
