/*
 * Gives callers typed access to config values held by the repository, falling back to the caller's
 * default when a key is absent. It also gates refreshes behind the repository's isUpdateRequired
 * check. All value reads are synchronous; only fetchConfigs and update return Rx types.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config

import io.reactivex.Completable
import io.reactivex.Single

internal class ConfigUseCase(private val repository: ConfigRepository) {
    fun fetchConfigs(): Single<Config> {
        return repository.fetchConfigs()
    }

    fun getString(key: String, defaultValue: String): String {
        return repository.getConfig(key) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so a present value such as
        // "yes" gives false, not the default.
        return repository.getConfig(key)?.toBoolean() ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            // A value that does not parse, such as "12.5", throws NumberFormatException, which is
            // logged and answered with the default.
            repository.getConfig(key)?.toLong() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse long", e)
            defaultValue
        }
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return try {
            // Same rule as getLong: text that does not parse, such as "abc", is logged and yields
            // the default.
            repository.getConfig(key)?.toDouble() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse double", e)
            defaultValue
        }
    }

    fun isUpdateRequired(configParams: ConfigParams): Boolean {
        return repository.isUpdateRequired(configParams)
    }

    fun update(configParams: ConfigParams): Completable {
        // A change of params clears the last update time, so this check stays true after an earlier
        // isUpdateRequired call, until an update succeeds.
        return if (repository.isUpdateRequired(configParams)) {
            repository.update()
        } else {
            Completable.complete()
        }
    }

    companion object {
        private const val TAG = "ConfigUseCase"
    }
}
