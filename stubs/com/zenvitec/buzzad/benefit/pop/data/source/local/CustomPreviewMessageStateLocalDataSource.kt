// Stand-in for com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageStateLocalDataSource of the Pop SDK (absent): counters in the data store.
package com.zenvitec.buzzad.benefit.pop.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore

class CustomPreviewMessageStateLocalDataSource(private val dataStore: DataStore) {
    fun getLong(key: String): Long = dataStore.get("custom-preview-message-$key", Long::class.java) ?: 0L

    fun setLong(key: String, value: Long) = dataStore.set("custom-preview-message-$key", value)
}
