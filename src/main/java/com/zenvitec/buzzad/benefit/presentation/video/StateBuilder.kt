/*
 * Turns a VAST video creative, an optional UI config and the mute status into the video player's
 * starting redux state. buildFromVastCreative fills campaign, config, video, thumbnail and
 * UI-resource states and nests them in one BuzzVideoAppState. The two extension properties convert
 * the ad model's autoplay and template enums into the player's types. Nothing is kept between
 * calls, so each call builds a new state tree.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import com.zenvitec.buzzad.benefit.core.models.AutoplayType
import com.zenvitec.buzzad.benefit.core.models.CreativeVastVideo
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo
import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.video.data.mapper.VideoUiConfigMapper
import com.zenvitec.buzzvideo.model.VideoUiConfig
import com.zenvitec.buzzvideo.redux.AutoPlayType
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.BuzzVideoState
import com.zenvitec.buzzvideo.redux.CampaignState
import com.zenvitec.buzzvideo.redux.ConfigState
import com.zenvitec.buzzvideo.redux.TemplateType
import com.zenvitec.buzzvideo.redux.ThumbnailState
import com.zenvitec.buzzvideo.redux.UiResourceState
import com.zenvitec.buzzvideo.redux.VideoState

object StateBuilder {

    /**
     * Maps each of the three constants one to one, and the when is exhaustive, so adding a
     * constant to AutoplayType stops this compiling until it gets a branch.
     */
    val AutoplayType.toAutoPlayType: AutoPlayType
        get() =
            when (this) {
                AutoplayType.ON_WIFI -> AutoPlayType.EnabledOnWifi
                AutoplayType.ENABLED -> AutoPlayType.EnabledAlways
                AutoplayType.DISABLED -> AutoPlayType.Disabled
            }

    // The locally configured autoplay type takes precedence over the creative's one.
    fun resolveAutoPlayType(
        localType: AutoplayType?,
        remoteType: AutoplayType,
    ): AutoPlayType = if (localType != null) localType.toAutoPlayType else remoteType.toAutoPlayType

    fun buildFromVastCreative(
        creative: CreativeVastVideo,
        videoUIConfig: VideoUIConfig?,
        videoStatus: VideoStatus,
        localAutoplayType: AutoplayType?,
    ): BuzzVideoAppState {
        // Missing creative fields become empty strings, an empty list, LANDSCAPE and no replay, so
        // this state never holds nulls.
        val state =
            CampaignState(
                url = creative.clickUrl ?: "",
                vastTag = creative.vastTag ?: "",
                vastClickThrough = creative.vastClickThrough ?: "",
                vastClickTrackings = creative.vastClickTrackings ?: listOf(),
                templateType = (creative.templateType ?: CreativeVideo.TemplateType.LANDSCAPE).toTemplateType,
                allowReplay = creative.allowReplay ?: false,
            )

        // valueOf needs the exact constant name, such as "ON_WIFI". Any other text throws
        // IllegalArgumentException and stops the build.
        val remoteAutoplayType = AutoplayType.valueOf(creative.autoplay)
        val autoPlayType = resolveAutoPlayType(localAutoplayType, remoteAutoplayType)
        val configState = ConfigState(autoPlayType)

        // Muted gives volume 0F and unmuted gives full volume 1F, with no level in between.
        val videoState =
            VideoState(
                volume = if (videoStatus.isMuted) 0F else 1F,
            )

        val thumbnailState = ThumbnailState(imageUrl = creative.thumbnailUrl ?: "")

        val uiConfig: VideoUiConfig = VideoUiConfigMapper.transform(videoUIConfig)
        // On every call this replaces whatever the mapper set here with the progress background
        // drawable.
        uiConfig.rewardProgressInnerTextResId = R.drawable.bz_bg_video_progress

        val resourceState =
            UiResourceState(
                videoUiConfig = uiConfig,
            )

        return BuzzVideoAppState(
            buzzVideoState =
                BuzzVideoState(
                    videoState = videoState,
                    thumbnailState = thumbnailState,
                    campaignState = state,
                    configState = configState,
                    uiResourceState = resourceState,
                ),
        )
    }

    /**
     * Like toAutoPlayType, this is an exhaustive one-to-one mapping. It is applied above after a
     * null template falls back to LANDSCAPE.
     */
    val CreativeVideo.TemplateType.toTemplateType: TemplateType
        get() =
            when (this) {
                CreativeVideo.TemplateType.VERTICAL -> TemplateType.Vertical
                CreativeVideo.TemplateType.LANDSCAPE -> TemplateType.Landscape
            }
}
