/*
 * Declares what a banner provider offers: binding to a view binder, loading its View as a Single,
 * three lifecycle callbacks, and a listener for load, failure and click events.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.View
import io.reactivex.Single

interface SdkBannerProvider {
    fun bind(context: Context, viewBinder: AdnBannerViewBinder)
    fun load(context: Context): Single<View>
    fun onPause()
    fun onResume()
    fun onDestroy()

    interface BannerAdEventListener {
        fun onAdLoaded()
        fun onAdFailed(throwable: Throwable)
        fun onAdClicked()
    }
}
