// Stand-in for the com.zenvitec SDK's external login screen manager (absent). The account state is the extauth
// store's (current provider and account id); the external login service (NaverPay) can't be reached here: the login
// view closes at once without a login.
package com.zenvitec.buzzad.benefit.extauth.presentation

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase
import io.reactivex.Single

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

    fun launchLoginView(onLaunched: (Single<Boolean>) -> Unit) {
        onLaunched(Single.just(false))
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
