// Stand-in for the com.zenvitec SDK's interstitial ad (absent): a full-screen dialog that pages a unit's native ads (one
// page of the feed ad source, "zenvitec-feed" keyed by unit) through InterstitialPagerAdapter, with
// InterstitialToFeedLayout below them as the link to the app's feed unit (hidden without a FeedConfig). With no ads
// it does not show: it is cancelled, so the caller's OnCancelListener runs.
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import buzz.interstitial.pager.InterstitialPagerAdapter
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedCommand
import com.zenvitec.buzzad.benefit.presentation.interstitial.bi.InterstitialEventTracker
import com.zenvitec.buzzad.benefit.presentation.interstitial.bi.InterstitialEventTracker.EventName
import com.zenvitec.buzzad.benefit.presentation.interstitial.bi.InterstitialEventTracker.EventType
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

class InterstitialAdDialog @JvmOverloads constructor(
    context: Context,
    private val unitId: String,
    private val config: InterstitialAdConfig? = null,
) : Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen) {
    private val eventTracker = InterstitialEventTracker(unitId)
    private val ads = ArrayList<NativeAd>()
    private val host = context as? LifecycleOwner

    /** Loads the unit's ads first: with none, or an error, the dialog is cancelled (its OnCancelListener) and never shows. */
    override fun show() {
        var failed = false
        AdsLoader(unitId).load(object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(loaded: Collection<Ad>) {
                loaded.mapTo(ads.apply { clear() }) { NativeAd(unitId, it) }
            }

            override fun onError(exception: AdError) {
                failed = true
            }
        }, AdRequestConfig.Builder().supportedTypes(listOf(AdType.NATIVE, AdType.IMAGE)).refresh(true).build())
        if (failed) cancel() else super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The point-history hook (the EXTAUTH_PROVIDER config's manager), bound to the showing activity's lifecycle.
        val extauthProviderManager = host?.let { owner ->
            BuzzAdBenefitBase.getInstance().config.getFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER, ExtauthProviderConfig::class.java)
                ?.extauthProviderManagerFactory?.getProviderManager(context, owner.lifecycle)
        }
        val pager = ViewPager(context).apply {
            id = View.generateViewId()
            adapter = InterstitialPagerAdapter(ads, extauthProviderManager).also { adapter -> config?.let(adapter::setConfig) }
        }
        val feedUnitId = BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)?.unitId
        val toFeed = InterstitialToFeedLayout(context).apply {
            visibility = if (feedUnitId == null) View.GONE else View.VISIBLE
            setOnClickListener {
                eventTracker.trackEvent(EventType.INTERSTITIAL_CLICK, EventName.FEED_ENTRY)
                NavigateToFeedCommand(feedUnitId).apply { setEntryPoint(EntryPoint(EntryPoint.Type.INTERSTITIAL, unitId)) }.execute(context)
                dismiss()
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(toFeed)
        })
        if (feedUnitId != null) eventTracker.trackEvent(EventType.INTERSTITIAL_SHOW, EventName.FEED_ENTRY)
    }
}
