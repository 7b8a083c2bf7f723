/*
 * Checks login state at click time. If the external-auth manager reports logged in, it starts the
 * account revocation check and continues the click at once. Otherwise it hands off to a new
 * LoginCommand, which shows the login view and decides whether to continue. A cleared context
 * makes execute() do nothing.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import java.lang.ref.WeakReference

internal class LoginStatusCheckCommand(
    private val contextRef: WeakReference<Context>?,
    private val unitId: String,
    private val continueListener: ContinueListener
) : ClickCommand {
    companion object {
        const val TAG = "LoginStatusCheckCommand"
    }

    override fun execute() {
        BuzzLog.d(TAG, "LoginStatusCheckCommand is executed")
        checkAccountAuthorizationState()
    }

    private fun checkAccountAuthorizationState() {
        val context = contextRef?.get() ?: return
        BuzzLog.d(TAG, "checkAccountAuthorizationState")
        val manager = ExternalAuthViewManager(context, unitId)
        if (manager.isLoggedIn()) {
            BuzzLog.d(TAG, "checkAccountAuthorizationState is loggedIn = true")
            // Nothing returned by this call affects whether onContinue runs next.
            manager.executeAccountRevocationCheck()
            continueListener.onContinue()
        } else {
            BuzzLog.d(TAG, "checkAccountAuthorizationState is loggedIn = false")
            // Reuses the same weak reference and listener, so the login flow alone decides whether
            // the click continues.
            LoginCommand(
                contextRef,
                unitId,
                continueListener
            ).execute()
        }
    }
}
