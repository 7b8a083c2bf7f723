package com.zenvitec.buzzad.benefit.presentation.extauth

import android.content.Context
import c.t.k_2

/**
 * Creates an ExtauthProviderManager from a context and a k_2 value.
 */
internal interface ExtauthProviderManagerFactory {
    fun getProviderManager(context: Context, lifecycle: k_2) : ExtauthProviderManager
}
