package com.zenvitec.lib.config.data

import app.net.http.model.ConfigItem
import app.net.http.model.RemoteConfig2

import io.reactivex.functions.Function

/**
 * Used as an Rx map step to get the item list out of the response.
 */
internal object ConfigListMapper : Function<RemoteConfig2, List<ConfigItem>> {
    override fun apply(configRes: RemoteConfig2): List<ConfigItem> {
        return configRes.configs
    }
}
