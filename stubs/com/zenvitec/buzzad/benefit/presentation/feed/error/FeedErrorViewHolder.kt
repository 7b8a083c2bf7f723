// Stand-in for the com.zenvitec SDK's feed error view (absent): what a tab shows when it has nothing to show.
package com.zenvitec.buzzad.benefit.presentation.feed.error

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.feed.R

interface FeedErrorViewHolder {
    fun getErrorView(activity: Activity): View
}

class DefaultFeedErrorViewHolder : FeedErrorViewHolder {
    override fun getErrorView(activity: Activity): View = TextView(activity).apply {
        setText(R.string.bz_feed_error_empty)
        gravity = Gravity.CENTER
    }
}
