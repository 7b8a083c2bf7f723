/*
 * Contract for an external-auth provider: bind it to a lifecycle, show a point history message for
 * a view and ad, and report login state.
 */
package com.zenvitec.buzzad.benefit.presentation.extauth

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvitec.buzzad.benefit.core.models.Ad

internal interface ExtauthProviderManager {
    fun setLifecycle(lifecycle: Lifecycle)
    fun requestPointHistoryMessage(view: View, campaign: Ad)
    fun isLoggedIn() : Boolean
}
