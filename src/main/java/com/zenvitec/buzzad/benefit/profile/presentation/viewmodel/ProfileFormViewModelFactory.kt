/*
 * Builds ProfileFormViewModel instances for ViewModelProvider, wiring every constructor argument
 * from one ProfileModule created per factory for the given unitId.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.profile.di.ProfileModule

class ProfileFormViewModelFactory(context: Context, unitId: String) : ViewModelProvider.Factory {

    /**
     * The application context is passed so the module never keeps the caller's Activity or other
     * short-lived context.
     */
    private val profileModule = ProfileModule(context.applicationContext, unitId)

    /**
     * Accepts ProfileFormViewModel or any supertype of it; any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ProfileFormViewModel::class.java))
            ProfileFormViewModel(
                profileModule.provideSubmitProfileInformationUsecase(),
                profileModule.provideSetProfileViewClosedUsecase(),
                profileModule.provideMinBirthYear(),
                profileModule.provideMaxBirthYear(),
                profileModule.provideProfileEventTracker()
            ) as T
        else
            throw IllegalArgumentException("unknown model class $modelClass")
}
