// Stand-in for the Dagger-generated factory of FetchVideoUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.video.domain.usecase;

import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchVideoUseCase_Factory implements Factory<FetchVideoUseCase> {
    private final Provider<VideoRepositoryImpl> repositoryProvider;

    public FetchVideoUseCase_Factory(Provider<VideoRepositoryImpl> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FetchVideoUseCase get() {
        return new FetchVideoUseCase(repositoryProvider.get());
    }

    public static FetchVideoUseCase_Factory create(Provider<VideoRepositoryImpl> repositoryProvider) {
        return new FetchVideoUseCase_Factory(repositoryProvider);
    }
}
