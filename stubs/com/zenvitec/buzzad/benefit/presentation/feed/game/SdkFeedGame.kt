// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame of the com.zenvitec SDK (absent): a game offered in the feed.
package com.zenvitec.buzzad.benefit.presentation.feed.game

import android.app.Activity
import android.app.Application
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import io.reactivex.Single

interface SdkFeedGame {
    fun init(application: Application)

    fun setProfile(userProfile: UserProfile)

    fun start(activity: Activity)

    fun getNotificationCount(): Single<Int>

    fun isAvailable(): Boolean

    fun isIntegrated(): Boolean
}
