// Stand-in for the com.zenvitec video SDK's landing starter (absent): keeps the landing data under its key and opens
// VideoLandingActivity with that key.
package com.zenvitec.buzzvideo.landing

import android.content.Context
import android.content.Intent
import com.zenvitec.buzzvideo.di.Injections

object LandingManager {
    fun startLandingActivity(context: Context, landingKey: Int, landingData: LandingData) {
        Injections.landingDataMap[landingKey] = landingData
        val intent = Intent(context, VideoLandingActivity::class.java)
            .putExtra(VideoLandingActivity.EXTRA_LANDING_KEY, landingKey)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
