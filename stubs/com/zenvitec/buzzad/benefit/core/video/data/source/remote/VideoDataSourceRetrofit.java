// Stand-in for the com.zenvitec SDK class VideoDataSourceRetrofit (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;

public class VideoDataSourceRetrofit {
    private final VideoEventServiceApi api;

    public VideoDataSourceRetrofit(VideoEventServiceApi api) {
        this.api = api;
    }
}
