/*
 * Turns reward and status events into on-screen messages. Each notify method builds a localized
 * string from a resource and, when canUseSnackbar is true, shows it in a long snackbar anchored to
 * the given view. Only the native-ad reward falls back to a long toast. The other three
 * notifications show nothing when a snackbar is not allowed.
 */
package com.zenvitec.buzzad.benefit.pop.feedback

import android.content.Context
import android.view.View
import android.widget.Toast
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzresource.materialStyle
import com.google.android.material.snackbar.Snackbar

open class DefaultPopFeedbackHandler: PopFeedbackHandler {

  internal fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
  }

  internal fun showSnackbar(context: Context, view: View, message: String) {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    snackbar.materialStyle(context)
    // The empty handler still adds an OK button, and Snackbar dismisses itself after the action is
    // tapped.
    snackbar.setAction(android.R.string.ok) { }
    snackbar.show()
  }

  override fun notifyNativeAdReward(context: Context, view: View, canUseSnackbar: Boolean, reward: Int) {
    // reward fills the message's format argument.
    val message = context.getString(R.string.bz_pop_ad_rewarded_message, reward)
    if (canUseSnackbar) {
      showSnackbar(context, view, message)
    } else {
      showToast(context, message)
    }
  }

  override fun notifyFeedLaunchReward(context: Context, view: View, canUseSnackbar: Boolean, reward: Int) {
    val message = context.getString(R.string.bz_pop_feed_open_reward_message, reward)
    if (canUseSnackbar) {
      showSnackbar(context, view, message)
    }
  }

  override fun notifyPottoStatus(context: Context, view: View, canUseSnackbar: Boolean) {
    val message = context.getString(R.string.pop_potto_snackbar_success)
    if (canUseSnackbar) {
      showSnackbar(context, view, message)
    }
  }

  override fun notifyPottoDrawOneMore(context: Context, view: View, canUseSnackbar: Boolean) {
    val message = context.getString(R.string.pop_potto_toast_draw_one_more)
    if (canUseSnackbar) {
      showSnackbar(context, view, message)
    }
  }
}
