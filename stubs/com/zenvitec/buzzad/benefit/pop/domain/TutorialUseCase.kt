// Stand-in for com.zenvitec.buzzad.benefit.pop.domain.TutorialUseCase of the Pop SDK (absent): the tutorial shows once, when the server names a URL.
package com.zenvitec.buzzad.benefit.pop.domain

import com.zenvitec.buzzad.benefit.pop.data.repository.TutorialRepositoryImpl

class TutorialUseCase(private val repository: TutorialRepositoryImpl) {
    fun getTutorialUrl(): String = repository.popRemoteConfig.tutorialUrl

    fun shouldShowTutorial(): Boolean = !repository.localDataSource.tutorialShown
}
