// Stand-in for the com.zenvitec video SDK's Dagger module (absent): the player and the store with its middlewares.
package com.zenvitec.buzzvideo.di

import android.content.Context
import com.zenvitec.buzzvideo.CustomOverlayProvider
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.player.exo.ExoVideoPlayer
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.BuzzVideoReducer
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store

object BuzzVideoModule {
    fun providesPlayer(context: Context, adViewProvider: ExoVideoPlayer.AdViewProvider): VideoPlayer =
        ExoVideoPlayer(context, adViewProvider)

    fun providesStore(
        player: VideoPlayer,
        middlewares: Set<@JvmSuppressWildcards Middleware<BuzzVideoAppState>>,
        state: BuzzVideoAppState,
        overlayProvider: CustomOverlayProvider<BuzzVideoAppState>?,
    ): Store<BuzzVideoAppState> =
        Store(state, BuzzVideoReducer::reduce, middlewares.toList() + listOfNotNull(overlayProvider?.provideMiddleware()))
}
