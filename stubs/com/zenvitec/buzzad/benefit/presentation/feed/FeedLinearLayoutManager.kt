// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager of the com.zenvitec SDK (absent):
// a vertical list that reports how far it has scrolled.
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /** The list's scroll offset from its top, as the last layout pass measured it. */
    var calculatedVerticalScrollOffset: Int = 0
        private set

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        calculatedVerticalScrollOffset = if (state == null) 0 else computeVerticalScrollOffset(state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        calculatedVerticalScrollOffset += scrolled
        return scrolled
    }
}
