package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleLoader
import com.zenvitec.buzzad.benefit.presentation.common.CompatibilityChecker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.blender.Blender
import com.zenvitec.buzzad.benefit.presentation.feed.blender.CpsBlender
import com.zenvitec.buzzad.benefit.presentation.feed.blender.DefaultBlender
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * A [FeedItemDataSource] that loads Feed Items from remote.
 *
 * @property feedConfig The current [FeedConfig]
 * @property defaultBlender The default [Blender]
 * @property cpsBlender The [Blender] used when loading [FeedListItem.CpsAd]s
 * @property adsLoader An [AdsLoader] to load [com.zenvitec.buzzad.benefit.core.models.Ad]s
 * @property cpsAdsLoader An [AdsLoader] to load CPS Ads
 * @property articlesLoader An [NativeArticleLoader] to load [NativeArticle]s
 */
class RemoteFeedItemDataSource(
        private val feedConfig: FeedConfig,
        private val defaultBlender: Blender,
        private val cpsBlender: Blender,
        private var adsLoader: AdsLoader,
        private var cpsAdsLoader: AdsLoader,
        private var articlesLoader: NativeArticleLoader
) : FeedItemDataSource {

    /**
     * A constructor used for convenience
     */
    constructor(
            feedConfig: FeedConfig,
            unitManager: UnitManager
    ) : this(
            feedConfig,
            defaultBlender = DefaultBlender(unitManager.getBenefitSettings(feedConfig.unitId)),
            cpsBlender = CpsBlender(),
            adsLoader = AdsLoader(feedConfig.unitId),
            cpsAdsLoader = AdsLoader(feedConfig.unitId),
            articlesLoader = NativeArticleLoader(feedConfig.unitId)
    )

    /**
     * Kept so reset() can build new loaders for the same unit.
     */
    private val unitId = feedConfig.unitId

    /**
     * Fixed to the CPS revenue type with no articles. emitResult therefore emits as soon as the
     * single ads callback fires.
     */
    private fun loadCpsFeed(
            refresh: Boolean,
            cpsCategory: String?
    ) = Single.create<List<FeedListItem>> {
        // Captured by the callbacks so each emitResult call sees the latest outcome of every
        // request.
        var loadedAds: List<Ad>? = null
        var adsError: AdError? = null

        cpsAdsLoader.load(
                object : AdsLoader.OnAdsLoadedListener {
                    override fun onAdsLoaded(ads: Collection<Ad>) {
                        // An empty response is routed into onError as EMPTY_RESPONSE rather than
                        // emitted as an empty list.
                        if (ads.isNotEmpty()) {
                            loadedAds = ads.toList()
                            emitResult(it, loadedAds, null, adsError, null, false, cpsBlender)
                        } else {
                            onError(AdError(ApiException.ErrorType.EMPTY_RESPONSE))
                        }
                    }

                    override fun onError(exception: AdError) {
                        adsError = exception
                        emitResult(it, loadedAds, null, adsError, null, false, cpsBlender)
                    }
                },
                AdRequestConfig.Builder()
                        .count(null)
                        .supportedTypes(getSupportedAdTypes(feedConfig))
                        .refresh(refresh)
                        .cpsCategory(cpsCategory)
                        .revenueTypes(AdRevenueType.buildArrayString(arrayOf(AdRevenueType.CPS)))
                        .build()
        )
    }

    private fun loadDefaultFeed(
            refresh: Boolean,
            revenueTypes: String?,
            loadArticles: Boolean
    ) = Single.create<List<FeedListItem>> {
        var loadedAds: List<Ad>? = null
        var articles: List<NativeArticle>? = null
        var adsError: AdError? = null
        var articlesError: AdError? = null

        // Articles load only when the config enables them and the caller asks for them.
        val shouldLoadArticles = feedConfig.isArticlesEnabled && loadArticles

        // The ads and articles requests run at the same time. Whichever callback finishes last is
        // the one that emits.
        adsLoader.load(
                object : AdsLoader.OnAdsLoadedListener {
                    override fun onAdsLoaded(ads: Collection<Ad>) {
                        // In this path an empty ads response is not always an error. If articles
                        // loaded, emitResult still blends them with an empty ad list.
                        if (ads.isNotEmpty()) {
                            loadedAds = ads.toList()
                            emitResult(it, loadedAds, articles, adsError, articlesError, shouldLoadArticles, defaultBlender)
                        } else {
                            onError(AdError(ApiException.ErrorType.EMPTY_RESPONSE))
                        }
                    }

                    override fun onError(exception: AdError) {
                        adsError = exception
                        emitResult(it, loadedAds, articles, adsError, articlesError, shouldLoadArticles, defaultBlender)
                    }
                },
                AdRequestConfig.Builder()
                        .count(null)
                        .supportedTypes(getSupportedAdTypes(feedConfig))
                        .refresh(refresh)
                        .revenueTypes(revenueTypes)
                        .build()
        )

        if (shouldLoadArticles) {
            articlesLoader.loadArticles(
                    object : NativeArticleLoader.OnArticlesLoadedListener {
                        override fun onLoadError(error: AdError) {
                            articlesError = error
                            emitResult(it, loadedAds, articles, adsError, articlesError, shouldLoadArticles, defaultBlender)
                        }

                        override fun onArticlesLoaded(nativeArticles: Collection<NativeArticle>) {
                            articles = nativeArticles.toList()
                            emitResult(it, loadedAds, articles, adsError, articlesError, shouldLoadArticles, defaultBlender)
                        }

                    },
                    30,
                    feedConfig.articleCategories,
                    refresh
            )
        }
    }

    /**
     * NATIVE, SDK and SDK_BANNER_LARGE are always requested. HTML, VAST and IMAGE depend on the
     * config flags and the device check at request time.
     */
    private fun getSupportedAdTypes(feedConfig: FeedConfig): List<AdType> {
        return mutableListOf<AdType>().also {
            it.add(AdType.NATIVE)
            it.add(AdType.SDK)
            it.add(AdType.SDK_BANNER_LARGE)
            if (feedConfig.isHtmlTypeEnabled) {
                it.add(AdType.HTML)
            }
            if (CompatibilityChecker().isVideoAvailable()) {
                it.add(AdType.VAST)
            }
            if (feedConfig.isImageTypeEnabled) {
                it.add(AdType.IMAGE)
            }
        }
    }

    /**
     * Checks if the remote loads that should happen are all done and blends the result.
     * Emits the loaded items to a passed in emitter.
     *
     * @param emitter a [SingleEmitter] that outputs the loaded data in a [List].
     * @param ads a possible [List] of [Ad]s. If the list is [null] and an [AdError] is also [null], the fetching is in progress
     * so nothing is emitted.
     * @param articles a possible [List] of [NativeArticle]s. If the list is [null] and an [AdError] is also [null], the fetching is in progress
     * so nothing is emitted.
     * @param adsError a possible [AdError]. If this error is [null] and the lists are too, the fetching is in progress
     * so nothing is emitted.
     * @param articlesError a possible [AdError]. If this error is [null] and the lists are too, the fetching is in progress
     * so nothing is emitted.
     * @param shouldLoadArticles a [Boolean] that indicates whether the articles portion of the emitted List should also be loaded.
     * @param blender a [Blender] that blends the loaded items.
     */
    private fun emitResult(
            emitter: SingleEmitter<List<FeedListItem>>,
            ads: List<Ad>?,
            articles: List<NativeArticle>?,
            adsError: AdError?,
            articlesError: AdError?,
            shouldLoadArticles: Boolean,
            blender: Blender
    ) {
        // The order of checks matters. The first two return early until every expected request has
        // answered. An error is emitted only when ads failed and articles were either not
        // requested or also failed. Failed articles alone still succeed with ads, and failed ads
        // with loaded articles succeed with articles only.
        when {
            shouldLoadArticles && articles == null && articlesError == null -> return
            ads == null && adsError == null -> return
            adsError != null && (!shouldLoadArticles || articlesError != null) -> {
                // Only the ads error reaches the subscriber. An articles error in the same state
                // is not passed on.
                if (!emitter.isDisposed) emitter.onError(adsError)
            }
            else -> {
                // A missing side is blended as an empty list, never null.
                val res = blender.blend(feedConfig.unitId, ads ?: emptyList(), articles
                        ?: emptyList())
                if (!emitter.isDisposed) emitter.onSuccess(res)
            }
        }
    }

    override fun load(
            refresh: Boolean,
            revenueTypes: Array<AdRevenueType>?,
            cpsCategory: String?,
            loadArticles: Boolean
    ): Single<List<FeedListItem>> {
        // Only an array holding exactly CPS goes to the CPS loader. Something like [CPS, CPA] goes
        // to the default path, where cpsCategory is not used.
        return if (revenueTypes?.size == 1 && revenueTypes[0] == AdRevenueType.CPS) {
            loadCpsFeed(refresh, cpsCategory)
        } else {
            loadDefaultFeed(refresh, if (revenueTypes != null) AdRevenueType.buildArrayString(revenueTypes) else null, loadArticles)
        }
    }

    @Throws(IllegalAccessException::class)
    override fun save(feedListItems: List<FeedListItem>) {
        // Always throws. Remote items are only ever read, never stored.
        throw IllegalAccessException("Remote does not support saving items")
    }

    /**
     * Replaces the ads, CPS ads and articles loaders with new instances for the same unit.
     */
    override fun reset() {
        adsLoader = AdsLoader(unitId)
        cpsAdsLoader = AdsLoader(unitId)
        articlesLoader = NativeArticleLoader(unitId)
    }

}
