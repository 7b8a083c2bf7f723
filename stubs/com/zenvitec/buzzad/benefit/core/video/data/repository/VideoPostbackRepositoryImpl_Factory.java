// Stand-in for the Dagger-generated factory of VideoPostbackRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoPostbackRepositoryImpl_Factory implements Factory<VideoPostbackRepositoryImpl> {
    private final Provider<VideoPostbackDataSourceRetrofit> dataSourceProvider;

    public VideoPostbackRepositoryImpl_Factory(Provider<VideoPostbackDataSourceRetrofit> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public VideoPostbackRepositoryImpl get() {
        return new VideoPostbackRepositoryImpl(dataSourceProvider.get());
    }

    public static VideoPostbackRepositoryImpl_Factory create(Provider<VideoPostbackDataSourceRetrofit> dataSourceProvider) {
        return new VideoPostbackRepositoryImpl_Factory(dataSourceProvider);
    }
}
