// Stand-in for the com.zenvitec SDK class VideoPlayTimeDataSourceRetrofit (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.video.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;

public class VideoPlayTimeDataSourceRetrofit {
    private final VideoEventServiceApi api;

    public VideoPlayTimeDataSourceRetrofit(VideoEventServiceApi api) {
        this.api = api;
    }
}
