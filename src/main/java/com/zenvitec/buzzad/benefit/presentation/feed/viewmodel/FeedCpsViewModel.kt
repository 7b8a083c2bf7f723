/*
 * Drives a shopping feed screen. On creation it fetches categories and then shows cached items, or
 * fetches them through `cpsListItemLoader` when the cache is empty. Each refresh wraps the content
 * items in UI rows (filter, spotlight, sort, privacy policy), merges them with what is already
 * shown, sorts them, and publishes the result through LiveData. The `loading` flag blocks
 * overlapping feed fetches. `disposables` holds the running subscriptions, which are cancelled on
 * reset or category change. Feed loading stops with an error until the privacy policy is accepted.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdSortingAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.domain.CpsListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.lib.BuzzLog

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
internal class FeedCpsViewModel(
    context: Context,
    private val feedConfig: FeedConfig,
    private val fetchCpsCategoryUseCase: FetchCpsCategoryUseCase,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
    private val cpsListItemLoader: CpsListItemLoader,
    private val totalRewardUseCase: TotalRewardUseCase,
): ViewModel() {
    companion object {
        private const val TAG = "FeedCpsViewModel"
    }

    /**
     * Fixes the UI rows in place: Filter first, then Spotlight, then Sort, and PrivacyPolicy last.
     * Content rows compare as equal, so the stable `sortedWith` keeps their existing order.
     */
    private object FeedItemComparator: kotlin.Comparator<FeedListItem> {
        override fun compare(o1: FeedListItem, o2: FeedListItem): Int {
            return when {
                o1 is FeedListItem.Filter -> -1
                o2 is FeedListItem.Filter -> 1
                o1 is FeedListItem.Spotlight -> -1
                o2 is FeedListItem.Spotlight -> 1
                o1 is FeedListItem.Sort -> -1
                o2 is FeedListItem.Sort -> 1
                o1 is FeedListItem.PrivacyPolicy -> 1
                o2 is FeedListItem.PrivacyPolicy -> -1
                else -> 0
            }
        }
    }


    /**
     * Used by `resetFeed` so that refreshing the categories there does not also load the feed,
     * unlike the callbacks in `init`.
     */
    private object EmptyAction: Action {
        override fun run() {
            // Empty action for CategoryFetching
        }
    }
    private object EmptyErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Empty error handler for CategoryFetching
        }
    }

    /**
     * Label of the "all" entry; `getSelectedCategory` maps it to null, so the loader gets no
     * category filter.
     */
    private val allCategory = context.getString(R.string.bz_feed_category_all)

    var currentCategory: String = allCategory
    var currentSortType = AdSortingAdapter.SortType.None

    private val categories = mutableListOf<String>()
    val categoryData = MutableLiveData<List<String>>()
    val feedListItems = MutableLiveData<List<FeedListItem>>()
    val spotlightedAds = MutableLiveData<List<NativeAd>>()
    /**
     * True while categories or the feed are being fetched; `fetchFeed` returns early while it is
     * set.
     */
    val loading = MutableLiveData(false)
    val error = MutableLiveData<AdError>()
    val totalReward = MutableLiveData<Int>()
    /**
     * Fired after a category change so the view can ask for more items if the list does not fill
     * the screen.
     */
    val loadIfSpaceAvailable = SingleLiveEvent<Void>()

    // monitor given disposables to clear them later
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Both callbacks load the feed, and `fetchCategories` completes even when the category request
     * fails, so the feed loads either way.
     */
    init {
        fetchCategories().subscribe(
            { loading.setValue(false); loadFeedOrCache() },
            { loading.setValue(false); loadFeedOrCache() }
        ).also { disposables.add(it) }
    }

    /**
     * Orders only pairs of ad rows, highest first. For example, rewards 30 and 10 give
     * `compareValues(10, 30) < 0`, so 30 comes first. Any other pair, or sort type None, compares
     * as 0.
     */
    private val comparator: kotlin.Comparator<FeedListItem>
        get() {
            return kotlin.Comparator { o1, o2 ->
                if (o1 !is FeedListItem.NativeAdHolder ||
                    o2 !is FeedListItem.NativeAdHolder
                ) {
                    return@Comparator 0
                }
                when (currentSortType) {
                    AdSortingAdapter.SortType.Reward -> compareValues(o2.nativeAd.availableReward, o1.nativeAd.availableReward)
                    AdSortingAdapter.SortType.Discount -> getDiscountRate(o2.nativeAd).compareTo(
                        getDiscountRate(o1.nativeAd))
                    else -> 0
                }
            }
        }

    val itemComparator: kotlin.Comparator<FeedListItem>
        get() = FeedItemComparator

    /**
     * Percent off the list price. A price of 20000 discounted to 15000 gives 5000 / 20000 * 100 =
     * 25. It returns 0 when there is no product or no discounted price.
     */
    private fun getDiscountRate(nativeAd: NativeAd): Float {
        val product = nativeAd.ad.product ?: return 0F
        val listPrice = product.price
        val price = product.discountedPrice ?: listPrice
        return (listPrice - price) / listPrice * 100
    }

    fun getCategories(): List<String> = categories
    fun getSelectedCategory(): String? = if (currentCategory == allCategory) null else currentCategory

    /**
     * Counts only content rows, so the fixed UI rows never make this true.
     */
    fun itemsAvailable(): Boolean = countNonUiItems() > 0

    /**
     * The category fetch is subscribed before `clearDisposables` and added to the new set
     * afterwards, so clearing does not cancel it. `loading` is reset after that subscription,
     * which sets it to true, so a following `fetchFeed` in `load` is not blocked.
     */
    fun resetFeed() {
        cpsListItemLoader.reset()
        feedListItems.setValue(null)
        currentCategory = allCategory
        val categoryFetch = fetchCategories().subscribe(
            EmptyAction,
            EmptyErrorConsumer
        )
        error.setValue(null)
        loading.setValue(false)
        clearDisposables()
        disposables.add(categoryFetch)
    }

    /**
     * Splits UI rows from content. With partial sort, content already shown is kept in place and
     * only the unseen items are sorted and appended. Example: shown A, B; incoming four UI rows
     * plus A, B, C gives 4 + 1 < 7, so the result is A, B, then C. Without partial sort nothing is
     * retained, the sizes match, and all content is sorted. The UI rows are then placed by
     * `itemComparator`.
     */
    private fun mergeAndSortItems(newItems: List<FeedListItem>?, isPartialSort: Boolean) {
        val uiItems = newItems?.filter { i -> i is FeedListItem.UiObjects } ?: emptyList()
        val data = newItems
            ?.filter { i -> i !is FeedListItem.UiObjects }
            ?: emptyList()
        val retained = if (!isPartialSort) {
            emptyList()
        } else {
            feedListItems.value?.filter { i -> i !is FeedListItem.UiObjects } ?: emptyList()
        }

        val newData = data.filter { i -> !retained.contains(i) }
        val sortedData = newData.sortedWith(comparator)
        val finalList = if (uiItems.size + newData.size < (newItems?.size ?: 0)) {
            // when partial sort is required, append items under already sorted ones
            retained + sortedData
        } else sortedData

        feedListItems.setValue(
            (uiItems + finalList).sortedWith(itemComparator)
        )
    }

    /**
     * A disposed fetch never resets `loading`, so it is cleared here.
     */
    private fun clearDisposables() {
        disposables.clear()
        disposables = CompositeDisposable()
        loading.setValue(false)
    }

    private fun loadCachedItems() =
        cpsListItemLoader.loadCache(
            false,
            getSelectedCategory()
        )

    // reset feed items with new state
    // if partial sort is set, only NEW items with be re-sorted within the existing item list
    private fun refreshFeed(isPartialSort: Boolean) {
        // Reads the cache for the current category; nothing is fetched here.
        val items = loadCachedItems()
        val spotlightedItems =
            items
                .filterIsInstance<FeedListItem.NativeAdHolder>()
                .filter { it.nativeAd.ad.product?.isSpotlighted == true }
                .map { it.nativeAd }
        val itemList = arrayListOf<FeedListItem>()
        if (feedConfig.isFilterUiEnabled) {
            itemList.add(FeedListItem.Filter(getCategories()))
        }
        // The spotlight row is added only when at least two products are spotlighted.
        if (spotlightedItems.size > 1) {
            itemList.add(FeedListItem.Spotlight)
        }
        itemList.add(FeedListItem.Sort)
        itemList.addAll(items)
        itemList.add(FeedListItem.PrivacyPolicy)
        mergeAndSortItems(itemList, isPartialSort)
        spotlightedAds.setValue(spotlightedItems)

        updateTotalReward()
    }

    /**
     * Both outcomes refresh with partial sort, so rows the user has already seen keep their
     * positions and only newly fetched items are sorted below them.
     */
    private fun fetchFeed(reSort: Boolean) {
        if (loading.value == true) return

        loading.setValue(true)
        error.setValue(null)

        cpsListItemLoader.fetch(reSort, getSelectedCategory())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    refreshFeed(true)
                    loading.setValue(false)
                },
                { t ->
                    BuzzLog.e(TAG, "", t)

                    // On failure, whatever the cache holds is still shown before the error is
                    // published.
                    refreshFeed(true)
                    error.setValue(AdError(t))
                    loading.setValue(false)
                }
            ).also {
                disposables.add(it)
            }
    }

    private fun loadFeedOrCache() {
        if (!privacyPolicyUseCase.isAccepted) {
            error.setValue(AdError(IllegalStateException("Privacy Policy is not accepted")))
            return
        }

        // An empty cache triggers a network fetch with re-sort. Otherwise the cached items are
        // shown fully sorted.
        if (loadCachedItems().isEmpty()) {
            fetchFeed(true)
        } else {
            refreshFeed(false)
        }
    }

    fun countNonUiItems() =
        feedListItems.value
            ?.filter { item -> item !is FeedListItem.UiObjects }
            ?.count() ?: 0

    /**
     * Index of the last content row. It is -1 when the list is null or holds only UI rows.
     */
    fun findLastItemIndex(): Int =
        feedListItems.value?.let { list ->
            list
                .indexOfLast { it !is FeedListItem.UiObjects }
                .takeIf { it >= 0 }
                ?: -1
        } ?: -1

    /**
     * With no content rows, `findLastItemIndex` is -1, so any visible position qualifies for
     * auto-load.
     */
    fun shouldAutoLoad(lastVisiblePosition: Int) =
        feedConfig.isAutoLoadingEnabled &&
                !(loading.getValue() ?: false) &&
                error.getValue() == null &&
                lastVisiblePosition >= findLastItemIndex()

    /**
     * A full (not partial) refresh, so every content row is re-sorted by the new type.
     */
    fun onSortTypeSelected(sortType: AdSortingAdapter.SortType) {
        currentSortType = sortType
        refreshFeed(false)
    }

    /**
     * Selecting the same category does nothing. Otherwise the in-flight fetch is cancelled and the
     * cached items for the new category are shown.
     */
    fun onCategoryChanged(category: String) {
        if (category == currentCategory) return

        clearDisposables()
        currentCategory = category
        error.setValue(null)
        refreshFeed(false)
        loadIfSpaceAvailable.call()
    }

    /**
     * With `refresh`, the feed is reset and fetched with re-sort. Without it, newly fetched items
     * are appended under the sorted ones.
     */
    fun load(refresh: Boolean) {
        if (!privacyPolicyUseCase.isAccepted) {
            error.setValue(AdError(IllegalStateException("Privacy Policy is not accepted")))
            return
        }

        if (refresh) {
            resetFeed()
        }
        fetchFeed(refresh)
    }


    /**
     * Disposes every pending subscription so no callback touches LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        BuzzLog.i(TAG, "onCleared")
        super.onCleared()
        disposables.clear()
    }

    /**
     * `loading` is set when the Completable is subscribed. On success the list becomes "all"
     * followed by the response and is published. On failure only "all" remains and `categoryData`
     * is not updated. Both paths complete rather than error, and the inner subscription is tied to
     * the emitter, so disposing the outer one cancels the request.
     */
    @SuppressLint("CheckResult")
    private fun fetchCategories() =
        Completable.create { emitter ->
            loading.setValue(true)
            emitter.setDisposable(fetchCpsCategoryUseCase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        categories.clear()
                        categories.add(allCategory)
                        categories.addAll(response)
                        categoryData.setValue(categories)
                        currentCategory = allCategory
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    },
                    { _ ->
                        categories.clear()
                        categories.add(allCategory)
                        currentCategory = allCategory
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
                ))
        }

    /**
     * Only notifies `totalRewardUseCase`; it computes nothing here.
     */
    fun updateTotalReward() = totalRewardUseCase.notifyDataChanged()
}
