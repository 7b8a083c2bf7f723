// Stand-in for com.zenvitec.buzzroulette.BuzzRoulette of the absent BuzzRoulette game SDK: the game answers from the local ad source (network "zenvitec", unit "roulette": click = the game page, tickets = available tickets).
package com.zenvitec.buzzroulette

import android.app.Activity
import android.app.Application
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import io.reactivex.Single
import stub.ads.LocalAdSource

object BuzzRoulette {
    private var application: Application? = null
    private var userId: String? = null

    fun initialize(application: Application) {
        this.application = application
    }

    fun setProfile(adid: String?, userId: String?, birthYear: Int, gender: UserProfile.Gender?) {
        this.userId = userId
    }

    private fun game(): LocalAdSource.Answer? = LocalAdSource.request("zenvitec", "roulette")?.takeIf { it.isAd() }

    /** Opens the game page. */
    fun start(activity: Activity) {
        val game = game() ?: return
        LocalAdSource.openClick(activity, game)
    }

    fun getAvailableTicketCount(): Single<Int> = Single.fromCallable { game()?.entry?.optInt("tickets", 0) ?: 0 }

    /** Available once initialized with a profile and the game is served. */
    fun isAvailable(): Boolean = application != null && userId != null && game() != null
}
