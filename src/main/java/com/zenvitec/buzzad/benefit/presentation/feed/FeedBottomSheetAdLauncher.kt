/*
 * Wraps another Launcher so that action-type ads open in a bottom sheet activity instead of the
 * default flow. The two shorter launch overloads pass null for the missing arguments into the full
 * overload, which decides the path. For action ads, the URL and the bottom sheet unit id travel in
 * a Bundle to FeedBottomSheetFragmentProvider, which rebuilds a FeedBottomSheetAdFragment from it.
 * All other launches, including those without an ad, go to the wrapped launcher unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider

class FeedBottomSheetAdLauncher(private val defaultLauncher: Launcher, private val bottomSheetUnitId: String?) : Launcher {

    override fun launch(context: Context, launchInfo: LaunchInfo) {
        launch(context, launchInfo, null)
    }

    override fun launch(context: Context, launchInfo: LaunchInfo, launcherEventListener: Launcher.LauncherEventListener?) {
        launch(context, launchInfo, launcherEventListener, null)
    }

    override fun launch(context: Context, launchInfo: LaunchInfo, launcherEventListener: Launcher.LauncherEventListener?, securedJavascriptInterfaces: List<Class<out BuzzAdJavascriptInterface>>?) {
        // A launch with no ad counts as non-action and takes the default path.
        val isActionAd = launchInfo.ad != null && AdRevenueType.isActionType(launchInfo.ad!!.revenueType)
        if (isActionAd) {
            val bundle = Bundle()
            bundle.putString(FeedBottomSheetFragmentProvider.KEY_URL, launchInfo.uri.toString())
            bundle.putString(FeedBottomSheetFragmentProvider.KEY_UNIT_ID, bottomSheetUnitId)

            // The listener and secured JavaScript interfaces are not forwarded on this path; only
            // the default launcher receives them.
            ZenvitecBottomSheet.startActivity(context, FeedBottomSheetFragmentProvider::class.java, bundle)
        } else {
            defaultLauncher.launch(context, launchInfo, launcherEventListener, securedJavascriptInterfaces)
        }
    }

    class FeedBottomSheetFragmentProvider: ZenvitecBottomSheetFragmentProvider {
        companion object {
            const val KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_UNIT_ID"
            const val KEY_URL = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_URL"
        }

        /**
         * A null bundle leaves both properties unset, so the fragment shows neither page nor
         * banner; a missing key has the same effect for that property.
         */
        override fun getFragment(context: Context, bundle: Bundle?): Fragment {
            return FeedBottomSheetAdFragment().apply {
                if (bundle != null) {
                    unitId = bundle.getString(KEY_UNIT_ID)
                    url = bundle.getString(KEY_URL)
                }
            }
        }
    }
}
