// Stand-in for the com.zenvitec SDK class VideoPostbackRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.data.repository;

import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit;

public class VideoPostbackRepositoryImpl {
    private final VideoPostbackDataSourceRetrofit dataSource;

    public VideoPostbackRepositoryImpl(VideoPostbackDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }
}
