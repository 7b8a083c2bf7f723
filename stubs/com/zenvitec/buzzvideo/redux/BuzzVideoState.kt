// Stand-in for the com.zenvitec video SDK's video view state (absent).
package com.zenvitec.buzzvideo.redux

data class BuzzVideoState(
    val videoState: VideoState = VideoState(),
    val thumbnailState: ThumbnailState = ThumbnailState(),
    val campaignState: CampaignState = CampaignState(),
    val configState: ConfigState = ConfigState(),
    val uiResourceState: UiResourceState = UiResourceState(),
    val landingState: LandingState = LandingState(),
    val fullscreenState: FullscreenState = FullscreenState(),
    val errorState: ErrorState = ErrorState(),
    val controllerState: ControllerState = ControllerState(),
    val visible: Boolean = false,
)
