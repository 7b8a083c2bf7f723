// Stand-in for the com.zenvitec config library's entry RemoteConfig (absent): wires the library's config module,
// sources, repository and use case for these params; a fetch updates the stored config (configPrefs-v1) when the use
// case finds it due (params changed or 6 hours old) and answers the stored config.
package com.zenvitec.lib.config

import android.content.Context
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.ConfigModule
import com.zenvitec.lib.config.domain.ConfigUseCase
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single

class RemoteConfig(context: Context, private val configParams: ConfigParams) {
    private val module = ConfigModule(context, configParams)
    private val localDataSource = ConfigLocalDataSource(module.provideSharedPrefs())
    private val useCase = ConfigUseCase(
        ConfigRepositoryImpl(
            ConfigRemoteDataSource(module.provideConfigServiceApi(), module.provideMainScheduler(),
                module.provideConfigRequest(), module.provideMapper()),
            localDataSource,
            module.provideSharedPrefs(),
        )
    )

    fun fetchConfigs(): Single<Config> = useCase.update(configParams).andThen(localDataSource.getAllConfig())
}
