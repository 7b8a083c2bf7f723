// Stand-in for the com.zenvitec SDK's feed blenders (absent): turn loaded ads and articles into feed rows.
package com.zenvitec.buzzad.benefit.presentation.feed.blender

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeBannerSdk
import com.zenvitec.buzzad.benefit.core.models.CreativeHtml
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.core.unit.BenefitSettings
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

interface Blender {
    fun blend(unitId: String, ads: List<Ad>, articles: List<NativeArticle>): List<FeedListItem>
}

/** Each ad becomes the row its creative needs; one article follows every articleInterval ads, the rest come last. */
class DefaultBlender(private val benefitSettings: BenefitSettings) : Blender {
    override fun blend(unitId: String, ads: List<Ad>, articles: List<NativeArticle>): List<FeedListItem> {
        val rows = mutableListOf<FeedListItem>()
        val pending = articles.toMutableList()
        ads.forEachIndexed { index, ad ->
            rows.add(adRow(unitId, ad))
            if ((index + 1) % benefitSettings.articleInterval == 0 && pending.isNotEmpty()) {
                rows.add(FeedListItem.Article(pending.removeAt(0)))
            }
        }
        pending.forEach { rows.add(FeedListItem.Article(it)) }
        return rows
    }

    private fun adRow(unitId: String, ad: Ad): FeedListItem = when (ad.creative) {
        is CreativeSdk -> FeedListItem.SdkAd(NativeAd(unitId, ad))
        is CreativeBannerSdk -> FeedListItem.SdkBanner(NativeAd(unitId, ad))
        is CreativeHtml -> FeedListItem.HtmlAd(ad)
        else -> if (ad.isCps) FeedListItem.CpsAd(NativeAd(unitId, ad)) else FeedListItem.NativeAdHolder(NativeAd(unitId, ad))
    }
}

/** Shopping rows only: every ad a CpsAd, in the server's order. */
class CpsBlender : Blender {
    override fun blend(unitId: String, ads: List<Ad>, articles: List<NativeArticle>): List<FeedListItem> =
        ads.map { FeedListItem.CpsAd(NativeAd(unitId, it)) }
}
