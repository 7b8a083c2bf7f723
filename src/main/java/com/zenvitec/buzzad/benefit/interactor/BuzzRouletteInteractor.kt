/*
 * Picks between a working roulette game and a no-op implementation behind the SdkFeedGame
 * interface, depending on whether the roulette library's classes can be loaded at runtime. Each
 * read of buzzRoulette repeats the class check and builds a fresh anonymous object, so callers
 * should hold on to the returned instance. The working game forwards init, profile, start, ticket
 * count and availability calls to the BuzzRoulette singleton. The no-op game ignores calls and
 * reports itself unavailable and not integrated.
 */
package com.zenvitec.buzzad.benefit.interactor

import android.app.Activity
import android.app.Application
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzroulette.BuildConfig
import com.zenvitec.buzzroulette.BuzzRoulette
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

internal class BuzzRouletteInteractor {

    companion object {
        private const val TAG = "com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor"
    }

    val buzzRoulette: SdkFeedGame
        get() {
            if (!isBuzzRouletteIntegrated()) {
                return buildUnintegratedGame()
            }

            return buildBuzzRoulette()
        }

    /**
     * Class.forName fails if either class is absent from the build. Catching Throwable also covers
     * linkage errors such as NoClassDefFoundError, which are Errors rather than Exceptions, so a
     * missing library yields false instead of a crash.
     */
    fun isBuzzRouletteIntegrated(): Boolean {
        return try {
            Class.forName(BuildConfig::class.java.name)
            Class.forName(BuzzRoulette::class.java.name)
            true
        } catch (e: Throwable) {
            BuzzLog.d(TAG, "BuzzRoulette not integrated")
            false
        }
    }

    fun buildUnintegratedGame(): SdkFeedGame {
        return object : SdkFeedGame {
            override fun init(application: Application) = Unit

            override fun setProfile(userProfile: UserProfile) = Unit

            override fun start(activity: Activity) = Unit

            override fun getNotificationCount(): Single<Int> {
                // Subscribers receive an error signal instead of a ticket count.
                return Single.error { throw Throwable("BuzzRoulette not integrated") }
            }

            override fun isAvailable(): Boolean {
                return false
            }

            override fun isIntegrated(): Boolean {
                return false
            }
        }
    }

    fun buildBuzzRoulette(): SdkFeedGame {
        return object : SdkFeedGame {
            override fun init(application: Application) {
                BuzzRoulette.initialize(application)
            }

            override fun setProfile(userProfile: UserProfile) {
                // An incomplete profile is skipped without logging, so BuzzRoulette keeps whatever
                // profile it had before; birthYear is passed through but never checked.
                if (isProfileComplete(userProfile)) {
                    BuzzRoulette.setProfile(
                        adid = userProfile.adId,
                        userId = userProfile.userId,
                        birthYear = userProfile.birthYear,
                        gender = userProfile.gender
                    )
                }
            }

            fun isProfileComplete(
                userProfile: UserProfile
            ): Boolean {
                // Example: an adId of null or "" fails, as does a null gender; a non-empty adId
                // and userId with any non-null gender passes.
                return !userProfile.adId.isNullOrEmpty() &&
                    !userProfile.userId.isNullOrEmpty() &&
                    userProfile.gender != null
            }

            override fun start(activity: Activity) {
                BuzzRoulette.start(activity)
            }

            override fun getNotificationCount(): Single<Int> {
                return BuzzRoulette.getAvailableTicketCount()
            }

            override fun isAvailable(): Boolean {
                return BuzzRoulette.isAvailable()
            }

            override fun isIntegrated(): Boolean {
                return true
            }
        }
    }
}
