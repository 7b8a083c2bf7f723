// Stand-in for the com.zenvitec SDK's feed toolbar menu (absent): which menu items show, and their badge counts.
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryCheckAvailabilityUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryGetNotificationCountUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsCheckAvailabilityUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsGetNotificationCountUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteCheckAvailabilityUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteGetNotificationCountUseCase
import io.reactivex.Single

enum class MenuType { ROULETTE, INQUIRY, SETTINGS }

class FeedToolbarMenuFactory(
    private val rouletteCheckAvailabilityUseCase: RouletteCheckAvailabilityUseCase,
    private val rouletteGetNotificationCountUseCase: RouletteGetNotificationCountUseCase,
    private val settingsCheckAvailabilityUseCase: SettingsCheckAvailabilityUseCase,
    private val settingsGetNotificationCountUseCase: SettingsGetNotificationCountUseCase,
    private val inquiryCheckAvailabilityUseCase: InquiryCheckAvailabilityUseCase,
    private val inquiryGetNotificationCountUseCase: InquiryGetNotificationCountUseCase,
) {
    fun isAvailable(type: MenuType): Boolean = when (type) {
        MenuType.ROULETTE -> rouletteCheckAvailabilityUseCase()
        MenuType.INQUIRY -> inquiryCheckAvailabilityUseCase()
        MenuType.SETTINGS -> settingsCheckAvailabilityUseCase()
    }

    fun getNotificationCount(type: MenuType): Single<Int> = when (type) {
        MenuType.ROULETTE -> rouletteGetNotificationCountUseCase()
        MenuType.INQUIRY -> inquiryGetNotificationCountUseCase()
        MenuType.SETTINGS -> settingsGetNotificationCountUseCase()
    }
}
