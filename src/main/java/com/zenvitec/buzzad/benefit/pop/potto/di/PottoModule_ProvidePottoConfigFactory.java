package com.zenvitec.buzzad.benefit.pop.potto.di;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PottoModule_ProvidePottoConfigFactory implements Factory<PottoConfig> {
    private final Provider<String> popUnitIdProvider;
    private final Provider<BuzzAdBenefitBaseConfig> configProvider;

    public PottoModule_ProvidePottoConfigFactory(Provider<String> popUnitIdProvider, Provider<BuzzAdBenefitBaseConfig> configProvider) {
        this.popUnitIdProvider = popUnitIdProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PottoConfig get() {
        return providePottoConfig(popUnitIdProvider.get(), configProvider.get());
    }

    public static PottoModule_ProvidePottoConfigFactory create(Provider<String> popUnitIdProvider, Provider<BuzzAdBenefitBaseConfig> configProvider) {
        return new PottoModule_ProvidePottoConfigFactory(popUnitIdProvider, configProvider);
    }

    public static PottoConfig providePottoConfig(String popUnitId, BuzzAdBenefitBaseConfig config) {
        return PottoModule.INSTANCE.providePottoConfig(popUnitId, config);
    }
}
