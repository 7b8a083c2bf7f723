// Stand-in for the com.zenvitec video SDK's tracking use case (absent): reports a playback event of a campaign.
package com.zenvitec.buzzvideo.domain

import io.reactivex.Completable

fun interface RequestEventUrlsUsecase {
    fun request(campaignId: Long, event: String): Completable
}
