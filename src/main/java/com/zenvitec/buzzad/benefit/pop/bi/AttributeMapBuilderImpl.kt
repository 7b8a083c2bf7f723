/*
 * Converts pop UI state into flat attribute maps for event tracking, keyed by EventAttributeKey
 * names. Each builder fills nulls with empty strings or false, so the returned maps carry no null
 * values. Icons are classified by comparing the current resource id with the ids in PopConfig.
 * Message views are classified by their concrete subtype. The purpose screen is reported only for
 * POP and IN_APP_POP entry points.
 */
package com.zenvitec.buzzad.benefit.pop.bi

import android.content.Context
import android.content.res.Resources
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopMenu
import com.zenvitec.buzzad.benefit.pop.application.ExtraShowPopParam.PurposeScreen
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker.EventAttributeKey
import com.zenvitec.buzzad.benefit.pop.domain.model.PopParams
import com.zenvitec.buzzad.benefit.pop.hover.HoverViewInteractor.PopState
import com.zenvitec.buzzad.benefit.pop.message.PopAdMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopArticleMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopCustomMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView
import com.zenvitec.buzzad.benefit.pop.message.PopPedometerMessageView
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import java.util.UUID

internal class AttributeMapBuilderImpl : AttributeMapBuilder {
    /**
     * Returns an empty string for a null id or for an id the resources cannot resolve; the
     * NotFoundException is caught and logged, never rethrown.
     */
    private fun getResourceName(context: Context, resourceId: Int?): String {
        if (resourceId == null) {
            return ""
        }
        var resourceName = ""
        try {
            resourceName = context.resources.getResourceEntryName(resourceId)
        } catch (e: Resources.NotFoundException) {
            BuzzLog.d(
                "PopEventAttributeMapper",
                "Cannot find the specified resource: $resourceId"
            )
        }
        return resourceName
    }

    /**
     * A null state, such as when popMenu is null, counts as not ready and gives false.
     */
    private fun isRewardReady(popState: PopState?): Boolean {
        return popState == PopState.REWARD_READY
    }

    /**
     * With a null popMenu the icon and icon name are both empty and the reward is false.
     * getCurrentIconRes is read twice, once for classification and once for the entry name.
     */
    override fun buildIconAttributeMap(
        context: Context, popConfig: PopConfig?, popMenu: PopMenu?
    ): Map<String, Any> {
        return mapOf(
            EventAttributeKey.ICON.toString() to
                    getIconAttributeValue(popConfig, popMenu?.getCurrentIconRes()),
            EventAttributeKey.ICON_NAME.toString() to
                    getResourceName(context, popMenu?.getCurrentIconRes()),
            EventAttributeKey.REWARD.toString() to
                    isRewardReady(popMenu?.getPopState())
        )
    }

    override fun buildPermissionAttributeMap(isPermissionNeeded: Boolean): Map<String, Any> {
        return mapOf(EventAttributeKey.PERMISSION_NEEDED.toString() to isPermissionNeeded)
    }

    override fun buildSessionAttributeMap(popEventSession: PopEventSession?): Map<String, Any> {
        return mapOf(
            EventAttributeKey.POP_SESSION_ID.toString() to
                    getSessionIdValue(popEventSession?.popSessionId?.uuid),
        )
    }

    private fun getSessionIdValue(popSessionId: UUID?): String {
        return popSessionId?.toString() ?: ""
    }

    /**
     * Entry point names are compared with the enum toString values. Any other type, or a null
     * entry point, yields an empty purpose screen even when extraShowPopParam sets one.
     */
    override fun buildPurposeScreenAttributeMap(popParams: PopParams): Map<String, Any> {
        val screen: String =
            if (popParams.entryPoint?.getName() == EntryPoint.Type.POP.toString() ||
                popParams.entryPoint?.getName() == EntryPoint.Type.IN_APP_POP.toString()
            ) {
                getPurposeScreenValue(
                    popParams.extraShowPopParam?.purposeScreen
                )
            } else {
                ""
            }
        return mapOf(EventAttributeKey.PURPOSE_SCREEN.toString() to screen)
    }

    /**
     * Only LOCKSCREEN has a label; every other value and null map to an empty string.
     */
    private fun getPurposeScreenValue(screen: PurposeScreen?): String {
        val value = when (screen) {
            PurposeScreen.LOCKSCREEN -> LOCKSCREEN
            else -> ""
        }

        return value
    }

    override fun buildMessageAttributeMap(popMessageView: PopMessageView?): Map<String, Any> {
        return mapOf(
            EventAttributeKey.PREVIEW_MESSAGE_TYPE.toString() to
                    getMessageViewType(popMessageView),
            EventAttributeKey.MESSAGE.toString() to
                    getMessageValue(popMessageView?.message),
        )
    }

    private fun getMessageValue(message: String?): String {
        return message ?: ""
    }

    /**
     * A null view or an unlisted subtype falls through to NO_PREVIEW, so the map always holds one
     * of the five preview labels.
     */
    private fun getMessageViewType(popMessageView: PopMessageView?): String {
        val value = when (popMessageView) {
            is PopAdMessageView -> AD_PREVIEW
            is PopArticleMessageView -> CONTENT_PREVIEW
            is PopCustomMessageView -> CUSTOM_PREVIEW
            is PopPedometerMessageView -> PEDOMETER_PREVIEW
            else -> NO_PREVIEW
        }
        return value
    }

    /**
     * The first matching branch wins. If iconResId and rewardReadyIconResId were the same id, that
     * icon would report DEFAULT_ICON. A null config or icon gives an empty string, and any
     * unmatched id is reported as CUSTOMIZED_ICON.
     */
    private fun getIconAttributeValue(popConfig: PopConfig?, iconRes: Int?): String {
        if (popConfig == null || iconRes == null) {
            return ""
        }

        return when {
            iconRes == popConfig.iconResId -> DEFAULT_ICON
            iconRes == popConfig.rewardReadyIconResId -> REWARD_ICON
            iconRes == popConfig.removePreviewIconResId -> REMOVE_PREVIEW_ICON
            iconRes == popConfig.pedometerConfig?.popIconBackgroundColor -> PEDOMETER_DEFAULT_ICON
            iconRes == popConfig.pedometerConfig?.popIconRewardIconResId -> PEDOMETER_REWARD_ICON
            else -> CUSTOMIZED_ICON
        }
    }

    /**
     * These strings are the exact values placed in the attribute maps, so changing one changes
     * what tracking receives.
     */
    companion object {
        // Preview Type
        const val AD_PREVIEW = "ad_preview"
        const val NO_PREVIEW = "none"
        const val CONTENT_PREVIEW = "content_preview"
        const val CUSTOM_PREVIEW = "custom_preview"
        const val PEDOMETER_PREVIEW = "pedometer_preview"

        // Icon Type
        const val DEFAULT_ICON = "default"
        const val REWARD_ICON = "reward"
        const val REMOVE_PREVIEW_ICON = "remove_preview"
        const val PEDOMETER_DEFAULT_ICON = "pedometer"
        const val PEDOMETER_REWARD_ICON = "pedometer_reward"
        const val CUSTOMIZED_ICON = "customized"

        // Purpose Screen
        const val LOCKSCREEN = "lockscreen"
    }
}
