// Stand-in for the Dagger-generated factory of VideoPostbackDataSourceRetrofit (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoPostbackDataSourceRetrofit_Factory implements Factory<VideoPostbackDataSourceRetrofit> {
    private final Provider<VideoEventServiceApi> apiProvider;

    public VideoPostbackDataSourceRetrofit_Factory(Provider<VideoEventServiceApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public VideoPostbackDataSourceRetrofit get() {
        return new VideoPostbackDataSourceRetrofit(apiProvider.get());
    }

    public static VideoPostbackDataSourceRetrofit_Factory create(Provider<VideoEventServiceApi> apiProvider) {
        return new VideoPostbackDataSourceRetrofit_Factory(apiProvider);
    }
}
