// Stand-in for the Dagger-generated factory of VideoPlayTimeRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoPlayTimeRepositoryImpl_Factory implements Factory<VideoPlayTimeRepositoryImpl> {
    private final Provider<VideoPlayTimeDataSourceRetrofit> dataSourceProvider;

    public VideoPlayTimeRepositoryImpl_Factory(Provider<VideoPlayTimeDataSourceRetrofit> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public VideoPlayTimeRepositoryImpl get() {
        return new VideoPlayTimeRepositoryImpl(dataSourceProvider.get());
    }

    public static VideoPlayTimeRepositoryImpl_Factory create(Provider<VideoPlayTimeDataSourceRetrofit> dataSourceProvider) {
        return new VideoPlayTimeRepositoryImpl_Factory(dataSourceProvider);
    }
}
