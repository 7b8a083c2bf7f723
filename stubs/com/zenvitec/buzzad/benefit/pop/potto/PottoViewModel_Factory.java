// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel_Factory, Dagger glue of the Pop SDK (absent), written by hand: makes PottoViewModel.
package com.zenvitec.buzzad.benefit.pop.potto;

import com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.lottery.LotteryUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PottoViewModel_Factory implements Factory<PottoViewModel> {
    private final Provider<PottoConfig> pottoConfigProvider;
    private final Provider<LotteryUseCase> lotteryUseCaseProvider;
    private final Provider<PottoStateUseCase> pottoStateUseCaseProvider;
    private final Provider<PottoMapper> pottoMapperProvider;
    private final Provider<NativeAdLoader> nativeAdLoaderProvider;
    private final Provider<String> unitIdProvider;

    public PottoViewModel_Factory(Provider<PottoConfig> pottoConfigProvider, Provider<LotteryUseCase> lotteryUseCaseProvider, Provider<PottoStateUseCase> pottoStateUseCaseProvider, Provider<PottoMapper> pottoMapperProvider, Provider<NativeAdLoader> nativeAdLoaderProvider, Provider<String> unitIdProvider) {
        this.pottoConfigProvider = pottoConfigProvider;
        this.lotteryUseCaseProvider = lotteryUseCaseProvider;
        this.pottoStateUseCaseProvider = pottoStateUseCaseProvider;
        this.pottoMapperProvider = pottoMapperProvider;
        this.nativeAdLoaderProvider = nativeAdLoaderProvider;
        this.unitIdProvider = unitIdProvider;
    }

    @Override
    public PottoViewModel get() {
        return newInstance(pottoConfigProvider.get(), lotteryUseCaseProvider.get(), pottoStateUseCaseProvider.get(), pottoMapperProvider.get(), nativeAdLoaderProvider.get(), unitIdProvider.get());
    }

    public static PottoViewModel_Factory create(Provider<PottoConfig> pottoConfigProvider, Provider<LotteryUseCase> lotteryUseCaseProvider, Provider<PottoStateUseCase> pottoStateUseCaseProvider, Provider<PottoMapper> pottoMapperProvider, Provider<NativeAdLoader> nativeAdLoaderProvider, Provider<String> unitIdProvider) {
        return new PottoViewModel_Factory(pottoConfigProvider, lotteryUseCaseProvider, pottoStateUseCaseProvider, pottoMapperProvider, nativeAdLoaderProvider, unitIdProvider);
    }

    public static PottoViewModel newInstance(PottoConfig pottoConfig, LotteryUseCase lotteryUseCase, PottoStateUseCase pottoStateUseCase, PottoMapper pottoMapper, NativeAdLoader nativeAdLoader, String unitId) {
        return new PottoViewModel(pottoConfig, lotteryUseCase, pottoStateUseCase, pottoMapper, nativeAdLoader, unitId);
    }
}
