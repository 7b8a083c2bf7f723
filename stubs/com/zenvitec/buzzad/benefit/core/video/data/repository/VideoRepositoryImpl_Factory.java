// Stand-in for the Dagger-generated factory of VideoRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoDataSourceRetrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
    private final Provider<VideoDataSourceRetrofit> dataSourceProvider;

    public VideoRepositoryImpl_Factory(Provider<VideoDataSourceRetrofit> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public VideoRepositoryImpl get() {
        return new VideoRepositoryImpl(dataSourceProvider.get());
    }

    public static VideoRepositoryImpl_Factory create(Provider<VideoDataSourceRetrofit> dataSourceProvider) {
        return new VideoRepositoryImpl_Factory(dataSourceProvider);
    }
}
