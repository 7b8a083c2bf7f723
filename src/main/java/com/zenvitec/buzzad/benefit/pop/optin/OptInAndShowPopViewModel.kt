/*
 * Carries the sheet's confirm and cancel answers from the fragment to the activity as LiveData,
 * exposed read-only so that only these methods can set them.
 */
package com.zenvitec.buzzad.benefit.pop.optin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptInAndShowPopViewModel: ViewModel() {
    private val shouldContinueData = MutableLiveData<Boolean>()
    private val shouldFinishData = MutableLiveData<Boolean>()

    val shouldContinue: LiveData<Boolean>
        get() = shouldContinueData
    val shouldFinish: LiveData<Boolean>
        get() = shouldFinishData

    fun executeConfirmation() {
        // The value is set directly, so callers must be on the main thread.
        shouldContinueData.value = true
    }

    fun executeCancellation() {
        shouldFinishData.value = true
    }
}
