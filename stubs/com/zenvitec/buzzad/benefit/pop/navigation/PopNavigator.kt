// Stand-in for com.zenvitec.buzzad.benefit.pop.navigation.PopNavigator of the Pop SDK (absent): opens the pop's own screens inside PopContentActivity.
package com.zenvitec.buzzad.benefit.pop.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment
import com.zenvitec.buzzad.benefit.pop.potto.PottoFragment

/** Deep links: <scheme>://pop/potto, /pedometer, /pedometer-history, /roulette. */
class PopNavigator {
    fun isDeepLink(uri: Uri): Boolean = uri.host == HOST

    fun isBuzzRouletteDeepLink(uri: Uri): Boolean = isDeepLink(uri) && uri.path == "/roulette"

    fun launchUri(activity: FragmentActivity, uri: Uri, unitId: String?, popEventSession: PopEventSession?) {
        when (uri.path) {
            "/potto" -> show(activity, PottoFragment(), PottoFragment.EXTRA_POP_EVENT_SESSION, popEventSession)
            "/pedometer" -> launchPedometer(activity, popEventSession)
            "/pedometer-history" -> launchPedometerHistory(activity, popEventSession)
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    fun launchPedometer(activity: FragmentActivity, popEventSession: PopEventSession?) =
        show(activity, PedometerFragment(), PedometerFragment.EXTRA_POP_EVENT_SESSION, popEventSession)

    fun launchPedometerHistory(activity: FragmentActivity, popEventSession: PopEventSession?) =
        show(activity, PedometerHistoryFragment(), PedometerHistoryFragment.EXTRA_POP_EVENT_SESSION, popEventSession)

    private fun show(activity: FragmentActivity, fragment: Fragment, sessionKey: String, popEventSession: PopEventSession?) {
        fragment.arguments = (fragment.arguments ?: android.os.Bundle()).apply { putParcelable(sessionKey, popEventSession) }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val HOST = "pop"
    }
}
