// Stand-in for com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageConfigLocalDataSource of the Pop SDK (absent): keeps the last config.
package com.zenvitec.buzzad.benefit.pop.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessageConfig

class CustomPreviewMessageConfigLocalDataSource(private val dataStore: DataStore) {
    var config: CustomPreviewMessageConfig? = null
}
