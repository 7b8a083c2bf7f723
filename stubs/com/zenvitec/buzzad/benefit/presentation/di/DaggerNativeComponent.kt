// Stand-in for the generated Dagger component of a native ad unit of the com.zenvitec SDK (absent), written by hand: injects
// the ticker and the native-to-feed overlay views from the SDK's base component (the overlay's command opens the app's feed unit).
package com.zenvitec.buzzad.benefit.presentation.di

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedCommand
import com.zenvitec.buzzad.benefit.presentation.media.TickerView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayLocalDataSource
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayUseCase
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayPresenter
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView

internal class DaggerNativeComponent(private val unitId: String) : NativeComponent {
    override fun inject(tickerView: TickerView) {
        tickerView.nativeAdTickerManager = NativeAdTickerManager()
    }

    override fun inject(nativeToFeedOverlayView: NativeToFeedOverlayView) {
        val base = BuzzAdBenefitBase.getInstance()
        val feedUnitId = base.config.getUnitConfig(FeedConfig::class.java)?.unitId
        nativeToFeedOverlayView.presenter = NativeToFeedOverlayPresenter(
            NativeToFeedOverlayUseCase(NativeToFeedOverlayRepositoryImpl(NativeToFeedOverlayLocalDataSource(
                DataStore(base.core.applicationContext, base.core.appId)))),
            base.benefitBaseComponent.baseRewardUseCase(), NativeEventTracker(unitId), feedUnitId, base.core,
        )
        nativeToFeedOverlayView.nativeUnitId = unitId
        nativeToFeedOverlayView.navigateToFeedCommand = feedUnitId?.let { NavigateToFeedCommand(it) }
    }
}
