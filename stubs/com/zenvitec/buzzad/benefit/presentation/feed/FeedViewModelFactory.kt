// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory of the com.zenvitec SDK (absent): builds
// the feed's view models (FeedViewModel, FeedAdViewModel, FeedCpsViewModel) for one feed unit.
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedBannerProviderLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase

class FeedViewModelFactory(
    private val context: Context,
    private val feedConfig: FeedConfig,
    private val appId: String,
    private val authManager: AuthManager,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
    private val pointManager: PointManager?,
    private val fetchCpsCategoryUseCase: FetchCpsCategoryUseCase,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val feedItemLoaderManager: FeedItemLoaderManager,
    private val totalRewardUseCase: TotalRewardUseCase,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        FeedViewModel::class.java -> FeedViewModel(
            feedConfig, feedItemLoaderManager.getFeedListItemLoader(feedConfig),
            feedItemLoaderManager.getCpsListItemLoader(feedConfig), FeedRemoteConfig(feedConfig.unitId), baseRewardUseCase,
            authManager.userProfile, pointManager, totalRewardUseCase, FeedInterstitialAdLoader,
        )
        FeedAdViewModel::class.java -> FeedAdViewModel(
            context, feedConfig, privacyPolicyUseCase, FeedSdkAdsLoader(context),
            FeedBannerProviderLoader(SdkBannerProviderFactory()), feedItemLoaderManager.getFeedListItemLoader(feedConfig),
            totalRewardUseCase,
        )
        FeedCpsViewModel::class.java -> FeedCpsViewModel(
            context, feedConfig, fetchCpsCategoryUseCase, privacyPolicyUseCase,
            feedItemLoaderManager.getCpsListItemLoader(feedConfig), totalRewardUseCase,
        )
        else -> throw IllegalArgumentException("Unknown view model: $modelClass")
    } as T
}
