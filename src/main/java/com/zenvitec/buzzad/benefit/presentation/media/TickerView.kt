/*
 * Shows an external-auth ticker message on a native ad. bind first injects dependencies for the
 * ad's unit id, then loads a ticker manager from the EXTAUTH_PROVIDER feature config. If that
 * manager asks for the ticker, bind hooks the ad view's clicks to the manager and hands this view,
 * its text view and the message to NativeAdTickerManager. The tickerManager field carries over
 * between binds.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.dagger.base.Injection
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Inject

internal class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val tickerMessageView: TextView

    /**
     * Stays null until a factory is found, and while it is null, shouldShowTicker is false and the
     * message is empty.
     */
    private var tickerManager: ExtauthProviderTickerManager? = null

    /**
     * Weak keys record which ad views already carry this ticker's listener without keeping those
     * views from being garbage collected.
     */
    private val listenedAdViews: MutableSet<NativeAdView> = Collections.newSetFromMap(WeakHashMap<NativeAdView, Boolean>())

    /**
     * Set by injectDependencies; bind calls initialize first, so it is ready before setTickerView.
     */
    @Inject
    lateinit var nativeAdTickerManager: NativeAdTickerManager

    init {
        inflate(context, R.layout.bz_view_ticker, this)
        val layoutTickerMessage: ViewGroup = findViewById(R.id.layoutTickerMessage)
        tickerMessageView = findViewById(R.id.textTickerMessage)
    }

    private fun setOnNativeAdEventListener(nativeAdView: NativeAdView) {
        // add returns false for a view already in the set, which stops a repeat bind from stacking
        // listeners.
        if (!listenedAdViews.add(nativeAdView)) return
        nativeAdView.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
            override fun onImpressed(nativeAdView: NativeAdView, nativeAd: NativeAd) { }
            // Only clicks are forwarded, and tickerManager is read at click time, so the click
            // reaches whichever manager is current then.
            override fun onClicked(nativeAdView: NativeAdView, nativeAd: NativeAd) {
                tickerManager?.onClicked()
            }
            override fun onRewardRequested(nativeAdView: NativeAdView, nativeAd: NativeAd) { }
            override fun onRewarded(nativeAdView: NativeAdView, nativeAd: NativeAd, rewardResult: RewardResult) { }
            override fun onParticipated(nativeAdView: NativeAdView, nativeAd: NativeAd) { }
        })
    }

    fun loadTickerManager() {
        val config = BuzzAdBenefitBase.getInstance().config.getFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER, ExtauthProviderConfig::class.java)
        val factory = config?.extauthProviderTickerManagerFactory
        // Without a configured factory the current manager is kept.
        if (factory != null) {
            tickerManager = factory.getProviderTickerManager(context)
        }
    }

    fun initialize(nativeAd: NativeAd) {
        // Injection runs before the manager loads, so nativeAdTickerManager exists by the time
        // bind uses it.
        injectDependencies(nativeAd.unitId)
        loadTickerManager()
    }

    fun bind(nativeAdView: NativeAdView, nativeAd: NativeAd) {
        initialize(nativeAd)

        if (shouldShowTicker()) {
            // A listener is registered at most once on each nativeAdView.
            setOnNativeAdEventListener(nativeAdView)
            nativeAdTickerManager.setTickerView(this, tickerMessageView, getTickerMessage())
        }
    }

    fun shouldShowTicker(): Boolean = tickerManager?.shouldShowTickerMessage() ?: false

    fun getTickerMessage(): String = tickerManager?.externalAuthMessage ?: ""

    fun injectDependencies(unitId: String) {
        // With no provider registered under this key, the cast yields null and the elvis branch
        // throws.
        val provider = Injection.providerMap["BuzzAdBenefit"] as NativeComponentProvider?
            ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        provider.getNativeComponent(unitId).inject(this)
    }
}
