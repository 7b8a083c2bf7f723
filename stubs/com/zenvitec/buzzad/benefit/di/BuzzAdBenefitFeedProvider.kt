// Stand-in for the feed and native ad parts of the com.zenvitec SDK's component provider (BuzzAdBenefitProvider, which
// stays left out until its push and extauth components exist): builds the feed component of a unit from the SDK's
// base component, as BuzzAdBenefitProvider does, and the native ad component of the ticker and feed overlay views.
// BuzzAdBenefit.init registers it under "BuzzAdBenefit".
package com.zenvitec.buzzad.benefit.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.di.DaggerFeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedModule
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.media.TickerView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayLocalDataSource
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayUseCase
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayPresenter
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView
import retrofit2.Retrofit

class BuzzAdBenefitFeedProvider(private val buzzRoulette: SdkFeedGame) : FeedComponentProvider, NativeComponentProvider {
    private val feedComponentMap = mutableMapOf<String, FeedComponent>()

    private fun create(context: Context, unitId: String, feedConfig: FeedConfig): FeedComponent {
        val base = BuzzAdBenefitBase.getInstance()
        val component = base.benefitBaseComponent
        // Built as its factory builds it; there is no pop opt-in command here (null, which the component allows).
        return DaggerFeedComponent(
            FeedModule(),
            context,
            base.core.appId,
            unitId,
            feedConfig,
            base.config,
            component.privacyPolicyUseCase(),
            Retrofit.Builder().baseUrl(BuzzAdBenefitCore.getBaseUrl()).build(),
            component.unitManager(),
            null,
            base.core.authManager,
            component.fetchCpsCategoryUseCase(),
            component.baseRewardUseCase(),
            component.pointManager(),
            buzzRoulette,
        )
    }

    /** A unit already opened with its config reuses that component; any other gets one from the app's config. */
    override fun getFeedComponent(context: Context, unitId: String): FeedComponent =
        feedComponentMap[unitId] ?: create(context, unitId,
            BuzzAdBenefitBase.getInstance().config.getUnitConfig(unitId, FeedConfig::class.java)
                ?: FeedConfig.Builder(context, unitId).build())

    override fun getFeedComponent(feedConfig: FeedConfig): FeedComponent =
        create(BuzzAdBenefitBase.getInstance().core.applicationContext, feedConfig.unitId, feedConfig)
            .also { feedComponentMap[feedConfig.unitId] = it }

    override fun getNativeComponent(unitId: String): NativeComponent = object : NativeComponent {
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
        }
    }
}

/** Stand-in for the SDK's roulette game (absent): no game is integrated here. */
class NoFeedGame : SdkFeedGame {
    override fun init(application: android.app.Application) {}
    override fun setProfile(userProfile: com.zenvitec.buzzad.benefit.core.models.UserProfile) {}
    override fun start(activity: android.app.Activity) {}
    override fun getNotificationCount(): io.reactivex.Single<Int> = io.reactivex.Single.just(0)
    override fun isAvailable(): Boolean = false
    override fun isIntegrated(): Boolean = false
}
