// Stand-in for the com.zenvitec SDK's external login screen manager (absent). The external login service (NaverPay)
// can't be reached here: the login view closes at once without a login.
package com.zenvitec.buzzad.benefit.extauth.presentation

import android.content.Context
import io.reactivex.Single

class ExternalAuthViewManager(private val context: Context, private val unitId: String) {
    fun launchLoginView(onLaunched: (Single<Boolean>) -> Unit) {
        onLaunched(Single.just(false))
    }

    fun isLoggedIn(): Boolean = false

    fun executeAccountRevocationCheck() {
    }
}
