/*
 * Drives an ad feed screen: it loads feed items through an RxJava fetch on the io scheduler, reads
 * them back from the loader's cache, wraps them with an optional filter header and a trailing
 * privacy policy row, and publishes the result through LiveData. Pending work is kept as a list of
 * load types, and an observer set up at construction turns a non-empty list into the loading flag.
 * SDK native ads and SDK banners are loaded lazily per item, and changedSdkItemIndex reports which
 * row to redraw. Errors, including an empty feed and a privacy policy that is not accepted, go to
 * the error LiveData.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedBannerProviderLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.lib.BuzzLog

class FeedAdViewModel(
    private val context: Context,
    private val feedConfig: FeedConfig,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
    private val sdkLoader: FeedSdkAdsLoader,
    private val bannerProviderLoader: FeedBannerProviderLoader,
    private val feedListItemLoader: FeedListItemLoader,
    private val totalRewardUseCase: TotalRewardUseCase
) : ViewModel() {

    /**
     * Each value marks one kind of pending work; the pending list may hold the same value more
     * than once, for example two banner loads at the same time.
     */
    enum class LoadType {
        FEED_LIST_ITEM, SDK, SDK_BANNER, HTML
    }

    private val defaultCategory = CategoryType.ALL
    var currentCategory = defaultCategory

    val categoryList: List<CategoryType> = CategoryType.values().asList()

    val feedListItems = MutableLiveData<List<FeedListItem>>()
    val loading = MutableLiveData(false)
    /**
     * Every change assigns a new list instead of mutating the current one, so the observer that
     * drives loading runs on each change.
     */
    private val loadTypesData = MutableLiveData<MutableList<LoadType>>(mutableListOf())
    val error = MutableLiveData<Throwable>()
    val totalReward = MutableLiveData<Int>()
    val changedSdkItemIndex = MutableLiveData<Int>()
    val loadIfSpaceAvailable = SingleLiveEvent<Void>()
    /**
     * Returns a provider only once a load has been attempted for this ad; otherwise it starts the
     * load and returns null, and a successful load later posts the row index so the UI can ask
     * again.
     */
    fun getBannerProvider(feedListItem: FeedListItem): SdkBannerProvider? {
        return when (feedListItem) {
            is FeedListItem.SdkBanner -> {
                if (isLoadAttemptedBannerAd(feedListItem.nativeAd)) {
                    bannerProviderLoader.getBannerProvider(feedListItem.nativeAd)
                } else {
                    loadSdkBanner(feedListItem)
                    null
                }
            }
            else -> {
                null
            }
        }
    }
    private fun indexOfFeedListItemFn(feedListItem: FeedListItem): Int {
        // Falls back to 0 when there is no list; indexOf itself yields -1 when the item is absent.
        return feedListItems.value?.indexOf(feedListItem) ?: 0
    }
    fun getSdkRenderer(nativeAd: NativeAd): SdkRenderer? {
        return sdkLoader.getSdkRenderer(nativeAd)
    }
    private fun notifyEmptyResponseIfNeeded() {
        // Reports an empty response only after all pending loads have finished and nothing
        // showable remains.
        if (loading.value != true && !itemsAvailable()) {
            error.value = AdError(ApiException.ErrorType.EMPTY_RESPONSE)
        }
    }
    // Drops every pending entry of the given load type
    private fun clearLoadTypeFn(loadType: LoadType) {
        loadTypesData.value = loadTypesData.value?.toMutableList().orEmpty().filter {
            it != loadType
        }.toMutableList()
    }
    fun isLoadAttemptedBannerAd(nativeAd: NativeAd): Boolean {
        return bannerProviderLoader.hasAttemptedBannerLoad(nativeAd)
    }
    fun isLoadAttemptedSdkAd(nativeAd: NativeAd): Boolean {
        return sdkLoader.hasAdLoadAttempted(nativeAd)
    }

    fun itemsAvailable(): Boolean {
        // Counts items that are not UiObjects and not SDK items; SDK ads and banners count only
        // when their loader reports a fill.
        val emptyValue = feedListItems.value?.count {
            it !is FeedListItem.UiObjects && it !is FeedListItem.SdkBanner && it !is FeedListItem.SdkAd
        } ?: 0
        val sdkValue = feedListItems.value?.count {
            it is FeedListItem.SdkAd
        } ?: 0
        val sdkBannerValue = feedListItems.value?.count {
            it is FeedListItem.SdkBanner
        } ?: 0
        // For example, a list whose only items are SdkAd entries, with no SDK fill and no banners,
        // gives false; adding one ordinary item makes it true.
        return !(emptyValue == 0 && (sdkValue == 0 || !isSdkAdFilled) && (sdkBannerValue == 0 || !isBannerFilled))
    }

    /**
     * Must be declared above the init block, because property initializers and init run in text
     * order and init may call fetchFeedListItems, which adds to this container.
     */
    private var disposables = CompositeDisposable()

    init {
        // The observer is registered before the first load so the loading flag tracks that load.
        observeLoadTypes()
        loadInitialItems()
    }

    /**
     * Gives -1 when there is no list, so any visible position counts as reaching the end.
     */
    private val lastNonUiObjectsIndex: Int
        get() = feedListItems.value?.indexOfLast { targetItem ->
            targetItem !is FeedListItem.UiObjects
        } ?: -1

    private val isBannerFilled: Boolean
        get() = bannerProviderLoader.isFilled()

    private val isSdkAdFilled: Boolean
        get() = sdkLoader.isAdnFilled

    fun load(refresh: Boolean) {
        if (!privacyPolicyUseCase.isAccepted) {
            error.setValue(AdError(IllegalStateException("Privacy Policy is not accepted")))
            return
        }
        if (refresh) {
            // A refresh clears the items, category, error, load types, SDK ads and in-flight
            // requests before fetching.
            reset()
        }
        fetchFeedListItems(refresh)
    }

    private fun reset() {
        feedListItemLoader.reset()
        feedListItems.value = null
        currentCategory = defaultCategory
        error.value = null
        loading.value = false
        loadTypesData.value = arrayListOf()
        sdkLoader.clear()
        disposeRequests()
    }

    fun loadSdkAds() {
        addLoadType(LoadType.SDK)
        // Both the no-fill and complete callbacks clear every SDK entry, so overlapping SDK loads
        // share a single finish.
        sdkLoader.loadAds(feedListItems.value.orEmpty(), object : FeedSdkAdsLoader.SdkLoadEventListener {
            override fun onSdkAdsNoFill() {
                clearLoadTypeFn(LoadType.SDK)
                notifyEmptyResponseIfNeeded()
            }

            override fun onNotifyItemChanged(itemIndex: Int) {
                changedSdkItemIndex.value = itemIndex
            }

            override fun onComplete() {
                clearLoadTypeFn(LoadType.SDK)
            }
        })
    }

    private fun loadSdkBanner(feedListItem: FeedListItem) {
        // Any item other than an SdkBanner is ignored, so no load type is added for it.
        if (feedListItem !is FeedListItem.SdkBanner) return
        val nativeAd = feedListItem.nativeAd

        addLoadType(LoadType.SDK_BANNER)
        val disposable = bannerProviderLoader.loadBannerProvider(context, nativeAd)
            .subscribe({
                removeLoadType(LoadType.SDK_BANNER)
                changedSdkItemIndex.value = indexOfFeedListItemFn(feedListItem)
            }, {
                removeLoadType(LoadType.SDK_BANNER)
                onBannerError(feedListItem)
            })
        disposables.add(disposable)
    }

    private fun fetchFeedListItems(refresh: Boolean) {
        // Stops a second feed fetch while one is pending; because a null pending list also counts
        // as active, a null list blocks fetching as well.
        if (isLoadTypeActive(LoadType.FEED_LIST_ITEM)) return
        addLoadType(LoadType.FEED_LIST_ITEM)
        error.value = null
        val disposable = feedListItemLoader.fetch(
            refresh,
            getRevenueTypes(currentCategory),
            shouldFetchArticles(currentCategory)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The load type is removed only after the list is rebuilt, so loading turns false
                // after the new items are set.
                updateFeedListItems()
                removeLoadType(LoadType.FEED_LIST_ITEM)
            }, {
                BuzzLog.e(TAG, it.toString(), it)
                // On failure the list is still rebuilt from the cache, so cached items stay
                // visible next to the error.
                updateFeedListItems()
                error.value = it
                removeLoadType(LoadType.FEED_LIST_ITEM)
            })
        disposables.add(disposable)
    }

    fun onBannerError(feedListItem: FeedListItem) {
        (feedListItem as? FeedListItem.SdkBanner)?.let { banner ->
            bannerProviderLoader.onBannerRefreshFailed(banner.nativeAd)
        }
        notifyEmptyResponseIfNeeded()
    }

    public override fun onCleared() {
        BuzzLog.i(TAG, "onCleared")
        super.onCleared()
        // Ends any feed or banner subscriptions that are still running.
        disposables.dispose()
    }

    fun onHtmlLoadFinished() {
        removeLoadType(LoadType.HTML)
    }

    fun onHtmlLoading() {
        addLoadType(LoadType.HTML)
    }

    // Removes a single pending entry of the given load type
    private fun removeLoadType(loadType: LoadType) {
        val newLoadTypes = loadTypesData.value?.toMutableList() ?: mutableListOf()
        // Removes only one occurrence, so two HTML loads need two finish calls before HTML stops
        // counting as pending.
        newLoadTypes.remove(loadType)
        loadTypesData.value = newLoadTypes
    }

    private fun updateFeedListItems() {
        // Always reads with refresh false; the network fetch has already filled the cache this
        // reads from.
        val loadedFeedListItems = feedListItemLoader.loadCache(
            false,
            getRevenueTypes(currentCategory),
            shouldFetchArticles(currentCategory)
        )
        feedListItems.value = buildFeedListItems(loadedFeedListItems)
        updateTotalReward()
    }

    /**
     * The order is fixed: the filter row first when enabled, then the loaded items, then the
     * privacy policy row last.
     */
    private fun buildFeedListItems(feedItemList: List<FeedListItem>): List<FeedListItem> {
        val feedListItems = mutableListOf<FeedListItem>()
        if (feedConfig.isFilterUiEnabled) {
            feedListItems.add(FeedListItem.Filter(getCategoryNames()))
        }
        feedListItems.addAll(feedItemList)
        feedListItems.add(FeedListItem.PrivacyPolicy)
        return feedListItems
    }

    fun updateTotalReward() {
        totalRewardUseCase.notifyDataChanged()
    }

    fun onCategoryChanged(categoryType: CategoryType) {
        if (categoryType == currentCategory) {
            return
        }
        // Cancels in-flight requests for the old category before switching; with those requests
        // gone, their results cannot overwrite the new list.
        disposeRequests()

        currentCategory = categoryType
        error.value = null
        updateFeedListItems()
        // Shows the cached items of the new category, then signals the UI to load more if the
        // screen still has room.
        loadIfSpaceAvailable.call()
    }

    fun shouldAutoLoad(lastVisiblePosition: Int): Boolean {
        val isLoading = loading.value ?: false
        // For example, if the last non-UiObjects item sits at index 9, a last visible position of
        // 9 or more counts as at the end.
        val isLastItemVisible = lastVisiblePosition >= lastNonUiObjectsIndex
        return feedConfig.isAutoLoadingEnabled &&
            !isLoading &&
            error.value == null &&
            isLastItemVisible
    }

    private fun disposeRequests() {
        disposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it afterwards right away, so
        // it is replaced with a fresh one.
        disposables = CompositeDisposable()
        loadTypesData.value = mutableListOf()
    }

    private fun getRevenueTypes(category: CategoryType): Array<AdRevenueType>? {
        // Null when the tab UI is off; the default category asks only for EXCPS, and any other
        // category asks for its own revenue types.
        return if (!feedConfig.isTabUiEnabled) {
            null
        } else if (category == defaultCategory) {
            arrayOf(AdRevenueType.EXCPS)
        } else {
            category.revenueTypes.toTypedArray()
        }
    }

    private fun isLoadTypeActive(loadType: LoadType): Boolean {
        // A null pending list is treated as active.
        return loadTypesData.value?.contains(loadType) ?: true
    }

    private fun shouldFetchArticles(category: CategoryType) =
        feedConfig.isArticlesEnabled && category == defaultCategory

    private fun getCategoryNames(): List<String> {
        // Names follow categoryList order, which is the enum's declaration order.
        return categoryList.map {
            context.getString(it.resourceId)
        }
    }

    private fun addLoadType(loadType: LoadType) {
        val newLoadTypes = loadTypesData.value?.toMutableList() ?: mutableListOf()
        newLoadTypes.add(loadType)
        loadTypesData.value = newLoadTypes
    }

    // Loading is shown while any load type is pending
    private fun observeLoadTypes() {
        loadTypesData.observeForever {
            loading.value = !it.isEmpty()
        }
    }

    // Shows cached items if there are any, otherwise fetches fresh ones
    private fun loadInitialItems() {
        if (!privacyPolicyUseCase.isAccepted) {
            error.setValue(AdError(IllegalStateException("Privacy Policy is not accepted")))
            return
        }
        // Reads the cache with refresh false; an empty cache leads to a refreshing fetch, and a
        // non-empty one is shown without any network call.
        if (feedListItemLoader.loadCache(
                false,
                getRevenueTypes(currentCategory),
                shouldFetchArticles(currentCategory)
            ).isEmpty()
        ) {
            fetchFeedListItems(true)
        } else {
            updateFeedListItems()
        }
    }

    companion object {

        private const val TAG = "FeedAdViewModel"
    }
}
