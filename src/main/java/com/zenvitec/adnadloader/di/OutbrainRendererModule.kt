/*
 * Supplies the Outbrain request and renderer for one AdnAdLoadData, registering the publisher with
 * the Outbrain SDK while building the request.
 */
package com.zenvitec.adnadloader.di

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader
import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.Outbrain
import io.reactivex.Single

object OutbrainRendererModule {
    const val OUTBRAIN = "OUTBRAIN"

    /**
     * Registration runs on every call, before the request is built, so each request is preceded by
     * a register call for the same publisher id.
     */
    fun providesOutbrainRequest(context: Context, adnAdLoadData: AdnAdLoadData): OBRequest {
        Outbrain.register(context, adnAdLoadData.publisherId)
        return OBRequest(adnAdLoadData.referralUrl, adnAdLoadData.placementId)
    }

    fun providesOutbrainRenderer(outbrainAdLoader: OutbrainAdLoader): Single<SdkRenderer> = outbrainAdLoader.createRenderer()
}
