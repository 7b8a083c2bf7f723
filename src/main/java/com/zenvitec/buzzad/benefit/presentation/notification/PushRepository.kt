/*
 * Keeps push scheduling state in a key-value DataStore: the server config, the offered push hours
 * derived from it, the hours the user chose, an enabled flag, and the times of the last fetch and
 * the last notification. fetchPushHoursOption requests the config asynchronously. A usable
 * response is saved as JSON and its hours are copied into the options string; any failure stores a
 * built-in three-entry default config instead, so options are written either way. needToFetch,
 * needToNotify and needToClearNotification compare the current time with the stored timestamps.
 * Callers must call setLastNotifiedAt after posting a notification, because needToNotify reads it
 * to avoid notifying twice in one hour.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.content.Context

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.notification.data.source.remote.PushHttpClient
import com.zenvitec.buzzad.benefit.presentation.notification.data.source.remote.PushParams
import com.zenvitec.buzzad.benefit.presentation.notification.domain.Injection
import com.zenvitec.lib.BuzzLog

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.json.JSONObject

import java.util.Calendar

internal class PushRepository(private val dataStore: DataStore, private val pushHourParser: PushHourParser) {

    /**
     * Receives the outcome of fetchPushHoursOption; by the time onFetchFail is called, the default
     * config has already been stored.
     */
    interface OnFetchResultListener {
        fun onFetchSuccess()
        fun onFetchFail()
    }

    val TAG = "PushRepository"
    val appId: String = BuzzAdBenefitBase.getInstance().core.appId
    val authManager: AuthManager = BuzzAdBenefitBase.getInstance().core.authManager

    /**
     * Retrofit service created once per repository instance and used for the config request.
     */
    val retrofit = Injection.getRetrofit().create(PushHttpClient::class.java)

    private val lastFetchedAtKey = "com.zenvitec.buzzad.benefit.presentation.notification.PREF_KEY_LAST_FETCHED_AT"
    private val lastNotifiedAtKey = "com.zenvitec.buzzad.benefit.presentation.notification.KEY_NOTI_PLUS_LAST_NOTIFIED_AT"
    private val hoursOptionKey = "com.zenvitec.buzzad.benefit.presentation.notification.KEY_NOTI_PLUS_HOURS_OPTION"
    private val hoursKey = "com.zenvitec.buzzad.benefit.presentation.notification.KEY_NOTI_PLUS_HOURS"
    private val remoteConfigKey = "com.zenvitec.buzzad.benefit.presentation.notification.KEY_NOTI_PLUS_REMOTE_CONFIG"
    private val enabledKey = "com.zenvitec.buzzad.benefit.presentation.notification.KEY_NOTI_PLUS_ENABLED"

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the product fits in an Int before it is
     * widened to Long.
     */
    private val fetchIntervalMillis: Long = 24 * 60 * 60 * 1000

    /**
     * User-chosen hours in the parser's string form; empty when they were never set.
     */
    val pushHours: String
        get() {
            return dataStore.get(hoursKey, String::class.java) ?: ""
        }

    /**
     * Hours offered by the remote or default config, parsed from the stored options string.
     */
    val pushHoursOption : List<Int?>
        get() {
            return pushHourParser.convertFormattedStringToHours(getRawPushHoursOption())
        }

    /**
     * Deserialised from the stored JSON on every read, so it reflects the latest
     * setPushRemoteConfig; null when nothing has been stored yet.
     */
    val pushRemoteConfig : PushRemoteConfig?
        get() {
            val gson = Gson()
            val json = dataStore.get(remoteConfigKey, String::class.java)

            return if (json != null)
                gson.fromJson(json, PushRemoteConfig::class.java)
            else
                null
        }

    /**
     * Null means no fetch or hour change has ever been recorded, which makes needToFetch return
     * true.
     */
    private var lastFetchedAt: Long?
        get() {
            return dataStore.get(lastFetchedAtKey, Long::class.java)
        }
        set(lastFetchedAt) {
            dataStore.set(lastFetchedAtKey, lastFetchedAt)
        }

    val isPushEnabled: Boolean
        get() {
            return dataStore.get(enabledKey, Boolean::class.java) ?: false
        }

    /**
     * -1 when no notification has been recorded.
     */
    private val lastNotifiedAt: Long
        get() {
            return dataStore.get(lastNotifiedAtKey, Long::class.java) ?: -1
        }

    private fun getRawPushHoursOption() : String {
        return dataStore.get(hoursOptionKey, String::class.java) ?: ""
    }

    /**
     * Hour of day (0–23) of the last notification in the device's default time zone, or -1 when
     * none has been recorded.
     */
    private val lastNotifiedHour: Int
        get() {
            val lastNotifiedAt = lastNotifiedAt

            val lastNotifiedAtCalendar = Calendar.getInstance()
            lastNotifiedAtCalendar.timeInMillis = lastNotifiedAt
            return if (lastNotifiedAt > 0) {
                lastNotifiedAtCalendar[Calendar.HOUR_OF_DAY]
            } else -1
        }

    fun fetchPushHoursOption(context: Context,onFetchResultListener: OnFetchResultListener) {
        BuzzLog.d(TAG, "BuzzAdPush fetchPushHoursOption")
        val params = PushParams(context, appId, authManager.getUserProfile())
        // Asynchronous: the listener is called later from Retrofit's callback, not before this
        // method returns.
        retrofit.fetchConfig(params.toMap()).enqueue(object : Callback<PushRemoteConfig> {
            override fun onResponse(call: Call<PushRemoteConfig>, response: Response<PushRemoteConfig>) {
                if (response.isSuccessful) {
                    val pushRemoteConfig = response.body()
                    BuzzLog.d(TAG, "BuzzAdPush pushRemoteConfig = $pushRemoteConfig")
                    // A body with null or empty configs counts as a failure, just like an HTTP
                    // error or a network failure; each of these three paths stores the default
                    // config before calling onFetchFail.
                    if (pushRemoteConfig?.configs == null || pushRemoteConfig.configs?.isEmpty() == true) {
                        BuzzLog.e(TAG, "Fetch notifications empty response")
                        setDefaultPushConfig()
                        onFetchResultListener.onFetchFail()
                        return
                    }

                    saveRemoteConfig(pushRemoteConfig)
                    onFetchResultListener.onFetchSuccess()
                } else {
                    BuzzLog.e(TAG, "Fetch notifications empty response")
                    setDefaultPushConfig()
                    onFetchResultListener.onFetchFail()
                }
            }

            override fun onFailure(call: Call<PushRemoteConfig>, t: Throwable) {
                BuzzLog.e(TAG, "Failed to fetch notifications.", t)
                setDefaultPushConfig()
                onFetchResultListener.onFetchFail()
            }
        })

    }

    private fun saveRemoteConfig(pushRemoteConfig: PushRemoteConfig) {
        val gson = Gson()
        val json = gson.toJson(pushRemoteConfig)
        // The config is stored first and then read back through pushRemoteConfig, so the hours
        // come from the round-tripped JSON. Each hour is appended with a trailing space and trim
        // removes the last one, e.g. hour values 9, 17 and 21 become "9 17 21".
        setPushRemoteConfig(JSONObject(json))

        val builder = StringBuilder("")
        this.pushRemoteConfig?.configs?.forEach { config ->
            builder.append(config.hour).append(" ")
        }
        setPushHoursOption(builder.trim().toString())
    }

    /**
     * Example: last notified at 09:10 and now 09:40 on the same day gives the same hour, only 30
     * minutes old, so false; at 09:05 the next day the hour matches but more than an hour has
     * passed, so true.
     */
    private fun isNotNotifiedThisHour(currentHour: Int): Boolean {
        val lastNotifiedHour = lastNotifiedHour
        // A notification counts for this hour only if it has the same hour of day and is less than
        // an hour old. -1 means never notified; 0 is midnight.
        return lastNotifiedHour < 0 || lastNotifiedHour != currentHour ||
            System.currentTimeMillis() - lastNotifiedAt >= 3600000
    }

    /**
     * True once more than 3,600,000 ms (one hour) has passed since the last notification; with
     * none recorded, lastNotifiedAt is -1, so the result is true.
     */
    fun needToClearNotification(): Boolean {
        return System.currentTimeMillis() - lastNotifiedAt > 3600000
    }

    fun needToFetch(): Boolean {
        return if(lastFetchedAt != null) {
            // Refetches only when a day has passed and options exist; e.g. fetched at T, the
            // interval is exceeded at T + 90,000,000 ms. Because setPushHours, setPushHoursOption
            // and so the default-config fallback all reset lastFetchedAt, a failed fetch also
            // postpones the next one by a day.
            val needToFetch = (lastFetchedAt?:0) + fetchIntervalMillis < System.currentTimeMillis() && pushHoursOption.isNotEmpty()
            BuzzLog.d(TAG, "BuzzAdPush needToFetch $needToFetch")
            needToFetch
        }
        else {
            BuzzLog.d(TAG, "BuzzAdPush needToFetch true")
            true
        }
    }

    fun needToNotify(): Boolean {
        // Checks the user-chosen hours, not the offered options; returns true only when the
        // current hour is one of them and no notification was recorded within this hour.
        val hours = pushHourParser.convertFormattedStringToHours(pushHours)

        val calendar = Calendar.getInstance()
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        for (hour in hours) {
            if (currentHour == hour && isNotNotifiedThisHour(currentHour)) {
                BuzzLog.d(TAG, "BuzzAdPush needToNotify true")
                return true
            }
        }

        BuzzLog.d(TAG, "BuzzAdPush needToNotify false")
        return false
    }

    fun setLastNotifiedAt() {
        val calendar = Calendar.getInstance()
        // Must be called after a notification is shown; otherwise needToNotify keeps returning
        // true for the whole matching hour.
        dataStore.set(lastNotifiedAtKey, calendar.timeInMillis)
    }

    fun setPushEnabled(enable: Boolean) {
        dataStore.set(enabledKey, enable)
    }

    fun setPushHours(hours: List<Int?>) {
        // Null entries are dropped before formatting, and saving hours also counts as a fetch for
        // needToFetch.
        dataStore.set(hoursKey, pushHourParser.convertHoursToFormattedString(hours.filterNotNull()))
        lastFetchedAt = System.currentTimeMillis()
    }

    fun setPushHoursOption(pushHoursOption: String) {
        dataStore.set(hoursOptionKey, pushHoursOption)
        lastFetchedAt = System.currentTimeMillis()
    }

    /**
     * Overwrites the stored config without touching the options string; saveRemoteConfig and
     * setDefaultPushConfig update both.
     */
    fun setPushRemoteConfig(jsonObject: JSONObject) {
        dataStore.set(remoteConfigKey, jsonObject.toString())
    }

    private fun setDefaultPushConfig() {
        // Fallback config with three entries, used whenever the fetch does not yield configs.
        val json = """{
    "configs": [
        {
            "title": "리워드 광고 구독하기",
            "description": "오직 한 시간, 너무 쉬운 포인트 쌓기 참여하세요!",
            "schedule_hour_minute": "09:00"
        },
        {
            "title": "리워드 광고 구독하기",
            "description": "오직 한 시간, 너무 쉬운 포인트 쌓기 참여하세요!",
            "schedule_hour_minute": "17:00"
        },
        {
            "title": "리워드 광고 구독하기",
            "description": "오직 한 시간, 너무 쉬운 포인트 쌓기 참여하세요!",
            "schedule_hour_minute": "21:00"
        }
    ]
}"""

        setPushRemoteConfig(JSONObject(json))
        val builder = StringBuilder("")

        // Same hour extraction as saveRemoteConfig, reading back the config that was just stored.
        pushRemoteConfig?.configs?.let{
            it.forEach { config ->
                builder.append(config.hour).append(" ")
            }
        }

        setPushHoursOption(builder.trim().toString())
    }
}
