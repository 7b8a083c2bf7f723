// Stand-in for com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker of the Pop SDK (absent): hands each event to the SDK's BI events (BenefitBI), like the other trackers.
package com.zenvitec.buzzad.benefit.pop.bi

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopMenu
import com.zenvitec.buzzad.benefit.pop.domain.model.PopParams
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.BenefitBI

class PopEventTracker(private val unitId: String, private val attributeMapBuilder: AttributeMapBuilder) {
    enum class EventType {
        SHOW, CLICK, FEED, FEED_CLICK, FEED_SHOW, ENABLE, DISABLE, DEBUG, POP_CLOSE_DRAG, POP_CHANGE_TRANSLUCENT,
        POP_CHANGE_INVISIBLE, POP_SERVICE_NOTI_CLICK, PEDOMETER_ENABLE, PEDOMETER_DISABLE, POTTO_SHOW, POTTO_CLICK,
        BOTTOMSHEET_SHOW, BOTTOMSHEET_CLICK
    }

    enum class EventName {
        POP, INAPP_POP, POP_FEED, FEED, CLOSE_BUTTON, NOTIFICATION, ROULETTE, HOVER_VIEW_NULL, POP_STATE_HIDDEN,
        PEDOMETER, PEDOMETER_MAIN, PEDOMETER_INTRO, TUTORIAL, WIN_DIALOG, LOSE_DIALOG, DRAW_DIALOG,
        FEED_TO_POP_OPT_IN, FEED_TO_POP_OPT_IN_OK, FEED_TO_POP_OPT_IN_CANCEL
    }

    enum class EventAttributeKey {
        UNIT_ID, POP_SESSION_ID, ICON, ICON_NAME, REWARD, PERMISSION_NEEDED, PURPOSE_SCREEN, PREVIEW_MESSAGE_TYPE,
        MESSAGE, VISIBILITY;

        override fun toString(): String = name.lowercase()
    }

    @JvmOverloads
    fun trackEvent(type: EventType, name: EventName, attributes: Map<String, *>? = null) {
        BenefitBI.trackEvent(unitId, type.name.lowercase(), name.name.lowercase(), attributes?.mapValues { it.value } ?: emptyMap())
    }

    fun buildSessionAttributeMap(popEventSession: PopEventSession?): Map<String, Any> =
        attributeMapBuilder.buildSessionAttributeMap(popEventSession)

    fun buildPurposeScreenAttributeMap(popParams: PopParams): Map<String, Any> =
        attributeMapBuilder.buildPurposeScreenAttributeMap(popParams)

    fun buildIconAttributeMap(context: Context, popConfig: PopConfig?, popMenu: PopMenu?): Map<String, Any> =
        attributeMapBuilder.buildIconAttributeMap(context, popConfig, popMenu)

    fun buildMessageAttributeMap(popMessageView: PopMessageView?): Map<String, Any> =
        attributeMapBuilder.buildMessageAttributeMap(popMessageView)

    fun buildPermissionAttributeMap(isPermissionNeeded: Boolean): Map<String, Any> =
        attributeMapBuilder.buildPermissionAttributeMap(isPermissionNeeded)
}
