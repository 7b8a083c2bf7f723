// Stand-in for the com.zenvitec SDK's profile form event tracker (absent): sends the event to the SDK's BI.
package com.zenvitec.buzzad.benefit.profile.bi

import com.zenvitec.buzzad.benefit.BenefitBI

class ProfileEventTracker(private val unitId: String) {
    enum class EventType(private val key: String) {
        PROFILE("profile");

        override fun toString(): String = key
    }

    enum class EventName(private val key: String) {
        SHOW("show"),
        TRY_SUBMIT("try_submit"),
        SKIP("skip"),
        SUBMIT_SUCCESS("submit_success"),
        SUBMIT_FAILED("submit_failed"),
        CLOSE("close");

        override fun toString(): String = key
    }

    enum class EventAttributesKey(private val key: String) {
        REASON("reason");

        override fun toString(): String = key
    }

    enum class EventAttributesReasonValue(private val key: String) {
        BIRTH_YEAR("birth_year"),
        GENDER("gender"),
        UNKNOWN("unknown");

        override fun toString(): String = key
    }

    fun trackEvent(type: EventType, name: EventName, attributes: Map<String, Any> = emptyMap()) {
        BenefitBI.trackEvent(unitId, type.toString(), name.toString(), attributes)
    }
}
