// Stand-in for com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageRepository of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.domain

import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessageConfig

interface CustomPreviewMessageRepository {
    fun fetchConfig(unitId: String): CustomPreviewMessageConfig?

    fun getConfig(): CustomPreviewMessageConfig?

    fun saveConfig(config: CustomPreviewMessageConfig?)

    fun getLong(key: String): Long

    fun setLong(key: String, value: Long)
}
