/*
 * Stores the user's pop opt-in as a boolean under one data store key, and combines that flag with
 * the pop overlay permission check for callers that need both.
 */
package com.zenvitec.buzzad.benefit.pop.optin

import android.content.Context
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop

class BuzzAdPopOptInManager(
    private val dataStore: DataStore
) {
    fun enablePop() {
        dataStore.set(PREF_KEY_ENABLED_POP, true)
    }

    fun disablePop() {
        dataStore.set(PREF_KEY_ENABLED_POP, false)
    }

    /**
     * A key that was never written reads as disabled.
     */
    fun isPopEnabled(): Boolean {
        return dataStore.get(PREF_KEY_ENABLED_POP, Boolean::class.java) ?: false
    }

    /**
     * True only when the flag is stored as true and permission is held; an unset key stops at the
     * null check before the cast.
     */
    fun isPopEnabledAndHasPermission(context: Context): Boolean {
        return dataStore.get(PREF_KEY_ENABLED_POP, Boolean::class.java) != null
                && dataStore.get(PREF_KEY_ENABLED_POP, Boolean::class.java) as Boolean
                && BuzzAdPop.hasPermission(context)
    }

    companion object {
        const val PREF_KEY_ENABLED_POP = "enabled-pop"
    }
}
