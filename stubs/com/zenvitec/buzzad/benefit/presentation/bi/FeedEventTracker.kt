// Stand-in for com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker of the com.zenvitec SDK (absent): sends the
// feed's BI events (BenefitBI) for a unit.
package com.zenvitec.buzzad.benefit.presentation.bi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvitec.buzzad.benefit.BenefitBI

open class FeedEventTracker(private val unitId: String) {
    enum class EventType { FEED, FEED_CLICK, FEED_CREATE, FEED_DESTROY, FEED_SCROLL_DOWN, FEED_SHOW, SHOW }

    enum class EventName {
        ACTION_FILTER, COMPARE_PRICE, FAB, FIRST_OPEN, LOWEST_PRICE_GUARANTEED, PROFILE_BANNER, ROULETTE,
        SHOPPING_FILTER, SHOPPING_SORT, SHOW, STAY_DURATION, TAB_AD, TAB_SHOPPING, TRIGGER_AUTO_LOADING
    }

    enum class EventAttributeKey {
        DURATION, ENTRY_POINT, ENTRY_POINT_UNIT_ID, ENTRY_POINT_SESSION_ID, OPTION, UNIT_ID, VISIBILITY;

        override fun toString(): String = name.lowercase()
    }

    @JvmOverloads
    fun trackEvent(type: EventType, name: EventName, attributes: Map<String, Any>? = null) {
        BenefitBI.trackEvent(unitId, type.name.lowercase(), name.name.lowercase(), attributes?.let { HashMap(it) })
    }
}

/** Reports the screen's show and hide (resume, pause) with the given attributes. */
class FeedActivityEventTracker(
    private val feedEventTracker: FeedEventTracker,
    private val attributes: Map<String, Any>,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED_SHOW, FeedEventTracker.EventName.SHOW, attributes)
    }

    override fun onPause(owner: LifecycleOwner) {
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED_DESTROY, FeedEventTracker.EventName.SHOW, attributes)
    }
}
