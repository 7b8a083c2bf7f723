// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButton of the com.zenvitec SDK (absent):
// the feed's floating opt-in button; it shrinks to its icon while the list scrolls forward.
package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class OptInAndShowPopButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExtendedFloatingActionButton(context, attrs) {
    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    fun onScroll(dx: Int) {
        if (dx > 0) shrink() else extend()
    }
}
