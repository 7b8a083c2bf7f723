// Stand-in for the com.zenvitec SDK's use case telling that the profile form closed (absent).
package com.zenvitec.buzzad.benefit.profile.domain.usecase

import io.reactivex.Completable

class SetProfileViewClosedUsecase {
    operator fun invoke(): Completable = Completable.fromAction { ProfileViewClosedEvents.closed.onNext(true) }
}
