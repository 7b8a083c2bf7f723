// Stand-in for the com.zenvitec video SDK's campaign state (absent): the ad's video, landing and reward settings.
package com.zenvitec.buzzvideo.redux

import com.zenvitec.buzzvideo.model.OverlayDisplayType

data class CampaignState(
    val id: Long = 0,
    val url: String = "",
    val vastTag: String = "",
    val vastClickThrough: String = "",
    val vastClickTrackings: List<String> = listOf(),
    val templateType: TemplateType = TemplateType.Landscape,
    val allowReplay: Boolean = false,
    val isParticipated: Boolean = false,
    val clickBeacons: Collection<String> = listOf(),
    val extra: Map<String, String> = mapOf(),
    val payload: String = "",
) {
    /** A vertical video lands full screen in portrait, a landscape one above the landing page. */
    val overlayDisplayType: OverlayDisplayType
        get() = if (templateType == TemplateType.Vertical) OverlayDisplayType.PortraitFullscreen
        else OverlayDisplayType.LandscapeInPortrait

    /** The play time needed for the reward: 15 s, or the whole video when it is shorter. */
    fun getMinimumTime(totalDuration: Long): Long = if (totalDuration in 1 until REWARD_TIME) totalDuration else REWARD_TIME

    companion object {
        const val REWARD_TIME = 15_000L
    }
}
