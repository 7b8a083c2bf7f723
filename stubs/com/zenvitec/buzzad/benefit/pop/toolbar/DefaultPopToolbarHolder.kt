// Stand-in for com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolder of the Pop SDK (absent): the pop feed's toolbar with the total reward and the potto, pedometer and roulette entries.
package com.zenvitec.buzzad.benefit.pop.toolbar

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.navigation.PopNavigator
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder

/** An entry shows "•" (or its count) after its name while its badge is on; hidden entries are gone. */
class DefaultPopToolbarHolder : FeedToolbarHolder, PopToolbarHolder {
    var shouldShowPotto = false
    var shouldShowPedometer = false
    var roulette: SdkFeedGame? = null
    var popEventTracker: PopEventTracker? = null
    var popEventSession: PopEventSession? = null
    private var reward: TextView? = null
    private val entries = mutableMapOf<PopMenuItemType, TextView>()

    override fun getView(activity: Activity, unitId: String): View {
        val layout = LinearLayout(activity)
        reward = TextView(activity).also { layout.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
        fun entry(type: PopMenuItemType, visible: Boolean, onClick: () -> Unit) {
            entries[type] = TextView(activity).apply {
                text = type.name
                visibility = if (visible) View.VISIBLE else View.GONE
                setOnClickListener { onClick() }
                layout.addView(this)
            }
        }
        val navigator = PopNavigator()
        entry(PopMenuItemType.Potto, shouldShowPotto) {
            popEventTracker?.trackEvent(PopEventTracker.EventType.POTTO_CLICK, PopEventTracker.EventName.POP_FEED, popEventTracker?.buildSessionAttributeMap(popEventSession))
            navigator.launchUri(activity as FragmentActivity, Uri.parse("pop://${PopNavigator.HOST}/potto"), unitId, popEventSession)
        }
        entry(PopMenuItemType.Pedometer, shouldShowPedometer) {
            popEventTracker?.trackEvent(PopEventTracker.EventType.CLICK, PopEventTracker.EventName.PEDOMETER, popEventTracker?.buildSessionAttributeMap(popEventSession))
            navigator.launchPedometer(activity as FragmentActivity, popEventSession)
        }
        entry(PopMenuItemType.Roulette, roulette?.isAvailable() == true) {
            popEventTracker?.trackEvent(PopEventTracker.EventType.CLICK, PopEventTracker.EventName.ROULETTE, popEventTracker?.buildSessionAttributeMap(popEventSession))
            roulette?.start(activity)
        }
        return layout
    }

    override fun onTotalRewardUpdated(totalReward: Int) {
        reward?.text = totalReward.toString()
    }

    override fun setNotificationBadgeVisibility(type: PopMenuItemType, visible: Boolean) {
        entries[type]?.text = if (visible) "${type.name} •" else type.name
    }

    override fun setCountNotificationBadgeVisibility(type: PopMenuItemType, count: Int) {
        entries[type]?.text = if (count > 0) "${type.name} $count" else type.name
    }
}
