// Stand-in for the com.zenvitec SDK's settings and inquiry menu use cases (absent): both always offered, no badge.
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry

import io.reactivex.Single

class SettingsCheckAvailabilityUseCase {
    operator fun invoke(): Boolean = true
}

class SettingsGetNotificationCountUseCase {
    operator fun invoke(): Single<Int> = Single.just(0)
}

class InquiryCheckAvailabilityUseCase {
    operator fun invoke(): Boolean = true
}

class InquiryGetNotificationCountUseCase {
    operator fun invoke(): Single<Int> = Single.just(0)
}
