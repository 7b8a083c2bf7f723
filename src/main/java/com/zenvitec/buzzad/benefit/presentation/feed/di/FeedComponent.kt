/*
 * Declares the feed's dependency graph. The Factory builds it from runtime inputs, the inject
 * methods then fill fields of feed screens and the handler, and two accessors hand out a view
 * model factory and a handler directly. create must come first, since every inject and accessor
 * acts on the graph it returns.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di

import android.content.Context

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet.FeedInterstitialAdBottomSheetDialog
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.dagger.base.qualifier.UnitId

import retrofit2.Retrofit

/**
 * Carries the same BuzzAdBenefitScope annotation that FeedModule puts on its FeedItemLoaderManager
 * provider.
 */
@BuzzAdBenefitScope
interface FeedComponent {
    fun interface Factory {
        /**
         * Every argument becomes a value the graph can supply; appId and unitId are both Strings,
         * so only their AppId and UnitId qualifiers keep them apart.
         */
        fun create(
            context: Context,
            @AppId appId: String,
            @UnitId unitId: String,
            feedConfig: FeedConfig,
            buzzAdBenefitConfig: BuzzAdBenefitBaseConfig,
            privacyPolicyUseCase: PrivacyPolicyUseCase,
            retrofit: Retrofit,
            unitManager: UnitManager,
            optInAndShowCommand: OptInAndShowCommand,
            authManager: AuthManager,
            fetchCpsCategoryUseCase: FetchCpsCategoryUseCase,
            baseRewardUseCase: BaseRewardUseCase,
            pointManager: PointManager,
            buzzRoulette: SdkFeedGame,
        ): FeedComponent
    }

    /**
     * Each inject overload fills an instance passed in from outside the graph, one overload per
     * receiving class.
     */
    fun inject(feedFragment: FeedFragment)

    fun inject(feedBottomSheetDialogFragment: FeedBottomSheetDialogFragment)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(feedBottomSheetActivity: FeedBottomSheetActivity)

    fun inject(feedInterstitialAdBottomSheetDialog: FeedInterstitialAdBottomSheetDialog)

    /**
     * FeedHandler is both an inject target here and the return type of feedHandler(), so it can be
     * filled in place or obtained from the graph.
     */
    fun inject(feedHandler: FeedHandler)

    fun feedViewModelFactory(): FeedViewModelFactory

    fun feedHandler(): FeedHandler
}
