// Stand-in for the com.zenvitec SDK's native-to-feed overlay contract (absent): what its view and presenter offer each other.
package com.zenvitec.buzzad.benefit.presentation.overlay.presentation

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

interface NativeToFeedOverlayContract {
    interface View {
        fun hide()

        fun navigateToFeed()

        fun showWithBaseReward(baseRewardAmount: Int)
    }

    interface Presenter {
        fun setView(view: View)

        fun canUseNativeToFeedOverlay(nativeAd: NativeAd?): Boolean

        fun clear()

        fun updateBaseRewardAmount()

        fun onViewClick()
    }
}
