// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem of the com.zenvitec SDK (absent):
// one row of a feed list; viewType is the ordinal of its ViewType.
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

abstract class FeedListItem(type: ViewType) {
    enum class ViewType { NATIVE_AD, CPS_AD, ARTICLE, SDK_AD, SDK_BANNER, HTML_AD, FILTER, SPOTLIGHT, SORT, PRIVACY_POLICY }

    val viewType: Int = type.ordinal

    /** A row that shows one ad. */
    abstract class AdHolder(type: ViewType) : FeedListItem(type) {
        abstract val ad: Ad
    }

    /** Rows of the list's own UI rather than content. */
    abstract class UiObjects(type: ViewType) : FeedListItem(type)

    open class NativeAdHolder(val nativeAd: NativeAd, type: ViewType = ViewType.NATIVE_AD) : AdHolder(type) {
        override val ad: Ad get() = nativeAd.ad
    }

    class CpsAd(nativeAd: NativeAd) : NativeAdHolder(nativeAd, ViewType.CPS_AD)

    class SdkAd(val nativeAd: NativeAd) : AdHolder(ViewType.SDK_AD) {
        override val ad: Ad get() = nativeAd.ad
    }

    class SdkBanner(val nativeAd: NativeAd) : AdHolder(ViewType.SDK_BANNER) {
        override val ad: Ad get() = nativeAd.ad
    }

    class HtmlAd(override val ad: Ad) : AdHolder(ViewType.HTML_AD)

    class Article(val nativeArticle: NativeArticle) : FeedListItem(ViewType.ARTICLE)

    data class Filter(val categories: List<String>) : UiObjects(ViewType.FILTER)

    object Spotlight : UiObjects(ViewType.SPOTLIGHT)

    object Sort : UiObjects(ViewType.SORT)

    object PrivacyPolicy : UiObjects(ViewType.PRIVACY_POLICY)
}
