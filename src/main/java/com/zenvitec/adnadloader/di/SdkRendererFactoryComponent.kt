/*
 * Declares a component that is created from a Context and an AdnAdLoadData through its Factory,
 * and that hands out AdFit or Outbrain renderers as Singles.
 */
package com.zenvitec.adnadloader.di

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import io.reactivex.Single

interface SdkRendererFactoryComponent {
    interface Factory {
        fun create(context: Context, adnAdLoadData: AdnAdLoadData): SdkRendererFactoryComponent
    }

    fun getAdFitRenderer(): Single<SdkRenderer>

    fun getOutbrainRenderer(): Single<SdkRenderer>
}
