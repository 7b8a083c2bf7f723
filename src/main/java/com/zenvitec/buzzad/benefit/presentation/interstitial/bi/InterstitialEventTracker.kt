/*
 * Sends interstitial analytics events for one unit id to BenefitBI. The enum type and name are
 * sent as their string keys. When the type and name pair has an entry in eventClassDictionary, the
 * event class id and version are added to the caller's attributes. Both trackEvent overloads pass
 * through buildAttributes before sending, and the two-argument overload supplies no attributes.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.bi

import com.zenvitec.buzzad.benefit.BenefitBI

internal class InterstitialEventTracker(private val unitId: String) {

    @Suppress("EnumEntryName")
    enum class EventType(private val key: String) {
        /**
         * Each enum's toString returns its key, and that key is the string sent to BenefitBI.
         */
        PAGE_VIEW("page_view"),
        INTERSTITIAL_SHOW("interstitial_show"),
        INTERSTITIAL_CLICK("interstitial_click");

        override fun toString(): String = key
    }

    @Suppress("EnumEntryName")
    enum class EventName(private val key: String) {
        INTERSTITIAL("interstitial"),
        FEED_ENTRY("feed_entry");

        override fun toString(): String = key
    }

    enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version");

        override fun toString(): String = key
    }

    data class EventClass(
        val eventType: EventType,
        val eventName: EventName
    )

    data class EventClassInfo(
        val uuid: String,
        val version: Int
    )

    /**
     * Only show and click with FEED_ENTRY carry class info. Any other pair, such as PAGE_VIEW with
     * INTERSTITIAL, gets no class attributes.
     */
    val eventClassDictionary: Map<EventClass, EventClassInfo> = mapOf(
        EventClass(EventType.INTERSTITIAL_SHOW, EventName.FEED_ENTRY) to
            EventClassInfo(
                "20c495dc-e9bb-428c-888c-80a836f94797",
                1
            ),
        EventClass(EventType.INTERSTITIAL_CLICK, EventName.FEED_ENTRY) to
            EventClassInfo(
                "46230a10-a768-4cec-a944-f41a093b38de",
                1
            )
    )

    fun buildAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ): Map<String, Any>? {
        /**
         * Caller attributes go in first, so the class id and version keys overwrite any caller
         * entries with the same names.
         */
        val track = mutableMapOf<String, Any>()
        if (attributes != null) {
            track.putAll(attributes)
        }

        val eventClass = eventClassDictionary[EventClass(eventType, eventName)]
        if (eventClass != null) {
            track[EventAttributeKey.EVENT_CLASS_ID.toString()] = eventClass.uuid
            track[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = eventClass.version
        }
        /**
         * An empty map is returned as null. For example, PAGE_VIEW with null attributes yields
         * null, while INTERSTITIAL_SHOW with FEED_ENTRY and null attributes yields the two class
         * entries.
         */
        return if (track.isNotEmpty()) track else null
    }

    fun trackEvent(eventType: EventType, eventName: EventName) = trackEvent(eventType, eventName, null)

    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ) {
        BenefitBI.trackEvent(unitId, eventType.toString(), eventName.toString(), buildAttributes(eventType, eventName, attributes))
    }
}
