/*
 * Domain contract for config: fetch fresh from the service, read one cached value, check whether a
 * refresh is due, and refresh.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config

import io.reactivex.Completable
import io.reactivex.Single

interface ConfigRepository {
    fun fetchConfigs(): Single<Config>

    fun getConfig(key: String): String?

    fun isUpdateRequired(configParams: ConfigParams): Boolean

    fun update(): Completable
}
