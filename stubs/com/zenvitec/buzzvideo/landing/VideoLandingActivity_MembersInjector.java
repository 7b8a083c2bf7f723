// Stand-in for the Dagger-generated members injector of VideoLandingActivity (absent): sets its injected fields.
package com.zenvitec.buzzvideo.landing;

import com.zenvitec.buzzvideo.player.VideoPlayer;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState;
import com.zenvitec.buzzvideo.redux.Store;

public final class VideoLandingActivity_MembersInjector {
    private VideoLandingActivity_MembersInjector() {
    }

    public static void injectPlayer(VideoLandingActivity instance, VideoPlayer player) {
        instance.player = player;
    }

    public static void injectStore(VideoLandingActivity instance, Store<BuzzVideoAppState> store) {
        instance.store = store;
    }

    public static void injectVideoLandingCaller(VideoLandingActivity instance,
                                                VideoLandingCaller<BuzzVideoAppState> videoLandingCaller) {
        instance.videoLandingCaller = videoLandingCaller;
    }
}
