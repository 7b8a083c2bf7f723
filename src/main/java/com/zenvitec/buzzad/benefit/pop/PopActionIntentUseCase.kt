/*
 * Opens pop content by building an Intent for PopContentActivity. The Intent carries the unit id,
 * the utility layout handler class from the unit's PopConfig, a show-landing flag, and a nested
 * bundle holding the event session and entry point. open() can add a URI. An http-like scheme
 * stacks a separate ACTION_VIEW intent after the activity intent, while any other scheme becomes
 * the activity intent's data, and in both cases a close-icon state is published. openActivities
 * wraps the intents in one PendingIntent, sends it, and records a SHOW/FEED event only when the
 * send does not throw.
 */
package com.zenvitec.buzzad.benefit.pop

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState
import com.zenvitec.buzzad.benefit.pop.message.PopArticleMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus

import io.mattcarroll.hover.HoverViewStateType

internal class PopActionIntentUseCase(private val popEventTracker: PopEventTracker) {


    private val tag = PopActionIntentUseCase::class.java.simpleName

    fun createIntent(unitId: String, context: Context, popMessageViewClass: Class<out PopMessageView>?, nativeArticle: NativeArticle?,
                     stateType: HoverViewStateType, popEventSession: PopEventSession?, entryPoint: EntryPoint?): Intent {
        // A null unit config throws IllegalStateException, so open() fails before any intent is
        // built or sent when no PopConfig is registered for unitId.
        val popConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(unitId, PopConfig::class.java)
                ?: throw IllegalStateException("PopConfig must be set")

        val intent = Intent(context, PopContentActivity::class.java)
        intent.putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UNIT_ID", unitId)
        intent.putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UTILITY_HANDLER_CLASS", popConfig.popUtilityLayoutHandlerClass)
        // True only for a PopArticleMessageView-related class, a non-null article with a creative,
        // and state HoverViewStateType.PREVIEWED.
        intent.putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_SHOW_LANDING", needToShowLanding(popMessageViewClass, nativeArticle, stateType))

        // Session and entry point go into a nested Bundle as parcelables, and either may be null.
        val bundle = Bundle()
        bundle.putParcelable("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_EVENT_SESSION", popEventSession)
        bundle.putParcelable("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_ENTRY_POINT", entryPoint)
        intent.putExtra("com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_BUNDLE", bundle)
        return intent
    }

    fun publishCloseIcon() {
        RxBus.publish(PopControlServicePopIconState(PopIconState.CLOSE))
    }

    /**
     * A null class yields false, and isAssignableFrom also accepts any subclass of
     * PopArticleMessageView.
     */
    fun isPopArticleMessageViewClass(popMessageViewClass: Class<out PopMessageView>?): Boolean =
            popMessageViewClass?.let { PopArticleMessageView::class.java.isAssignableFrom(it) } ?: false

    fun needToShowLanding(popMessageViewClass: Class<out PopMessageView>?, nativeArticle: NativeArticle?, state: HoverViewStateType): Boolean =
            isPopArticleMessageViewClass(popMessageViewClass) && nativeArticle != null && nativeArticle.article.creative != null && state == HoverViewStateType.PREVIEWED

    fun open(context: Context, stateType: HoverViewStateType, unitId: String, uriString: String?, popMessageViewClass: Class<out PopMessageView>?,
             nativeArticle: NativeArticle?, popEventSession: PopEventSession?, entryPoint: EntryPoint?) {
        val intents = ArrayList<Intent>()

        val intent = createIntent(unitId, context, popMessageViewClass, nativeArticle, stateType, popEventSession, entryPoint)
        intents.add(intent)
        // A null or empty uriString leaves just the single activity intent and skips publishing
        // the close icon.
        if (!uriString.isNullOrEmpty()) {
            val uri = Uri.parse(uriString)
            if (uri.scheme?.startsWith("http") == true) {
                val defaultBrowserIntent = Intent(Intent.ACTION_VIEW).apply { data = uri }
                intents.add(defaultBrowserIntent)
            } else {
                intent.data = uri
            }
            publishCloseIcon()
        }

        openActivities(context, intents.toTypedArray(), popEventSession)
    }

    fun openActivities(context: Context, intents: Array<Intent>, popEventSession: PopEventSession?) {
        // getActivities launches the array as a back stack with the last intent on top, so a
        // browser intent appears above PopContentActivity. Request code 0 with FLAG_UPDATE_CURRENT
        // makes repeated calls reuse the same PendingIntent and replace its extras.
        val pendingIntent = PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        try {
            pendingIntent.send()
            popEventTracker.trackEvent(PopEventTracker.EventType.SHOW, PopEventTracker.EventName.FEED, popEventTracker.buildSessionAttributeMap(popEventSession))
        } catch (e: PendingIntent.CanceledException) {
            BuzzLog.e(tag, "Unable to start Activities", e)
        }
    }
}
