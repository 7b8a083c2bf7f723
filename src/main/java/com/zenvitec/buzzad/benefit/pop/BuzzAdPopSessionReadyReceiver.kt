/*
 * Defers pop remote configuration until the SDK session is ready. register hands a one-shot
 * BroadcastReceiver, together with the user profile, to SessionReadyBroadcastManager. When the
 * broadcast arrives, initPopRemoteConfig reads the auth token and initializes the PopRemoteConfig
 * singleton with the app id, unit id and token, and the receiver then unregisters itself.
 */
package com.zenvitec.buzzad.benefit.pop

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.util.SessionReadyBroadcastManager
import com.zenvitec.lib.BuzzLog

internal class BuzzAdPopSessionReadyReceiver(
    val context: Context,
    val unitId: String,
    val userProfile: UserProfile
) {
    val TAG = "PopSessionReadyReceiver"

    private val sessionReadyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            BuzzLog.d(TAG, "Session is Ready. initPopRemoteConfig.")
            initPopRemoteConfig()
            // Unregistering after the first broadcast keeps later session-ready events from
            // running the config init again.
            SessionReadyBroadcastManager().unregisterSessionReadyBroadcastReceiver(
                context,
                this
            )
        }
    }

    fun initPopRemoteConfig() {
        val authToken = BuzzAdBenefitBase.getInstance().core.authManager.authToken
        // Without a token the config init is skipped, and nothing in this class schedules a retry.
        if (authToken == null) {
            BuzzLog.e(TAG, "Session is not ready.")
            return
        }

        BuzzLog.d(TAG, "initPopRemoteConfig: session is ready. Updating popRemoteConfig requested.")
        PopRemoteConfig.getInstance().init(
            this.context,
            BuzzAdBenefitBase.getInstance().core.appId,
            this.unitId,
            authToken
        )
    }

    fun register() {
        SessionReadyBroadcastManager().registerSessionReadyBroadcastReceiver(
            context,
            sessionReadyReceiver,
            userProfile
        )
    }
}
