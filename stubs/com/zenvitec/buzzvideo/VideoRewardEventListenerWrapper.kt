// Stand-in for the com.zenvitec video SDK's reward listener wrapper (absent): forwards to the listener its provider
// has at the time of the event.
package com.zenvitec.buzzvideo

class VideoRewardEventListenerWrapper(private val provider: Provider) : VideoRewardEventListener {
    interface Provider {
        fun providesVideoRewardEventListener(): VideoRewardEventListener?
    }

    override fun onRewarded(success: Boolean) {
        provider.providesVideoRewardEventListener()?.onRewarded(success)
    }
}
