// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.customization.PottoPlaceHolder of the Pop SDK (absent): the potto screen's message area.
package com.zenvitec.buzzad.benefit.pop.potto.customization

import android.content.Context
import android.view.View
import android.widget.TextView

open class PottoPlaceHolder {
    enum class State { DRAWABLE, ALREADY_DRAWN, LAST_DAY, NEVER_PARTICIPATED, FAILED }

    private var textView: TextView? = null

    open fun getView(context: Context): View = TextView(context).also { textView = it }

    /** Shows the state's name; apps subclass it for their own text. */
    open fun updateView(state: State) {
        textView?.text = state.name
    }
}
