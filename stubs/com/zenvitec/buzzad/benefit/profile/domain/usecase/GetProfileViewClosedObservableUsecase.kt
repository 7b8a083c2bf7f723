// Stand-in for the com.zenvitec SDK's use case watching for the profile form to close (absent).
package com.zenvitec.buzzad.benefit.profile.domain.usecase

import io.reactivex.Observable

class GetProfileViewClosedObservableUsecase {
    operator fun invoke(): Observable<Boolean> = ProfileViewClosedEvents.closed
}
