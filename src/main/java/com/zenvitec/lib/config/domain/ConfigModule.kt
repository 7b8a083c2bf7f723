/*
 * Builds the parts of the config feature from a Context and the caller's ConfigParams. These are a
 * ConfigClient aimed at the configured base URL with SDK headers attached, the request fields, an
 * io scheduler, the mapper and a private SharedPreferences file. The nested Dagger module binds
 * the implementation classes to their interfaces.
 */
package com.zenvitec.lib.config.domain

import android.content.Context
import android.content.SharedPreferences

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.data.ConfigDataSource
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMapper
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.model.ConfigRequest
import com.zenvitec.lib.header.HeaderBuilder

import app.net.http.config.ConfigClient

import dagger.Binds
import dagger.Module

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal class ConfigModule(
    private val context: Context,
    private val configParams: ConfigParams
) {
    fun provideConfigServiceApi() =
        ConfigClient().also { api ->
            api.requester.setBaseUrl(configParams.serverBaseUrl)
            // Each header built by provideHeader is added to the client's requester before the
            // client is returned.
            provideHeader().asSequence().forEach {
                api.requester.addHeader(it.key, it.value)
            }
        }

    /**
     * A missing sdkName or sdkVersion falls back to a fixed default.
     */
    private fun provideHeader() = HeaderBuilder(
        appId = configParams.appId, sdkName = configParams.sdkName ?: "buzz-config",
        sdkVersion = configParams.sdkVersion ?: "1.15.0", sdkVersionCode = configParams.sdkVersionCode
    ).let { builder ->
        val authToken = configParams.authToken
        // With an auth token the headers come from buildHeadersWithAuthToken; without one they
        // come from buildDefaultHeaders.
        if (authToken == null) {
            builder.buildDefaultHeaders(context)
        } else {
            builder.buildHeadersWithAuthToken(context, authToken)
        }
    }

    /**
     * unitId stays nullable here, and ConfigRemoteDataSource turns a null into "0" when it calls
     * the service.
     */
    fun provideConfigRequest(): ConfigRequest = ConfigRequest(
        configParams.appId,
        unitId = configParams.unitId,
        ifa = configParams.ifa,
        sdkName = configParams.sdkName,
        sdkVersion = configParams.sdkVersion
    )

    fun provideMainScheduler(): Scheduler = Schedulers.io()

    fun provideMapper(): ConfigMapper = ConfigMapper()

    fun provideSharedPrefs(): SharedPreferences {
        // Opens the named preferences file in MODE_PRIVATE, so only the calling app can read it.
        return context.getSharedPreferences(CONFIG_SHARED_PREFS_KEY, Context.MODE_PRIVATE)
    }

    @Module
    abstract class ConfigBindingModule {
        @Binds
        abstract fun bindConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository

        @Binds
        abstract fun bindConfigRemoteDataSource(configRemoteDataSource: ConfigRemoteDataSource): ConfigDataSource

        @Binds
        abstract fun bindConfigLocalDataSource(configLocalDataSource: ConfigLocalDataSource): ConfigDataSource
    }

    companion object {
        private const val CONFIG_SHARED_PREFS_KEY = "configPrefs-v1"
    }
}
