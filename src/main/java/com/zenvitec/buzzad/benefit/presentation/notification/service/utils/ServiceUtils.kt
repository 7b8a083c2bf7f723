/*
 * Checks whether the companion services in this app are active, so the push service can give way
 * to them. Each check catches any throwable and answers false, so a missing module or a failed
 * lookup reads as not running.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service.utils

import android.app.ActivityManager
import android.content.Context

import com.zenvitec.buzzad.benefit.pop.BuildConfig
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.lib.BuzzLog

internal object ServiceUtils {
    private const val TAG: String = "ServiceUtils"

    val isPopIntegrated: Boolean
        get() = runCatching {
            Class.forName(BuildConfig::class.java.name)
            Class.forName(BuzzAdPop::class.java.name)
            true
        }.getOrElse {
            BuzzLog.d(TAG, "Pop is not integrated.")
            false
        }

    // Walks the class hierarchy looking for BuzzLockerService.
    fun isLockerServiceClass(className: String): Boolean {
        return runCatching {
            var clazz: Class<*>? = Class.forName(className)
            while (clazz != null) {
                if (clazz.name == "com.zenvitec.locker.BuzzLockerService") {
                    // Because runCatching is inline, this return leaves isLockerServiceClass
                    // directly; a class name that cannot be loaded ends up in getOrElse.
                    return true
                }
                clazz = clazz.superclass
            }
            return false
        }.getOrElse {
            BuzzLog.d(TAG, it)
            false
        }
    }

    fun isLockScreenServiceRunning(context: Context): Boolean {
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningServices(Int.MAX_VALUE)
                .filter { it.service.packageName == context.packageName }
                .any { isLockerServiceClass(it.service.className) }
    }

    fun isPopServiceRunning(context: Context): Boolean {
        return runCatching { isPopIntegrated && BuzzAdPop.isPopControlServiceRunning(context) }
                .getOrElse {
                    BuzzLog.w(TAG, it)
                    false
                }
    }
}
