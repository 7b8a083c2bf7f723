// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner of the com.zenvitec SDK
// (absent): the feed's closing row naming the privacy policy.
package com.zenvitec.buzzad.benefit.presentation.feed.privacy

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.feed.R

class FeedPrivacyPolicyBanner(context: Context) : TextView(context) {
    init {
        setText(R.string.bz_feed_privacy_policy)
        gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
