// Stand-in for com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler of the Pop SDK (absent): the interface DefaultPopFeedbackHandler implements.
package com.zenvitec.buzzad.benefit.pop.feedback

import android.content.Context
import android.view.View

interface PopFeedbackHandler {
    fun notifyNativeAdReward(context: Context, view: View, canUseSnackbar: Boolean, reward: Int)

    fun notifyFeedLaunchReward(context: Context, view: View, canUseSnackbar: Boolean, reward: Int)

    fun notifyPottoStatus(context: Context, view: View, canUseSnackbar: Boolean)

    fun notifyPottoDrawOneMore(context: Context, view: View, canUseSnackbar: Boolean)
}
