/*
 * Splits the feed banner into a View, which supplies a context, a root view and a banner binder,
 * and a Presenter, which loads a unit and follows resume, pause and destroy.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner

import android.content.Context
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider

interface FeedBannerAdContract {
    interface View {
        val context: Context
        val view: android.view.View
        fun getBannerViewBinder(eventListener: SdkBannerProvider.BannerAdEventListener): AdnBannerViewBinder
    }

    interface Presenter {
        fun load(unitId: String, feedBannerAdEventListener: FeedBannerAdEventListener? = null)
        fun resume()
        fun pause()
        fun destroy()
    }
}
