/*
 * Sums the availableReward of cached native ad items and publishes the total through a
 * BehaviorSubject. invoke does this synchronously and returns the number, while notifyDataChanged
 * does it by subscription; both read the cache of a repository fetched anew from the loader, with
 * no refresh, filters or articles.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import android.annotation.SuppressLint

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.subjects.BehaviorSubject

class TotalRewardUseCase(private val feedItemRepositoryLoader: FeedItemRepositoryLoader) {
    val totalReward: BehaviorSubject<Int>
        get() = totalRewardSubject

    /**
     * Holds the last total pushed; it starts with no value, which is why invoke falls back to 0.
     */
    private val totalRewardSubject = BehaviorSubject.create<Int>()

    fun interface FeedItemRepositoryLoader {
        fun loadRepository(): FeedItemRepository
    }

    /**
     * On a cache error nothing new is emitted and the last known total is returned, e.g. 15 from
     * an earlier run rather than 0.
     */
    operator fun invoke(): Int {
        try {
            val feedListItems = feedItemRepositoryLoader.loadRepository().loadCache(
                FeedLoadRequest(
                    false,
                    null,
                    null,
                    loadArticles = false,
                )
            ).blockingGet()
            totalRewardSubject.onNext(calculateTotalReward(feedListItems))
        } catch (t: Throwable) {
            BuzzLog.d(TAG, "Failed to calculate total reward")
        } finally {
            // Always report the latest known total, 0 if none was emitted yet
            return totalRewardSubject.value ?: 0
        }
    }

    @SuppressLint("CheckResult")
    fun notifyDataChanged() {
        // Does not block: the total is pushed when the Single succeeds, and errors are only
        // logged.
        feedItemRepositoryLoader.loadRepository().loadCache(
            FeedLoadRequest(
                false,
                null,
                null,
                loadArticles = false,
            )
        )
            .subscribe(
                { feedListItems -> totalReward.onNext(calculateTotalReward(feedListItems)) },
                { BuzzLog.d(TAG, "Failed to calculate total reward") }
            )
    }

    /**
     * Only NativeAdHolder items count: [ad worth 10, other item, ad worth 5] gives 15, and an
     * empty list gives 0.
     */
    private fun calculateTotalReward(feedListItems: List<FeedListItem>): Int {
        var totalReward = 0
        feedListItems.forEach {
            if (it is FeedListItem.NativeAdHolder) {
                totalReward += it.nativeAd.availableReward
            }
        }
        return totalReward
    }

    companion object {
        private const val TAG = "TotalRewardUseCase"
    }
}
