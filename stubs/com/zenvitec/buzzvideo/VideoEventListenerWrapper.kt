// Stand-in for the com.zenvitec video SDK's event listener wrapper (absent): forwards to the listener its provider has
// at the time of the event.
package com.zenvitec.buzzvideo

class VideoEventListenerWrapper(private val provider: Provider) : VideoEventListener {
    interface Provider {
        fun providesVideoEventListener(): VideoEventListener?
    }

    override fun onVideoStarted() {
        provider.providesVideoEventListener()?.onVideoStarted()
    }

    override fun onVideoFinished() {
        provider.providesVideoEventListener()?.onVideoFinished()
    }

    override fun onLanding() {
        provider.providesVideoEventListener()?.onLanding()
    }
}
