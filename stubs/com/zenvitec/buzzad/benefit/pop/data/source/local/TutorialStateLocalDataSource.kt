// Stand-in for com.zenvitec.buzzad.benefit.pop.data.source.local.TutorialStateLocalDataSource of the Pop SDK (absent).
package com.zenvitec.buzzad.benefit.pop.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore

class TutorialStateLocalDataSource(private val dataStore: DataStore) {
    var tutorialShown: Boolean
        get() = dataStore.get("pop-tutorial-shown", Boolean::class.java) ?: false
        set(value) = dataStore.set("pop-tutorial-shown", value)
}
