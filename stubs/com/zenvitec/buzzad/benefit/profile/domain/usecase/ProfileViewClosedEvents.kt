// Stand-in for the com.zenvitec SDK's profile-form-closed signal (absent): the form tells its closing, watchers hear it.
package com.zenvitec.buzzad.benefit.profile.domain.usecase

import io.reactivex.subjects.PublishSubject

object ProfileViewClosedEvents {
    val closed: PublishSubject<Boolean> = PublishSubject.create()
}
