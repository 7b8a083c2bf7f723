// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest of the com.zenvitec SDK
// (absent): what one feed load asks for.
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType

class FeedLoadRequest(
    val refresh: Boolean,
    val revenueTypes: Array<AdRevenueType>?,
    val cpsCategory: String?,
    val loadArticles: Boolean,
)
