/*
 * Reads the app-tracking switch from remote config and caches it in a process-wide singleton. init
 * must run first to build the RemoteConfig; until then fetchAppTrackingEnabled emits false. After
 * a successful fetch the result and its time are kept, and calls within the next eight hours reuse
 * the cached value instead of fetching. A failed fetch falls back to the last known value.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import android.content.Context
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.RemoteConfig
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Date

class AppTrackerRemoteConfig {

    private lateinit var remoteConfig: RemoteConfig
    /**
     * Stays null until the first successful fetch, so every call before then triggers a fetch.
     */
    private var lastUpdated: Date? = null
    /**
     * Starts false, so a failure before any successful fetch reports tracking as disabled.
     */
    private var lastAppTrackerEnabled = false

    companion object {
        /**
         * ms(8시간)
         */
        const val UPDATE_INTERVAL: Long = 1000 * 60 * 60 * 8

        const val KEY_APP_TRACKING_ENABLED = "buzz_app_tracking_enabled"

        @Volatile
        private var instance: AppTrackerRemoteConfig? = null

        @JvmStatic
        fun getInstance(): AppTrackerRemoteConfig = synchronized(this) {
            instance ?: AppTrackerRemoteConfig().also { instance = it }
        }
    }

    fun init(context: Context, appId: String, adId: String, token: String) {
        // Only the first call builds RemoteConfig; later calls with other IDs or token are
        // ignored.
        if (!this::remoteConfig.isInitialized) {
            remoteConfig = RemoteConfig(
                context,
                createConfigParams(appId, adId, token),
            )
        }
    }

    private fun createConfigParams(appId: String, adId: String, token: String?): ConfigParams {
        val baseUrl = BuzzAdBenefitCore.getBaseUrl()
        return ConfigParams.Builder(appId, baseUrl)
            .ifa(adId)
            .sdkName("BuzzAdBenefit")
            .sdkVersion("2.25.1")
            .sdkVersionCode(33402)
            .authToken(token)
            .build()
    }

    private fun shouldFetchConfig(): Boolean {
        lastUpdated ?: return true
        // A fetch is due only strictly after the interval; with lastUpdated at T, a call at T +
        // 28,800,000 ms still uses the cache.
        return (Date().time > lastUpdated!!.time + UPDATE_INTERVAL)
    }

    fun fetchAppTrackingEnabled(): Single<Boolean> {
        BuzzLog.d(
            "BuzzAdBenefitRemoteConfig",
            "remoteConfig.isInitialized: ${this::remoteConfig.isInitialized}"
        )
        if (!this::remoteConfig.isInitialized) {
            BuzzLog.d("BuzzAdBenefitRemoteConfig", "AppTracking is disabled. remote config is not initialized")
            return Single.just(false)
        }
        return if (shouldFetchConfig()) {
            remoteConfig.fetchConfigs()
                .map(ConfigEnabledMapper)
                .doOnSuccess {
                    lastUpdated = Date()
                }.doOnSuccess {
                    lastAppTrackerEnabled = it
                }.onErrorReturn {
                    BuzzLog.d("BuzzAdBenefitRemoteConfig", "AppTracking Config Fetching is failure. Use lastUpdatedConfig[$lastAppTrackerEnabled]", it)
                    lastAppTrackerEnabled
                }
        } else {
            BuzzLog.d("BuzzAdBenefitRemoteConfig", "AppTracking is ${if (lastAppTrackerEnabled) "enabled" else "disabled"}. found from cache")
            Single.just(lastAppTrackerEnabled)
        }
    }

    private object ConfigEnabledMapper : Function<Config, Boolean> {
        override fun apply(config: Config): Boolean {
            val enabled = config.getValue(KEY_APP_TRACKING_ENABLED)
            // A missing key defaults to enabled.
            val trackingState = enabled ?: run {
                BuzzLog.d("BuzzAdBenefitRemoteConfig", "AppTracking is enabled. There is no key in remote configs")
                return true
            }

            // Any value other than "true", ignoring case, turns tracking off.
            return trackingState.toBoolean().apply {
                BuzzLog.d(
                    "BuzzAdBenefitRemoteConfig",
                    "AppTracking is ${if (this) "enabled" else "disabled"}"
                )
            }
        }
    }
}
