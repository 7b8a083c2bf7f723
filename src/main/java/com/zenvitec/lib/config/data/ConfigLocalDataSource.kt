/*
 * Keeps the whole Config as one Gson JSON string under a single SharedPreferences key. A write
 * serializes the complete Config and saves it with apply, so the disk write happens
 * asynchronously. Every read fetches and parses that string again, so a read after updateConfig
 * sees the new values. Missing or malformed JSON reads as an empty Config rather than as an error.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences

import com.zenvitec.lib.config.domain.model.Config

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

internal class ConfigLocalDataSource(
    private val preferences: SharedPreferences
) : ConfigDataSource {

    override fun getAllConfig(): Single<Config> {
        // Deferred: preferences are read only when the Single is subscribed, on the subscriber's
        // thread.
        return Single.create { emitter -> emitter.onSuccess(getConfig()) }
    }

    override fun getValue(key: String): String? {
        return getConfig().getValue(key)
    }

    private fun getConfig(): Config {
        return loadAllConfig()
    }

    override fun updateConfig(config: Config) {
        val configJson = Gson().toJson(config)
        preferences.edit().putString(KEY_CONFIGS, configJson).apply()
    }

    private fun loadAllConfig(): Config {
        val configsJson = preferences.getString(KEY_CONFIGS, null)
        val type = object : TypeToken<Config>() {}.type
        return if (configsJson != null) {
            try {
                Gson().fromJson(configsJson, type)
            } catch (e: JsonSyntaxException) {
                Config(hashMapOf())
            }

        } else {
            Config(hashMapOf())
        }
    }

    companion object {
        private const val KEY_CONFIGS = "configs"
    }
}
