// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedDividerItemDecoration of the com.zenvitec SDK
// (absent): a gap below every feed row but the last.
package com.zenvitec.buzzad.benefit.presentation.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedDividerItemDecoration(
    private val feedConfig: FeedConfig,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val gap = view.resources.getDimensionPixelSize(R.dimen.bzv_space_16) / 2
        outRect.set(0, 0, 0, if (position in 0 until state.itemCount - 1) gap else 0)
    }
}
