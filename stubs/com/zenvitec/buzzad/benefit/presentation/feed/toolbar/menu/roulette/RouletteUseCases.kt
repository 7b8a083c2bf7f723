// Stand-in for the com.zenvitec SDK's roulette menu use cases (absent): the roulette item shows when the game is
// integrated and available; its badge is the game's notification count.
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import io.reactivex.Single

class RouletteCheckAvailabilityUseCase(private val sdkFeedGame: SdkFeedGame) {
    operator fun invoke(): Boolean = sdkFeedGame.isIntegrated() && sdkFeedGame.isAvailable()
}

class RouletteGetNotificationCountUseCase(private val sdkFeedGame: SdkFeedGame) {
    operator fun invoke(): Single<Int> = sdkFeedGame.getNotificationCount()
}
