// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter of the com.zenvitec SDK (absent): makes and
// binds the view of one native ad row; as a list adapter it shows the ads given to setAds.
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

abstract class AdsAdapter<VH : AdsAdapter.NativeAdViewHolder> : RecyclerView.Adapter<VH>() {
    open class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Added to each bound ad view by adapters that report ad events. */
    protected var nativeAdEventListener: NativeAdView.OnNativeAdEventListener? = null

    private var ads: List<NativeAd?> = emptyList()

    fun setOnNativeAdEventListener(listener: NativeAdView.OnNativeAdEventListener) {
        nativeAdEventListener = listener
    }

    fun setAds(ads: List<NativeAd?>) {
        this.ads = ads
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = ads.size

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, ads[position]!!)

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: NativeAdViewHolder, nativeAd: NativeAd)
}
