/*
 * Config source contract: load the whole Config asynchronously, read one value, or store a Config.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config

import io.reactivex.Single

internal interface ConfigDataSource {
    fun getAllConfig(): Single<Config>
    fun getValue(key: String): String?
    fun updateConfig(config: Config)
}
