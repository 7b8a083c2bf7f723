// Stand-in for com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageConfigLocalDataSource of the Pop SDK (absent): keeps the last config in the data store.
package com.zenvitec.buzzad.benefit.pop.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessageConfig
import org.json.JSONObject

class CustomPreviewMessageConfigLocalDataSource(private val dataStore: DataStore) {
    var config: CustomPreviewMessageConfig?
        get() = dataStore.get(KEY, String::class.java)?.let { JSONObject(it) }?.run {
            CustomPreviewMessageConfig(getString("message"), optString("landingUrl", null), optString("iconUrl", null),
                getLong("startTime"), getLong("endTime"), getInt("impressionCap"))
        }
        set(value) = dataStore.set(KEY, value?.run {
            JSONObject().put("message", message).put("landingUrl", landingUrl).put("iconUrl", iconUrl)
                .put("startTime", startTime).put("endTime", endTime).put("impressionCap", impressionCap)
        })

    private companion object {
        const val KEY = "custom-preview-message-config"
    }
}
