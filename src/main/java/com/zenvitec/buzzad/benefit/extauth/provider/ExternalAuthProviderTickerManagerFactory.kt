/*
 * Returns a new manager on every call, so each one runs its own Dagger injection with the given
 * context.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context

import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManagerFactory

class ExternalAuthProviderTickerManagerFactory : ExtauthProviderTickerManagerFactory {
    override fun getProviderTickerManager(context: Context): ExtauthProviderTickerManager {
        return ExternalAuthProviderTickerManager(context)
    }
}
