/*
 * Decides whether a signed-in user still lacks profile data, reading the session and stored
 * profile from the session repository.
 */
package com.zenvitec.buzzad.benefit.profile.util

import android.text.TextUtils
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository

class BuzzUserProfileUtil(
    private val sessionRepository: BuzzAdSessionRepository
) {

    constructor() : this(BuzzAdBenefitBase.getInstance().core.authManager)

    fun needMoreInformation(): Boolean {
        val userProfile = sessionRepository.getUserProfile()

        // True only with a session and a non-empty userId while birthYear is 0 or gender is null;
        // for example, birthYear 1990 with no gender still returns true.
        if (sessionRepository.hasSession() && !TextUtils.isEmpty(userProfile.userId) &&
            (userProfile.birthYear == 0 || userProfile.gender == null)
        ) {
            return true
        }
        return false
    }
}
