/*
 * Base activity that shows at most one mediated banner inside a container view the caller picks,
 * and removes it again. initAds builds a default schedule from network names, each added with the
 * value 15, and then initializes the ad manager. showBanner creates the view and its container
 * once, logs each network event, and sizes the container. clearBanner collapses the container and
 * drops the view so showBanner can run again. The lifecycle overrides pass pause, resume and
 * destroy on to the current banner.
 */
package com.zensatia.calculator

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.calculator.config.CalcConfig
import app.timezone.DeviceUtils
import com.zensatia.ads.mediation.AdManager
import com.zensatia.ads.mediation.AdManagerAdView
import com.zensatia.ads.mediation.AdViewContainer
import com.zensatia.ads.mediation.util.AdScheduleBuilder
import java.util.Locale

open class AdActivity : AppCompatActivity() {
    companion object {

    }


    /**
     * Non-null while a banner exists. showBanner returns early when it is set, and clearBanner
     * sets it back to null.
     */
    var adView: AdManagerAdView? = null
    var adContainer : AdViewContainer? = null

    /**
     * Subclasses override this to give their own placement, which showBanner passes to the view.
     */
    open fun getPlacementId(): String {
        return "YOUR_AD_PLACEMENT_ID"
    }


    fun clearBanner(layout_id : Int) {
        val vg_banner = findViewById<ViewGroup>(layout_id) as ViewGroup
        vg_banner!!.removeAllViews()

        // Zeroing the height and top margin collapses the container, so no blank strip is left
        // after its views are removed. The cast throws if the container's params are not margin
        // params.
        val params = vg_banner!!.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.height = 0
        params.topMargin = 0

        vg_banner!!.setLayoutParams(params)

        // destroy mediation network instance
        adView?.let {
            try {
                it.onPause()
                it.onDestroy()
            } catch (e : Exception) {
                e.printStackTrace()
            }
            // Both references are cleared only when a view existed, which lets the next showBanner
            // build a new one.
            adContainer = null
            adView = null
        }
    }

    fun showBanner(layout_id : Int, bForce : Boolean) {
        // A second call before clearBanner keeps the first banner and does nothing.
        if (adView != null) return

        adContainer = AdViewContainer(this)
        adView = AdManagerAdView(this, getPlacementId(), adContainer!!);


        adView!!.setAdListener(object : AdManagerAdView.AdListener {
            override fun onAdLoaded(network: String?) {
                // Event names are the upper-cased network plus a suffix: _L loaded, _R requested,
                // _F failed, _C clicked. For example, network "abc" loading logs "ABC_L". A null
                // network gives "null_L", because string concatenation turns null into "null".
                DeviceUtils.logEvent(this@AdActivity, network?.uppercase(Locale.US) + "_L")
            }

            override fun onAdRequested(network: String?) {
                DeviceUtils.logEvent(this@AdActivity, network?.uppercase(Locale.US) + "_R")
            }

            override fun onAdFailedToLoad(network: String?) {
                DeviceUtils.logEvent(this@AdActivity, network?.uppercase(Locale.US) + "_F")
            }

            override fun onAdClicked(network: String?) {
                DeviceUtils.logEvent(this@AdActivity, network?.uppercase(Locale.US) + "_C")
            }
        })


        adView!!.enableSchedulSync(bForce)

        // The top margin is in dp. It is 15 unless the view supplies a "margin" property, and a
        // non-numeric value makes toInt throw below.
        var margin = "15"
        val m = adView!!.getProperty("margin")
        if (m != null) {
            margin = m
        }

        val vg_banner = findViewById<ViewGroup>(layout_id) as ViewGroup
        val bannerParms = RelativeLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        bannerParms.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The banner is full width, pinned to the bottom of the container and centered
        // horizontally.
        vg_banner.addView(adContainer, bannerParms)

        val params = vg_banner!!.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.height =  resources.getDimensionPixelSize(R.dimen.banner_height);
        params.topMargin = DeviceUtils.dpToPx(margin.toInt()).toInt()

        vg_banner!!.setLayoutParams(params)


        // The view is resumed only after it is attached and sized.
        adView!!.onResume()
    }


    fun initAds(context : Context, networks : Array<String>?) {
        try {
            val builder = AdScheduleBuilder()
            var network_list = networks

            // A null or empty argument falls back to the configured network list.
            if (network_list == null || network_list.size == 0) {
                network_list = CalcConfig.Companion.AdNetworks
            }

            for (network in network_list!!) {
                builder.add(network, 15)
            }

            // If building the schedule throws, the error is printed and no default schedule is
            // set, but AdManager.init below still runs.
            AdManagerAdView.setDefaultSchedule(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AdManager.init(context, CalcConfig.AdConfig)
    }


    override fun onDestroy() {
        super.onDestroy()
        // This forwards only; adView is not set to null here.
        adView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.onResume()
    }
}
