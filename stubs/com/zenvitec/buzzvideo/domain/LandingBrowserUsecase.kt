// Stand-in for the com.zenvitec video SDK's landing use case (absent): opens a campaign's landing page.
package com.zenvitec.buzzvideo.domain

import android.content.Context

fun interface LandingBrowserUsecase {
    fun openLanding(context: Context, url: String)
}
