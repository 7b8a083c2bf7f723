/*
 * Opens the external login view for the unit and waits for its close signal. The click continues
 * only if three things hold at that moment: the context is still alive, the core auth manager has
 * a session, and the view manager reports logged in. Continuing is posted to the main thread 500
 * ms later. If the context is already gone when execute() runs, nothing happens and the listener
 * is never called.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class LoginCommand(
    private val contextRef: WeakReference<Context>?,
    private val unitId: String,
    private val continueListener: ContinueListener,
    var continueWithDelayTimer: Disposable? = null,
) : ClickCommand {
    companion object {
        const val TAG = "LoginCommand"
    }

    override fun execute() {
        BuzzLog.d("ClickCommand", "LoginCommand is executed")
        launchLogin()
    }

    // Continues on the main thread after a short delay
    private fun scheduleContinueWithDelay() {
        // The timer runs on the main-thread scheduler, so onContinue is called on the UI thread;
        // any timer error goes to LoginErrorLogger instead.
        continueWithDelayTimer = Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(Action {
                continueListener.onContinue()
            }, LoginErrorLogger)
    }

    /**
     * Subscription to the login view's close signal, kept so the callback can dispose it once the
     * result is handled.
     */
    private var disposable: Disposable? = null

    private fun launchLogin() {
        val context = contextRef?.get() ?: return
        val manager = ExternalAuthViewManager(context, unitId)
        // The manager hands its close signal to this lambda, so subscribing happens inside the
        // callback rather than directly here.
        manager.launchLoginView { closedObservable: Single<Boolean> ->
            subscribeToClosed(manager, closedObservable)
        }
    }

    private fun subscribeToClosed(manager: ExternalAuthViewManager, closedObservable: Single<Boolean>) {
        // Both the emitted value and any error are ignored; only the three conditions decide the
        // outcome. If any of them fails, the click is dropped without calling the listener.
        disposable = closedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ ->
                if (contextRef?.get() != null &&
                    BuzzAdBenefitBase.getInstance().core.authManager.hasSession() &&
                    manager.isLoggedIn()
                ) {
                    scheduleContinueWithDelay()
                }
                disposable?.dispose()
            }
    }
}
