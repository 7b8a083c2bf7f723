// Stand-in for the com.zenvitec video SDK's Dagger component interface (absent; its generated implementation
// DaggerBuzzVideoComponent is in the source).
package com.zenvitec.buzzvideo.di;

import android.content.Context;

import com.zenvitec.buzzvideo.BuzzVideoView;
import com.zenvitec.buzzvideo.CustomOverlayProvider;
import com.zenvitec.buzzvideo.VideoClickChecker;
import com.zenvitec.buzzvideo.VideoEventListener;
import com.zenvitec.buzzvideo.VideoRewardEventListener;
import com.zenvitec.buzzvideo.auth.VideoAuthManager;
import com.zenvitec.buzzvideo.domain.LandingBrowserUsecase;
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase;
import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase;
import com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase;
import com.zenvitec.buzzvideo.landing.VideoLandingActivity;
import com.zenvitec.buzzvideo.landing.VideoLandingCaller;
import com.zenvitec.buzzvideo.player.exo.ExoVideoPlayer;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState;

public interface BuzzVideoComponent {
    void inject(BuzzVideoView buzzVideoView);

    void inject(VideoLandingActivity videoLandingActivity);

    interface Factory {
        BuzzVideoComponent create(Context appContext, BuzzVideoAppState initialState,
                                  RequestRewardPostbackUsecase rewardPostbackUsecase,
                                  RequestClickAndFetchVideoItemUsecase requestClickAndFetchVideoItemUsecase,
                                  RequestEventUrlsUsecase eventUrlsUsecase, LandingBrowserUsecase landingBrowserUsecase,
                                  CustomOverlayProvider<BuzzVideoAppState> customOverlayProvider,
                                  VideoClickChecker clickChecker, VideoAuthManager authManager,
                                  ExoVideoPlayer.AdViewProvider adViewProvider,
                                  VideoLandingCaller<BuzzVideoAppState> videoLandingCaller,
                                  VideoEventListener videoEventListener,
                                  VideoRewardEventListener videoRewardEventListener);
    }
}
