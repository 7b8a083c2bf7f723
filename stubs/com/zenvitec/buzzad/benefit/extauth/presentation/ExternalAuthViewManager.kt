// Stand-in for the com.zenvitec SDK's external login screen manager (absent). The account state is the extauth
// store's (current provider and account id); the login service answers from the one local ad source
// (stub.ads.LocalAdSource), network "zenvitec-extauth" keyed by unit id: {"provider", "point_name", "account_id"}.
package com.zenvitec.buzzad.benefit.extauth.presentation

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase
import io.reactivex.Single
import stub.ads.LocalAdSource

class ExternalAuthViewManager(private val context: Context, private val unitId: String) {
    lateinit var loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase
    lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase
    lateinit var getExternalAuthAccountAuthorizationStateUseCase: GetExternalAuthAccountAuthorizationStateUseCase
    lateinit var resetExternalAuthSessionUseCase: ResetExternalAuthSessionUseCase
    lateinit var resetExternalAuthAccountIdUseCase: ResetExternalAuthAccountIdUseCase
    lateinit var resetExternalAuthCurrentProviderUseCase: ResetExternalAuthCurrentProviderUseCase
    lateinit var getExternalAuthViewClosedObservableUseCase: GetExternalAuthViewClosedObservableUseCase

    init {
        DaggerExtauthComponent.factory().create(context).inject(this)
    }

    /** Signs in with the account the login service answers for this unit; without one the view closes without a login. */
    fun launchLoginView(onLaunched: (Single<Boolean>) -> Unit) {
        onLaunched(Single.fromCallable {
            val login = LocalAdSource.request("zenvitec-extauth", unitId)?.entry
            if (login == null || !login.has("provider") || !login.has("account_id")) return@fromCallable false
            val store = ExtauthModule.INSTANCE.provideExternalAuthDataStore(context)
            store.set(ExternalAuthProviderLocalDatasource.KEY_PROVIDER_ID, login.getString("provider"))
            store.set(ExternalAuthProviderLocalDatasource.KEY_POINT_NAME, login.optString("point_name"))
            store.set(ExternalAuthAccountIdLocalDatasource.KEY_ACCOUNT_ID, login.getString("account_id"))
            true
        })
    }

    fun isLoggedIn(): Boolean =
        loadExternalAuthCurrentProviderUseCase.execute() != null && !loadExternalAuthAccountIdUseCase.execute().isNullOrEmpty()

    /** Signs out when the server says the account is no longer authorized; an unreachable server changes nothing. */
    fun executeAccountRevocationCheck() {
        val accountId = loadExternalAuthAccountIdUseCase.execute() ?: return
        getExternalAuthAccountAuthorizationStateUseCase.execute(accountId).subscribe({ authorized ->
            if (!authorized) {
                resetExternalAuthSessionUseCase.execute()
                resetExternalAuthAccountIdUseCase.execute()
                resetExternalAuthCurrentProviderUseCase.execute()
            }
        }, {})
    }
}
