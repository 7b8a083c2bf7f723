// Stand-in for the com.zenvitec SDK's profile submission (absent): sends the answer to the profile service, stood in
// for by the local ad source (stub.ads.LocalAdSource, network "zenvitec-profile", the unit id; an entry
// {"error": 1, "message": "InvalidBirthYear" or "InvalidGender"} is a field error, any other error a failure). Without
// an error the user's profile takes the birth year and gender.
package com.zenvitec.buzzad.benefit.profile.domain.usecase

import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation
import io.reactivex.Maybe
import stub.ads.LocalAdSource

class SubmitProfileInformationUsecase(private val authManager: AuthManager, private val unitId: String) {
    enum class Error {
        InvalidBirthYear,
        InvalidGender
    }

    fun execute(profileInformation: ProfileInformation): Maybe<Error> = Maybe.fromCallable<Error> {
        val answer = LocalAdSource.request("zenvitec-profile", unitId)
        if (answer != null && !answer.isAd) {
            Error.values().firstOrNull { it.name == answer.errorMessage }
                ?: throw IllegalStateException("${answer.errorCode} ${answer.errorMessage}")
        } else {
            authManager.userProfile = UserProfile.Builder(authManager.userProfile)
                .birthYear(profileInformation.birthYear)
                .gender(UserProfile.Gender.valueOf(profileInformation.gender))
                .build()
            null
        }
    }
}
