/*
 * Joins the remote and local sources: reads come from the local store, fetchConfigs goes straight
 * to the remote, and update copies a remote Config into the local store and stamps the time.
 * isUpdateRequired decides whether update should run, using the last params and that timestamp,
 * both kept in the same SharedPreferences.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

internal class ConfigRepositoryImpl(
    private val configRemoteDataSource: ConfigDataSource,
    private val configLocalDataSource: ConfigDataSource,
    private val preferences: SharedPreferences
) : ConfigRepository {

    override fun fetchConfigs(): Single<Config> {
        return configRemoteDataSource.getAllConfig()
    }

    override fun getConfig(key: String): String? {
        return configLocalDataSource.getValue(key)
    }

    // Stores the given params as the last ones; an update is due when they changed or the cache is stale.
    override fun isUpdateRequired(configParams: ConfigParams): Boolean {
        val lastConfigParams = lastConfigParams()
        // Each call records its params; a change clears the timestamp, so checks stay due until an update succeeds.
        val paramsChanged = lastConfigParams != null && lastConfigParams != configParams
        val editor = preferences.edit().putString(KEY_CONFIG_LAST_PARAMS, Gson().toJson(configParams))
        if (paramsChanged) editor.remove(KEY_CONFIG_LAST_UPDATED)
        editor.apply()
        // A missing timestamp reads as 0, so the first check, and any check after the params
        // changed, is due.
        val lastConfigUpdatedTime = preferences.getLong(KEY_CONFIG_LAST_UPDATED, 0)
        // CONFIG_UPDATE_INTERVAL is in milliseconds, and 21600000 is six hours: after an update at
        // time T, checks are due once the current time passes T plus six hours.
        return paramsChanged
                || lastConfigUpdatedTime < System.currentTimeMillis() - CONFIG_UPDATE_INTERVAL
    }

    override fun update(): Completable {
        return configRemoteDataSource.getAllConfig()
            .doOnSuccess(configLocalDataSource::updateConfig)
            .doOnSuccess {
                // Runs only after the local store has been written. If the fetch fails, neither
                // step runs, the Completable errors, and the old timestamp keeps the check due.
                preferences.edit().putLong(KEY_CONFIG_LAST_UPDATED, System.currentTimeMillis())
                    .apply()
            }
            .ignoreElement()
    }

    private fun lastConfigParams(): ConfigParams? {
        val lastConfigParamsJson = preferences.getString(KEY_CONFIG_LAST_PARAMS, "")
        return lastConfigParamsJson?.let { Gson().fromJson(it, ConfigParams::class.java) }
    }

    companion object {
        const val TAG = "ConfigRepositoryImpl"
        const val KEY_CONFIG_LAST_PARAMS = "config_last_params"
        const val KEY_CONFIG_LAST_UPDATED = "config_last_updated"
        const val CONFIG_UPDATE_INTERVAL = 21600000
    }
}
