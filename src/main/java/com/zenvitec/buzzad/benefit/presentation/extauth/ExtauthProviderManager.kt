package com.zenvitec.buzzad.benefit.presentation.extauth

import android.view.View
import c.t.k_2
import com.zenvitec.buzzad.benefit.core.models.Ad

/**
 * Provider hooks for lifecycle, point history messages and login state.
 */
internal interface ExtauthProviderManager {
    fun setLifecycle(lifecycle: k_2)
    fun requestPointHistoryMessage(view: View, campaign: Ad)
    fun isLoggedIn() : Boolean
}
