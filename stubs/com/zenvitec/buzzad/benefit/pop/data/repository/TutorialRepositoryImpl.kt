// Stand-in for com.zenvitec.buzzad.benefit.pop.data.repository.TutorialRepositoryImpl of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.data.repository

import com.zenvitec.buzzad.benefit.pop.PopRemoteConfig
import com.zenvitec.buzzad.benefit.pop.data.source.local.TutorialStateLocalDataSource

class TutorialRepositoryImpl(val localDataSource: TutorialStateLocalDataSource, val popRemoteConfig: PopRemoteConfig)
