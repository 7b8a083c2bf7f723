// Stand-in for the com.zenvitec SDK's native ad event tracker (absent): sends the event to the SDK's BI.
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI

class NativeEventTracker(private val unitId: String) {
    enum class EventType(val key: String) {
        NATIVE_TO_FEED_OVERLAY_CLICK("native_to_feed_overlay_click"),
        NATIVE_TO_FEED_OVERLAY_SHOW("native_to_feed_overlay_show")
    }

    enum class EventName(val key: String) {
        FEED_ENTRY("feed_entry")
    }

    fun trackEvent(type: EventType, eventName: EventName) {
        BenefitBI.trackEvent(unitId, type.key, eventName.key, emptyMap())
    }
}
