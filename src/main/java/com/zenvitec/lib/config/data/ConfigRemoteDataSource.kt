/*
 * Loads the whole Config from the config service. The blocking client call runs inside
 * fromCallable on the injected scheduler. ConfigListMapper then unwraps the response, and
 * ConfigMapper turns it into a Config. Nothing is cached, so every subscription makes a new
 * request.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest

import app.net.http.config.ConfigClient

import io.reactivex.Scheduler
import io.reactivex.Single

internal class ConfigRemoteDataSource(
    private val configServiceApi: ConfigClient,
    private val scheduler: Scheduler,
    private val configRequest: ConfigRequest,
    private val mapper: ConfigMapper
) : ConfigDataSource {

    override fun getAllConfig(): Single<Config> {
        return Single.fromCallable {
            // A null unitId is sent as "0". Anything the call throws reaches subscribers as
            // onError.
            configServiceApi.getConfig(
                configRequest.appId, (configRequest.unitId?.toString() ?: "0"), configRequest.ifa
            )
        }
            .subscribeOn(scheduler)
            .map(ConfigListMapper)
            .map { mapper.transform(it) }
    }

    override fun getValue(key: String): String? {
        throw RuntimeException("Get config value for key for remote data source is not implemented.")
    }

    override fun updateConfig(config: Config) {
        throw RuntimeException("Update config for remote data source is not implemented.")
    }
}
