package com.zenvitec.buzzad.benefit.pop.feed

import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.feedback.PopFeedbackHandler
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog

/**
 * A Fragment to display Native Ads with Feed UI for the Pop unit.
 *
 * @see com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
 */
class PopFeedFragment : FeedFragment() {

  private val TAG = PopFeedFragment::class.java.simpleName

  /**
   * Both checks must pass before the context is used to build feedback, so it is never shown for a
   * detached fragment.
   */
  private fun canShowFeedback(): Boolean {
    if (context == null) {
      BuzzLog.w(TAG, "Cannot show feedback: context is null.")
      return false
    }
    if (!isAdded) {
      BuzzLog.w(TAG, "Cannot show feedback: fragment is not added to its activity.")
      return false
    }
    return true
  }

  /**
   * Called when a reward result arrives for a native ad.
   *
   * Shows reward feedback when the ad had an available reward and rewardResult is SUCCESS.
   *
   * @param view NativeAdView instance. non-null
   * @param nativeAd NativeAd instance. non-null
   * @param rewardResult A RewardResult instance. Nullable
   */
  override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, rewardResult: RewardResult?) {
    super.onRewarded(view, nativeAd, rewardResult)
    val reward = nativeAd.availableReward
    // A zero available reward means nothing was granted, so no feedback is shown even when the
    // result is SUCCESS.
    val isNativeAdRewarded = reward != 0 && rewardResult === RewardResult.SUCCESS
    if (canShowFeedback() && isNativeAdRewarded) {
      // Without an activity, this is false and the handler gets no snackbar.
      val canUseSnackbar = activity?.hasWindowFocus() ?: false
      val feedbackHandler: PopFeedbackHandler =
        BuzzAdPopInternal.getComponent().popConfig().popFeedbackHandlerClass.newInstance()
      // The context is read again here, and nothing is shown if it is null.
      context?.let {
        feedbackHandler.notifyNativeAdReward(it, view, canUseSnackbar, reward)
      }
    }
  }
}
