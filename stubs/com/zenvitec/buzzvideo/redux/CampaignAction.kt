// Stand-in for the com.zenvitec video SDK's campaign actions (absent).
package com.zenvitec.buzzvideo.redux

sealed class CampaignAction : Action {
    data class SetId(val id: Long) : CampaignAction()
    data class SetIsParticipated(val isParticipated: Boolean) : CampaignAction()
    data class SetClickBeacons(val clickBeacons: Collection<String>) : CampaignAction()
    data class SetExtra(val extra: Map<String, String>) : CampaignAction()
    data class SetPayload(val payload: String) : CampaignAction()
}
