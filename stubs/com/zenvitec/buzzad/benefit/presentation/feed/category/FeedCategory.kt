// Stand-in for the com.zenvitec SDK's feed category model and callbacks (absent): a filter chip's tag and label.
package com.zenvitec.buzzad.benefit.presentation.feed.category

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.R

data class FeedCategory(val tag: String, val name: String)

interface OnCategoryChangedListener {
    fun onCategoryChanged(category: FeedCategory)
}

/** The Ads tab's filters: every non-shopping ad, action ads, and view/click ads. */
enum class CategoryType(val resourceId: Int, val revenueTypes: List<AdRevenueType>) {
    ALL(R.string.bz_feed_category_all, listOf(AdRevenueType.CPM, AdRevenueType.CPC, AdRevenueType.CPA)),
    ACTION(R.string.bz_feed_category_action, listOf(AdRevenueType.CPA)),
    VIEW(R.string.bz_feed_category_view, listOf(AdRevenueType.CPM, AdRevenueType.CPC));

    companion object {
        @JvmStatic
        fun getCategoryTypeFromName(name: String): CategoryType? = values().firstOrNull { it.name == name }
    }
}
