// Stand-in for the com.zenvitec video SDK's reward event listener interface (absent).
package com.zenvitec.buzzvideo

interface VideoRewardEventListener {
    fun onRewarded(success: Boolean)
}
