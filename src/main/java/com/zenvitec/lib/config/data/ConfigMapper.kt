/*
 * Flattens config items into a key-to-value Config. An empty list gives an empty Config, and when
 * keys repeat the last item wins.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config

import app.net.http.model.ConfigItem

import java.util.HashMap

internal class ConfigMapper {
    fun transform(configs: List<ConfigItem>): Config {
        val map: MutableMap<String, String> = HashMap()
        for (config in configs) {
            map[config.key] = config.value
        }
        return Config(map)
    }
}
