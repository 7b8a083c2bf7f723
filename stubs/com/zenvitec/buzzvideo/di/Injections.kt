// Stand-in for the com.zenvitec video SDK's landing data registry (absent), keyed by landing id.
package com.zenvitec.buzzvideo.di

import com.zenvitec.buzzvideo.landing.LandingData

object Injections {
    val landingDataMap = mutableMapOf<Int, LandingData>()

    fun releaseLandingData(landingKey: Int) {
        landingDataMap.remove(landingKey)
    }
}
