/*
 * Shows a delayed reward snackbar that links to a provider's point history; subclasses supply
 * providerName and pointHistoryUrl. requestPointHistoryMessage stores a weak view reference and a
 * reward message, but only while logged in. On ON_RESUME a shared runnable is posted one second
 * later; it shows the snackbar and then clears the pending state. ON_DESTROY cancels that
 * runnable. These callbacks fire only after setLifecycleObserver registers the instance with a
 * Lifecycle.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzresource.materialStyle
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

abstract class SnackBarManager(
    private val context: Context,
    private val loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    private val loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase,
) : LifecycleObserver {
    abstract val providerName: String
    abstract val pointHistoryUrl: String

    /**
     * The handler is bound to the constructing thread's looper; on a thread without a looper it is
     * null, and all posting and cancelling is skipped.
     */
    private val handler: Handler? = Looper.myLooper()?.let { Handler(it) }
    /**
     * Held weakly so a pending message does not keep the view alive; if the view is collected, the
     * runnable does nothing and the message stays pending for a later resume.
     */
    private var viewReference: WeakReference<View>? = null
    private var pointHistoryMessage: String? = null
    /**
     * One shared instance, so removeCallbacks cancels exactly what was posted.
     */
    private val snackbarRunnable: Runnable = createSnackbarRunnable()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        handler?.removeCallbacks(snackbarRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (pointHistoryMessage.isNullOrEmpty()) {
            return
        }

        handler?.run {
            // Removing before posting means repeated resumes within the second leave only one
            // pending show.
            removeCallbacks(snackbarRunnable)
            postDelayed(snackbarRunnable, 1_000L)
        }
    }

    private fun createSnackbarRunnable() = Runnable {
        val view = viewReference?.get()
        val message = pointHistoryMessage
        if (view != null && message != null) {
            showSnackbar(view, message)
            // Clearing after showing makes each requested message appear at most once.
            clearPendingMessage()
        }
    }

    private fun buildRewardMessage(ad: Ad): String {
        // Action-type ads pick the CPS or CPA text; all other ads get the CPM text.
        return if (ad.isActionType) {
            if (ad.isCps) {
                context.getString(R.string.bz_extauth_snackbar_point_reward_cps)
            } else {
                context.getString(R.string.bz_extauth_snackbar_point_reward_cpa)
            }
        } else {
            context.getString(R.string.bz_extauth_snackbar_point_reward_cpm)
        }
    }

    private fun showSnackbar(view: View?, message: String) {
        if (view == null) return

        Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            materialStyle(context)
            setAction(R.string.bz_extauth_snackbar_point_reward_button) {
                // Login is checked again at click time, because the provider or account may have
                // changed after the snackbar appeared.
                if (isLoggedIn()) {
                    openPointHistoryIfCurrent()
                }
            }
            setActionTextColor(ZenvitecTheme().getZenvitecColorPrimary(context))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.view.elevation = 1_000F
            }
        }.show()
    }

    private fun isCurrentProvider(): Boolean {
        // With no current provider the id is null, which never equals providerName, so this
        // returns false.
        return providerName == loadExternalAuthCurrentProviderUseCase.execute()?.id
    }

    private fun openPointHistoryIfCurrent() {
        if (isCurrentProvider()) {
            openPointHistory()
        }
    }

    private fun openPointHistory() {
        val uri = Uri.parse(pointHistoryUrl)
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            // FLAG_ACTIVITY_NEW_TASK is needed when the stored context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
        })
    }

    private fun clearPendingMessage() {
        viewReference?.clear()
        pointHistoryMessage = null
    }

    /**
     * A null or empty account id counts as logged out, even for the current provider.
     */
    fun isLoggedIn(): Boolean = isCurrentProvider() && !loadExternalAuthAccountIdUseCase.execute().isNullOrEmpty()

    fun requestPointHistoryMessage(view: View, ad: Ad) {
        // Requests made while logged out are dropped and leave any earlier pending message in
        // place.
        if (isLoggedIn().not()) return

        viewReference = WeakReference(view)
        // This overwrites any earlier pending message, so only the latest request is shown.
        pointHistoryMessage = buildRewardMessage(ad)
    }

    fun setLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }
}
