/*
 * Creates an ExtauthProviderManager from a given context and lifecycle.
 */
package com.zenvitec.buzzad.benefit.presentation.extauth

import android.content.Context
import androidx.lifecycle.Lifecycle

internal interface ExtauthProviderManagerFactory {
    fun getProviderManager(context: Context, lifecycle: Lifecycle) : ExtauthProviderManager
}
