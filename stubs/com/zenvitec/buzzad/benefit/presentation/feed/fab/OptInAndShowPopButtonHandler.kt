// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler of the com.zenvitec SDK
// (absent): the opt-in button's text and its tap, which runs the opt-in command for the feed's unit.
package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.view.View
import com.zenvitec.buzzad.benefit.presentation.feed.R

open class OptInAndShowPopButtonHandler {
    private var unitId: String? = null
    private var command: OptInAndShowCommand? = null

    fun init(unitId: String, command: OptInAndShowCommand) {
        this.unitId = unitId
        this.command = command
    }

    open fun getOptInAndShowPopButtonText(context: Context): String = context.getString(R.string.bz_feed_opt_in_pop)

    open fun onOptInAndShowPopButtonClick(view: View) {
        command?.execute(view.context, unitId)
    }
}
