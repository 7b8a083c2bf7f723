// Stand-in for the com.zenvitec config library's entry RemoteConfig (absent): wires the library's config module,
// sources, repository and use case for these params.
package com.zenvitec.lib.config

import android.content.Context
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.ConfigModule
import com.zenvitec.lib.config.domain.ConfigUseCase
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single

class RemoteConfig(context: Context, configParams: ConfigParams) {
    private val useCase: ConfigUseCase = ConfigModule(context, configParams).let { module ->
        ConfigUseCase(
            ConfigRepositoryImpl(
                ConfigRemoteDataSource(module.provideConfigServiceApi(), module.provideMainScheduler(),
                    module.provideConfigRequest(), module.provideMapper()),
                ConfigLocalDataSource(module.provideSharedPrefs()),
                module.provideSharedPrefs(),
            )
        )
    }

    fun fetchConfigs(): Single<Config> = useCase.fetchConfigs()
}
