// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig of the com.zenvitec SDK (absent): the
// feed's remote settings, read from the local ad source (stub.ads.LocalAdSource, "zenvitec-feed", field
// "banner_placement": "header" or "overlay"; none places no banner).
package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig
import io.reactivex.Single
import stub.ads.LocalAdSource

class FeedRemoteConfig(private val unitId: String) {
    fun getFeedBannerConfig(): Single<FeedBannerConfig> = Single.fromCallable {
        val placement = LocalAdSource.request("zenvitec-feed", unitId)?.entry?.optString("banner_placement", "")
        FeedBannerConfig(FeedBannerConfig.Placement.values().firstOrNull { it.name.equals(placement, ignoreCase = true) })
    }
}
