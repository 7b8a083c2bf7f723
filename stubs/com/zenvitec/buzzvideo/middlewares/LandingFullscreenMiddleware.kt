// Stand-in for the com.zenvitec video SDK's landing middleware (absent): the fullscreen button opens the landing
// screen (or, there, switches full screen), the landing button opens the campaign's landing page.
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.VideoClickChecker
import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.domain.LandingBrowserUsecase
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase
import com.zenvitec.buzzvideo.landing.VideoLandingCaller
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store

class LandingFullscreenMiddleware(
    private val context: Context,
    private val fetchVideoItemUsecase: RequestClickAndFetchVideoItemUsecase,
    private val landingBrowserUsecase: LandingBrowserUsecase,
    private val landingCaller: VideoLandingCaller<BuzzVideoAppState>,
    private val clickChecker: VideoClickChecker,
    private val authManager: VideoAuthManager,
) : Middleware<BuzzVideoAppState> {
    override fun invoke(store: Store<BuzzVideoAppState>, action: Action, next: DispatchFunction) {
        val landed = store.state.buzzVideoState.landingState.isLandedToVideoOverlay
        next.dispatch(action)
        when (action) {
            is ScreenAction.ClickFullscreenBtn -> if (!landed && clickChecker.isClickable()) {
                landingCaller.onLandingRequested()
                landingCaller.onLandingStart()
            }
            is ScreenAction.ClickLandingBtn -> if (clickChecker.isClickable()) {
                landingBrowserUsecase.openLanding(context, store.state.buzzVideoState.campaignState.url)
            }
            else -> {}
        }
    }
}
