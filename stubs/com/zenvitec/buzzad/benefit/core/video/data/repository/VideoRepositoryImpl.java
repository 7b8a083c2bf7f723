// Stand-in for the com.zenvitec SDK class VideoRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoDataSourceRetrofit;

public class VideoRepositoryImpl {
    private final VideoDataSourceRetrofit dataSource;

    public VideoRepositoryImpl(VideoDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }
}
