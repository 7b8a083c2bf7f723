// Stand-in for com.zenvitec.buzzad.benefit.pop.data.repository.CustomPreviewMessageRepositoryImpl of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.data.repository

import com.zenvitec.buzzad.benefit.pop.PopRemoteConfig
import com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageConfigLocalDataSource
import com.zenvitec.buzzad.benefit.pop.data.source.local.CustomPreviewMessageStateLocalDataSource
import com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageConfigRemoteDataSource
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageRepository
import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessageConfig

class CustomPreviewMessageRepositoryImpl(
    private val remoteDataSource: CustomPreviewMessageConfigRemoteDataSource,
    private val stateLocalDataSource: CustomPreviewMessageStateLocalDataSource,
    private val configLocalDataSource: CustomPreviewMessageConfigLocalDataSource,
    private val popRemoteConfig: PopRemoteConfig
) : CustomPreviewMessageRepository {
    override fun fetchConfig(unitId: String): CustomPreviewMessageConfig? = remoteDataSource.fetch(unitId)

    override fun getConfig(): CustomPreviewMessageConfig? = configLocalDataSource.config

    override fun saveConfig(config: CustomPreviewMessageConfig?) {
        configLocalDataSource.config = config
    }

    override fun getLong(key: String): Long = stateLocalDataSource.getLong(key)

    override fun setLong(key: String, value: Long) = stateLocalDataSource.setLong(key, value)
}
