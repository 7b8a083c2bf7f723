/*
 * Adapts pop opt-in to the feed's OptInAndShowCommand: execute opens the opt-in sheet for a feed
 * unit, and isEnabled reports whether pop is opted in and permitted.
 */
package com.zenvitec.buzzad.benefit.pop.optin

import android.content.Context
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand

class OptInAndShowPopCommand(private val dataStore: DataStore, private val context: Context): OptInAndShowCommand {
    override fun execute(context: Context, feedUnitId: String) {
        context.startActivity(OptInAndShowPopActivity.getIntent(context, feedUnitId))
    }

    /**
     * Uses the constructor's context, not the one passed to execute.
     */
    override fun isEnabled(): Boolean {
        return BuzzAdPopOptInManager(dataStore).isPopEnabledAndHasPermission(context)
    }
}
