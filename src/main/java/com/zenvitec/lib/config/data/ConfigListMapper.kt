/*
 * RxJava Function that unwraps a remote config response into its list of config items, so it can
 * be passed straight to map.
 */
package com.zenvitec.lib.config.data

import app.net.http.model.ConfigItem
import app.net.http.model.RemoteConfig

import io.reactivex.functions.Function

internal object ConfigListMapper : Function<RemoteConfig, List<ConfigItem>> {
    override fun apply(configRes: RemoteConfig): List<ConfigItem> {
        return configRes.configs
    }
}
