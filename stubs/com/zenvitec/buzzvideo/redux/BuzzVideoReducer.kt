// Stand-in for the com.zenvitec video SDK's reducer (absent): the new state after an action.
package com.zenvitec.buzzvideo.redux

object BuzzVideoReducer {
    fun reduce(state: BuzzVideoAppState, action: Action): BuzzVideoAppState =
        state.copy(buzzVideoState = reduce(state.buzzVideoState, action))

    private fun reduce(state: BuzzVideoState, action: Action): BuzzVideoState {
        val video = state.videoState
        return when (action) {
            is VideoAction.Init -> state.copy(videoState = video.copy(isLoading = true))
            is VideoAction.Loaded -> state.copy(videoState = video.copy(mediaUrl = action.mediaUrl, isLoading = true))
            is VideoAction.SetVolume -> state.copy(videoState = video.copy(volume = action.volume))
            is VideoAction.SetVideoView -> state.copy(videoState = video.copy(videoView = action.videoView))
            is VideoAction.Prepared -> state.copy(videoState = video.copy(isLoading = false, isPrepared = true,
                totalDuration = action.totalDuration))
            is VideoAction.Started -> state.copy(videoState = video.copy(isStarted = true, isPlaying = true,
                isFinished = false, isLoading = false))
            is VideoAction.Paused, is VideoAction.Pause, is VideoAction.Stop ->
                state.copy(videoState = video.copy(isPlaying = false))
            is VideoAction.Progress -> state.copy(videoState = video.copy(currentPosition = action.currentPosition))
            is VideoAction.Completed, is VideoAction.Finish -> state.copy(videoState = video.copy(isPlaying = false,
                isFinished = true, currentPosition = video.totalDuration))
            is VideoAction.Failed -> state.copy(videoState = video.copy(isLoading = false, isPlaying = false))
            is VideoAction.Release -> state.copy(videoState = video.copy(isPrepared = false, isPlaying = false))
            is ScreenAction.ClickReplayBtn -> state.copy(videoState = video.copy(isFinished = false, currentPosition = 0))
            is ScreenAction.ClickFullscreenBtn -> if (state.landingState.isLandedToVideoOverlay)
                state.copy(fullscreenState = state.fullscreenState.copy(isExpanded = !state.fullscreenState.isExpanded))
            else state
            is CampaignAction.SetId -> state.copy(campaignState = state.campaignState.copy(id = action.id))
            is CampaignAction.SetIsParticipated ->
                state.copy(campaignState = state.campaignState.copy(isParticipated = action.isParticipated))
            is CampaignAction.SetClickBeacons ->
                state.copy(campaignState = state.campaignState.copy(clickBeacons = action.clickBeacons))
            is CampaignAction.SetExtra -> state.copy(campaignState = state.campaignState.copy(extra = action.extra))
            is CampaignAction.SetPayload -> state.copy(campaignState = state.campaignState.copy(payload = action.payload))
            is ConfigAction.SetAutoPlayEnabled ->
                state.copy(configState = state.configState.copy(autoPlayEnabled = action.autoPlayEnabled))
            is UiResourceAction.SetVideoUiConfig ->
                state.copy(uiResourceState = state.uiResourceState.copy(videoUiConfig = action.videoUiConfig))
            is UpdateVisibilityAction -> state.copy(visible = action.visible)
            is StateAction.UpdateBuzzVideoState -> action.buzzVideoState
            is LandingAction.VideoOverlayCreated -> state.copy(landingState = LandingState(true))
            is LandingAction.VideoOverlayDestroyed ->
                state.copy(landingState = LandingState(false), fullscreenState = FullscreenState(false))
            else -> state
        }
    }
}
