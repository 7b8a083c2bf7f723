// Stand-in for the com.zenvitec SDK's profile form module (absent): builds the form's use cases for a unit; birth
// years offered run up to this year.
package com.zenvitec.buzzad.benefit.profile.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker
import com.zenvitec.buzzad.benefit.profile.domain.usecase.GetProfileViewClosedObservableUsecase
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase
import java.util.Calendar

class ProfileModule(private val context: Context, private val unitId: String) {
    fun provideSubmitProfileInformationUsecase() =
        SubmitProfileInformationUsecase(BuzzAdBenefitBase.getInstance().core.authManager, unitId)

    fun provideSetProfileViewClosedUsecase() = SetProfileViewClosedUsecase()

    fun provideGetProfileViewClosedObservableUsecase() = GetProfileViewClosedObservableUsecase()

    fun provideMinBirthYear() = provideMaxBirthYear() - 100

    fun provideMaxBirthYear() = Calendar.getInstance().get(Calendar.YEAR)

    fun provideProfileEventTracker() = ProfileEventTracker(unitId)
}
