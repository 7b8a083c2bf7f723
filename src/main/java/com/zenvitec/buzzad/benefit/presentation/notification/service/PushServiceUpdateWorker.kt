/*
 * A periodic job that keeps the push service in line with the pop and lock-screen services: it
 * starts the push service when neither of them runs and stops it when either does. The service
 * class arrives in the input data, so the use case is rebuilt on each run, and the work always
 * reports success.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenvitec.lib.BuzzLog

class PushServiceUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        with(createUseCase()) {
            if (isServiceStartNeeded(applicationContext)) {
                startService(applicationContext)
            } else if (isServiceStopNeeded(applicationContext)) {
                stopService(applicationContext)
            }
        }
        return Result.success()
    }

    private fun createUseCase(): PushServiceUseCase {
        return PushServiceUseCase(getPushServiceClass())
    }

    // Falls back to DefaultPushService when the configured class can't be loaded.
    private fun getPushServiceClass(): Class<out PushService> {
        return runCatching {
            // A missing key fails the !! and is logged and handled the same way as a class that
            // cannot be loaded.
            Class.forName(inputData.getString(KEY_PUSH_SERVICE_CLASS_NAME)!!) as Class<out PushService>
        }.onFailure {
            BuzzLog.d("PushServiceUpdateWorker", it)
        }.getOrDefault(DefaultPushService::class.java)
    }

    companion object {
        const val KEY_PUSH_SERVICE_CLASS_NAME = "com.zenvitec.buzzad.benefit.presentation.notification.service.PushServiceUpdateWorker.KEY_PUSH_SERVICE_CLASS_NAME"
    }
}
