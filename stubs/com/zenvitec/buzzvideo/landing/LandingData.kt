// Stand-in for the com.zenvitec video SDK's landing data (absent): the video view's component, shared with the landing
// screen.
package com.zenvitec.buzzvideo.landing

import com.zenvitec.buzzvideo.di.BuzzVideoComponent

class LandingData(val buzzVideoComponent: BuzzVideoComponent)
