// Stand-in for the com.zenvitec SDK class VideoPostbackDataSourceRetrofit (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;

public class VideoPostbackDataSourceRetrofit {
    private final VideoEventServiceApi api;

    public VideoPostbackDataSourceRetrofit(VideoEventServiceApi api) {
        this.api = api;
    }
}
