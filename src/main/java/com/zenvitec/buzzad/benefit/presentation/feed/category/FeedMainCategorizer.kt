/*
 * Groups native ads into feed categories by revenue type and tracks how many ads each category got
 * in the latest pass. categorize resolves each ad's revenue type, adds the ad to every
 * CategoryType whose revenueTypes include it, and bumps a per-category count. categories, getAds
 * and getLastLoadedAdsCount then read those two maps. Category keys pair a CategoryType name with
 * its label from stringFetcher, so lookups must be built the same way.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * An AdCategorizer implementation that sorts ads based on their [com.zenvitec.buzzad.benefit.core.ad.AdRevenueType].
 *
 * @property stringFetcher A [StringFetcher] that returns localized [String]s based on [R.string] references.
 */
internal class FeedMainCategorizer(private val stringFetcher: StringFetcher): AdCategorizer {

    /**
     * An interface that covers localizing [R.string] references.
     */
    interface StringFetcher {

        /**
         * Localizes an [R.string] reference.
         *
         * @param resId receives an [R.string] reference.
         * @return returns a [String]
         */
        fun getString(resId: Int): String
    }

    /**
     * Nothing in this class clears this map, so getAds returns every ad filed by any categorize
     * call since creation.
     */
    private val adsByCategory = LinkedHashMap<FeedCategory, MutableList<NativeAd>>()
    /**
     * Holds counts for the latest categorize call only; it is cleared at the start of that call
     * and on load failure.
     */
    private val countsByCategory = LinkedHashMap<FeedCategory, Int>()

    private fun incrementCount(key: FeedCategory) {
        // A missing key starts at 1, so a category that receives two ads in one pass reads 2.
        val count = countsByCategory[key]
        if (count != null) {
            countsByCategory[key] = count + 1
        } else {
            countsByCategory[key] = 1
        }
    }

    /**
     * Creates the list on the first ad for a key and appends after that.
     */
    private fun addAd(key: FeedCategory, nativeAd: NativeAd) {
        val list = adsByCategory[key]
        if (list != null) {
            list.add(nativeAd)
        } else {
            adsByCategory[key] = mutableListOf(nativeAd)
        }
    }

    override fun categories(): List<FeedCategory> {
        // Results follow CategoryType declaration order, not insertion order, and include only
        // types that hold at least one ad.
        return CategoryType.values().filter { type ->
            adsByCategory.keys.contains(FeedCategory(type.name, stringFetcher.getString(type.resourceId)))
        }.map { type ->
            FeedCategory(type.name, stringFetcher.getString(type.resourceId))
        }.run {
            // With no categorized ads, a single default category is returned, so callers never get
            // an empty list.
            if (isEmpty())
                listOf(defaultCategory)
            else
                this
        }
    }

    override fun categorize(nativeAds: List<NativeAd>) {
        countsByCategory.clear()
        // Ads whose revenue type name resolves to nothing are skipped. An ad lands in several
        // categories when more than one CategoryType lists its type.
        nativeAds.forEach { nativeAd ->
            AdRevenueType.getAdRevenueTypeFromName(nativeAd.ad.revenueType)?.let { adRevenueType ->
                CategoryType.values().forEach { categoryType ->
                    FeedCategory(
                        categoryType.name,
                        stringFetcher.getString(categoryType.resourceId)
                    ).let { feedCategory ->
                        if (categoryType.revenueTypes.contains(adRevenueType)) {
                            addAd(feedCategory, nativeAd)
                            incrementCount(feedCategory)
                        }
                    }
                }
            }
        }
    }

    override fun getAds(category: FeedCategory): List<NativeAd> {
        return adsByCategory[category] ?: listOf()
    }

    fun getDefaultAdsFromList(nativeAds: List<NativeAd>): List<NativeAd> {
        // Keeps only ads whose revenue type is in CategoryType.ALL. An unresolved type yields
        // null, which the == true check drops. Neither map is touched.
        return nativeAds.filter { nativeAd ->
            AdRevenueType.getAdRevenueTypeFromName(nativeAd.ad.revenueType)?.let { adRevenueType ->
                CategoryType.ALL.revenueTypes.contains(adRevenueType)
            } == true
        }
    }

    override fun getDefaultCategory(): FeedCategory {
        return CategoryType.ALL.run {
            FeedCategory(
                name,
                stringFetcher.getString(resourceId)
            )
        }
    }

    override fun getLastLoadedAdsCount(category: FeedCategory): Int {
        // Returns zero for a category with no ads in the last pass, including after
        // onFailedToLoadAds.
        return countsByCategory[category] ?: 0
    }

    override fun onFailedToLoadAds() {
        // Stored ads remain and only the last-loaded counts drop to zero.
        countsByCategory.clear()
    }
}
