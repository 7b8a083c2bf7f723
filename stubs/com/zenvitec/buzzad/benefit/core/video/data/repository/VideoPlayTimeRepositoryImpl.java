// Stand-in for the com.zenvitec SDK class VideoPlayTimeRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit;

public class VideoPlayTimeRepositoryImpl {
    private final VideoPlayTimeDataSourceRetrofit dataSource;

    public VideoPlayTimeRepositoryImpl(VideoPlayTimeDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }
}
