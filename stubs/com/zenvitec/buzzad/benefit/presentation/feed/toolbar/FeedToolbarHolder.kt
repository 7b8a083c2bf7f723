// Stand-in for the com.zenvitec SDK's feed toolbar (absent): a title with the total reward, and the menu items the menu
// factory offers (roulette, inquiry, settings) with their badge counts.
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

interface FeedToolbarHolder {
    fun getView(activity: Activity, unitId: String): View

    fun onTotalRewardUpdated(reward: Int)
}

open class BuzzToolbarHolder : FeedToolbarHolder {
    interface MenuClickListener {
        fun onClick(type: MenuType)
    }

    private var menuFactory: FeedToolbarMenuFactory? = null
    private var clickListener: MenuClickListener? = null
    private var rewardView: TextView? = null
    private val menuViews = mutableMapOf<MenuType, TextView>()
    private val disposables = CompositeDisposable()

    fun setToolbarMenuFactory(factory: FeedToolbarMenuFactory) {
        menuFactory = factory
    }

    fun setToolbarMenuClickListener(listener: MenuClickListener) {
        clickListener = listener
    }

    override fun getView(activity: Activity, unitId: String): View {
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        return LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(activity).apply { setText(R.string.bz_feed_toolbar_title) })
            rewardView = TextView(activity).apply { setPadding(padding, 0, padding, 0) }
            addView(rewardView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            menuViews.clear()
            MenuType.values().filter { menuFactory?.isAvailable(it) == true }.forEach { type ->
                val item = TextView(activity).apply {
                    text = menuLabel(activity, type, 0)
                    setPadding(padding, 0, 0, 0)
                    setOnClickListener { clickListener?.onClick(type) }
                }
                menuViews[type] = item
                addView(item)
            }
            updateNotificationBadges()
        }
    }

    private fun menuLabel(activity: android.content.Context, type: MenuType, count: Int): String {
        val label = activity.getString(when (type) {
            MenuType.ROULETTE -> R.string.bz_feed_menu_roulette
            MenuType.INQUIRY -> R.string.bz_feed_menu_inquiry
            MenuType.SETTINGS -> R.string.bz_feed_menu_settings
        })
        return if (count > 0) "$label ($count)" else label
    }

    override fun onTotalRewardUpdated(reward: Int) {
        rewardView?.let { it.text = it.context.getString(R.string.bz_feed_header_total_reward, reward) }
    }

    /** Asks each shown item's badge count again. */
    fun updateNotificationBadges() {
        val factory = menuFactory ?: return
        menuViews.forEach { (type, view) ->
            disposables.add(factory.getNotificationCount(type).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.text = menuLabel(view.context, type, it) }, {}))
        }
    }
}
