// Stand-in for com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageBIUseCase of the Pop SDK (absent): tracks the preview message events.
package com.zenvitec.buzzad.benefit.pop.domain

import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView

class CustomPreviewMessageBIUseCase(private val popEventTracker: PopEventTracker) {
    private fun track(type: PopEventTracker.EventType, popMessageView: PopMessageView?, popEventSession: PopEventSession?) {
        popEventTracker.trackEvent(
            type, PopEventTracker.EventName.POP,
            popEventTracker.buildSessionAttributeMap(popEventSession) + popEventTracker.buildMessageAttributeMap(popMessageView)
        )
    }

    fun trackShowEvent(popMessageView: PopMessageView?, popEventSession: PopEventSession?) =
        track(PopEventTracker.EventType.SHOW, popMessageView, popEventSession)

    fun trackPopCloseCountdownEvent(popMessageView: PopMessageView?, popEventSession: PopEventSession?) =
        track(PopEventTracker.EventType.DISABLE, popMessageView, popEventSession)

    fun trackPreviewSwipeToCloseEvent(popMessageView: PopMessageView?, popEventSession: PopEventSession?) =
        track(PopEventTracker.EventType.DISABLE, popMessageView, popEventSession)

    fun trackPreviewCloseOnIconTouchEvent(popMessageView: PopMessageView?, popEventSession: PopEventSession?) =
        track(PopEventTracker.EventType.DISABLE, popMessageView, popEventSession)
}
