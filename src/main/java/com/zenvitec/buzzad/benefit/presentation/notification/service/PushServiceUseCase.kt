/*
 * Decides whether the push service should run, starts or stops it, and schedules the worker that
 * repeats that decision. The start and stop checks are mutually exclusive. Start applies when the
 * push service is down and neither the pop nor the lock-screen service runs. Stop applies when it
 * is up and at least one of them runs. For example, running=false, pop=false and lock=true gives
 * neither start nor stop.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.zenvitec.buzzad.benefit.core.utils.PlatformUtils
import com.zenvitec.buzzad.benefit.presentation.notification.service.utils.ServiceUtils
import com.zenvitec.lib.BuzzLog

import java.util.concurrent.TimeUnit

class PushServiceUseCase(private val pushServiceClass: Class<out PushService>) {
    private fun createServiceIntent(context: Context): Intent {
        return Intent(context, pushServiceClass)
    }

    private fun createServiceUpdateWorkRequest(): PeriodicWorkRequest {
        // Fifteen minutes is the shortest period WorkManager allows. The class name goes into the
        // input data so the worker can rebuild this use case with the same service class.
        return PeriodicWorkRequest.Builder(PushServiceUpdateWorker::class.java, 15, TimeUnit.MINUTES)
                .setInputData(Data.Builder().putString(PushServiceUpdateWorker.KEY_PUSH_SERVICE_CLASS_NAME, pushServiceClass.name).build())
                .build()
    }

    fun cancelServiceUpdateWork(context: Context) {
        BuzzLog.d(TAG, "Cancelling Push service update work")
        WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_WORK_NAME)
    }

    fun enqueueServiceUpdateWork(context: Context) {
        BuzzLog.d(TAG, "Enqueueing Push service update work")
        // REPLACE swaps out any schedule under the same unique name, so enqueueing again restarts
        // the period instead of adding a second job; cancelServiceUpdateWork stops it by that
        // name.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, createServiceUpdateWorkRequest())
    }

    fun isServiceRunning(context: Context): Boolean {
        return PlatformUtils.isServiceRunning(context, pushServiceClass.name)
    }

    fun isServiceStartNeeded(context: Context): Boolean {
        return !isServiceRunning(context) &&
                !ServiceUtils.isPopServiceRunning(context) &&
                !ServiceUtils.isLockScreenServiceRunning(context)
    }

    fun isServiceStopNeeded(context: Context): Boolean {
        return isServiceRunning(context) &&
                (ServiceUtils.isPopServiceRunning(context) || ServiceUtils.isLockScreenServiceRunning(context))
    }

    fun startService(context: Context) {
        ContextCompat.startForegroundService(context, createServiceIntent(context))
    }

    fun stopService(context: Context) {
        context.stopService(createServiceIntent(context))
    }

    companion object {
        private val TAG: String = PushServiceUseCase::class.java.simpleName
        private val UNIQUE_WORK_NAME: String = PushServiceUseCase::class.java.name
    }
}
