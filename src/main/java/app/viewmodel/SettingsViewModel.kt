/*
 * Exposes the app's settings as LiveData backed by the "settings" store of StoreViewModel, and
 * writes each change back through saveValue. initialize must run first: it reads every key once
 * with observeValue(key, default).first() and routes the value through the same setters and apply
 * methods the UI uses, passing shouldLog false so that loading emits no events. The set methods
 * persist first and then update LiveData, while the apply methods return early when the value is
 * unchanged. Favorites and ad networks are stored as Gson JSON.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.Config
import app.format.ExpressionEvaluator
import app.timezone.DeviceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.Calculator
import kotlinx.coroutines.flow.first
import java.util.Calendar
import java.util.Locale

class SettingsViewModel : StoreViewModel("settings") {

    companion object {
        /**
         * Enum names, serialized to JSON as the fallback when no favorites are stored yet.
         */
        private val defaultFavorites = arrayOf(
            Calculator.GENERAL_CALCULATOR.name,
            Calculator.UNIT_CONVERTER.name,
            Calculator.LOAN_CALCULATOR.name,
            Calculator.SALARY_CALCULATOR.name
        )

        /**
         * Computed once, when the companion is first initialized, so every later initialize call
         * reuses that same moment minus five days, as epoch milliseconds in string form.
         */
        private val fiveDaysAgoMillis = Calendar.getInstance().apply {
            add(Calendar.DATE, -5)
        }.timeInMillis.toString()
    }

    // region state
    val soundEnabled = MutableLiveData<Boolean>()
    private var adNetworks: Array<String> = arrayOf()
    val confirmExit = MutableLiveData<Boolean>()
    val currentCalculator = MutableLiveData<String>()
    val keepRecord = MutableLiveData<Boolean>()
    val openDrawer = MutableLiveData<Boolean>()
    val screenOn = MutableLiveData<Boolean>()
    val favorites = MutableLiveData<MutableList<String>>()
    val launchCount = MutableLiveData<Long>()
    val decimalPlaces = MutableLiveData<String>()

    /**
     * Becomes true only as the last step of initialize.
     */
    private var initialized: Boolean = false
    // endregion

    fun getAdNetworks(): Array<String> = adNetworks
    fun isSoundEnabled(): Boolean = soundEnabled.value ?: false
    fun isInitialized(): Boolean = initialized
    /**
     * Reads the store directly rather than the openDrawer LiveData; only the exact string "true"
     * counts.
     */
    fun isOpenDrawer(): Boolean = getValue(Config.OPEN_DRAWER) == "true"
    fun isConfirmExit(): Boolean = confirmExit.value ?: true

    fun isLegacyMode(): Boolean = false

    fun setKeepRecord(value: Boolean) = applyKeepRecord(value, true)

    /**
     * The Boolean? comparison is null before the first load, so the first call always saves. A
     * repeated value neither writes nor logs. For false the event is "SET_KEEP_RECORD_FALSE", and
     * Locale.US keeps the casing independent of the device locale. applyScreenOn and
     * applyOpenDrawer follow the same pattern.
     */
    fun applyKeepRecord(value: Boolean, shouldLog: Boolean) {
        if (keepRecord.value == value) return

        saveValue(Config.KEEP_RECORD, value.toString())
        keepRecord.value = value
        if (shouldLog) {
            DeviceUtils.logEvent(App.appContext, "SET_KEEP_RECORD_${value.toString().uppercase(Locale.US)}")
        }
    }

    fun setScreenOn(value: Boolean) = applyScreenOn(value, true)

    fun applyScreenOn(value: Boolean, shouldLog: Boolean) {
        if (screenOn.value == value) return

        saveValue(Config.KEEP_SCREEN_ON, value.toString())
        screenOn.value = value
        if (shouldLog) {
            DeviceUtils.logEvent(App.appContext, "SET_SCREEN_ON_${value.toString().uppercase(Locale.US)}")
        }
    }

    fun setOpenDrawer(value: Boolean) = applyOpenDrawer(value, true)

    fun applyOpenDrawer(value: Boolean, shouldLog: Boolean) {
        if (openDrawer.value == value) return

        saveValue(Config.OPEN_DRAWER, value.toString())
        openDrawer.value = value
        if (shouldLog) {
            DeviceUtils.logEvent(App.appContext, "SET_OPEN_DRAWER_${value.toString().uppercase(Locale.US)}")
        }
    }

    fun loadDecimalPlaces(): String = getValue(Config.DECIMAL_PLACES)

    suspend fun observeLastUsedCalculator(): String = observeValue(Config.LAST_USED_CALCULATOR, Calculator.GENERAL_CALCULATOR.name).first()

    fun readStartUpCalculator(): String = getValue(Config.START_UP_CALCULATOR)

    /**
     * The fallback is the LAST_USED_CALCULATOR enum name, which applyCalculator resolves like any
     * other name.
     */
    suspend fun observeStartUpCalculator(): String = observeValue(Config.START_UP_CALCULATOR, Calculator.LAST_USED_CALCULATOR.name).first()

    fun getReviewLaunchTime(): String = getValue(Config.REVIEW_LAUNCH_TIME)

    fun setDecimalPlaces(value: String) {
        saveValue(Config.DECIMAL_PLACES, value)
        decimalPlaces.value = value
        // A non-numeric value such as "abc" makes toInt throw, so the evaluator gets 6 digits
        // while the store and LiveData keep "abc".
        ExpressionEvaluator.fractionDigits = try {
            value.toInt()
        } catch (e: Exception) {
            6
        }
    }

    fun setLastUsedCalculator(name: String) {
        saveValue(Config.LAST_USED_CALCULATOR, name)
    }

    fun setReviewLaunchTime(value: String) {
        saveValue(Config.REVIEW_LAUNCH_TIME, value)
    }

    fun setCurrentCalculator(name: String) = applyCalculator(name, true)

    fun applyCalculator(name: String, shouldLog: Boolean) {
        // currentCalculator holds the localized label, not the enum name, so the name is resolved
        // to its string first. An unknown name makes valueOf throw before anything is saved.
        if (currentCalculator.value == App.appContext.getString(Calculator.valueOf(name).stringId)) return

        saveValue(Config.START_UP_CALCULATOR, name)
        currentCalculator.value = App.appContext.getString(Calculator.valueOf(name).stringId)

        if (shouldLog) {
            DeviceUtils.logEvent(App.appContext, "SET_START_UP_$name")
        }
    }

    fun setAdNetworks(list: Array<String>) {
        adNetworks = list
        // Stored as a JSON array, for example ["a","b"], and read back in initialize through
        // StringArrayType.
        saveValue(Config.AD_NETWORKS, Gson().toJson(list))
    }

    fun setFavorites(list: MutableList<String>) {
        saveValue(Config.FAVORITE_CALCULATOR, Gson().toJson(list))
        favorites.value = list
    }

    /**
     * Mutates the LiveData's own list in place and puts new names at index 0. It returns silently
     * if favorites were never loaded. Reassigning the same instance still notifies observers,
     * because setValue always dispatches.
     */
    fun toggleFavorite(name: String) {
        val list = favorites.value ?: return
        val message: String
        val action: String
        if (list.contains(name)) {
            list.remove(name)
            message = App.appContext.getString(R.string.favorite_remove)
            action = "UNFAV"
        } else {
            list.add(0, name)
            message = App.appContext.getString(R.string.favorite_add)
            action = "FAV"
        }
        saveValue(Config.FAVORITE_CALCULATOR, Gson().toJson(list))
        favorites.value = list

        Toast.makeText(App.appContext, message, Toast.LENGTH_SHORT).show()
        DeviceUtils.logEvent(App.appContext, "${action}_${name}")
    }

    fun setLaunchCount(value: Long) {}

    fun setConfirmExit(value: Boolean) {
        // Persisted under the AD_SYNC key, which initialize reads back with default "true".
        if (confirmExit.value == value) return

        saveValue(Config.AD_SYNC, value.toString())
        confirmExit.value = value
    }

    fun setSoundEnabled(value: Boolean) {
        // Persisted under the AD_TEST key, which initialize reads back with default "false".
        if (soundEnabled.value == value) return

        saveValue(Config.AD_TEST, value.toString())
        soundEnabled.value = value
    }

    fun incrementLaunchCount() {
        setLaunchCount(getValue(Config.SUBMIT_COUNT).toLong() + 1)
    }

    suspend fun initialize() {
        setSoundEnabled(observeValue(Config.AD_TEST, "false").first() == "true")
        // Default "[]" yields an empty array.
        setAdNetworks(Gson().fromJson(observeValue(Config.AD_NETWORKS, "[]").first(), StringArrayType().type))
        setConfirmExit(observeValue(Config.AD_SYNC, "true").first() == "true")

        observeStartUpCalculator().let { applyCalculator(it, false) }
        applyKeepRecord(observeValue(Config.KEEP_RECORD, "true").first() == "true", false)
        applyOpenDrawer(observeValue(Config.OPEN_DRAWER, "false").first() == "true", false)
        applyScreenOn(observeValue(Config.KEEP_SCREEN_ON, "false").first() == "true", false)

        // With nothing stored, the default JSON of defaultFavorites gives the four built-in
        // favorites.
        val favoriteJson = observeValue(Config.FAVORITE_CALCULATOR, Gson().toJson(defaultFavorites)).first()
        // Unreadable or null stored favorites fall back to an empty list
        setFavorites(try {
            Gson().fromJson<Any>(favoriteJson, StringListType().type) as MutableList<String>
        } catch (e: Exception) {
            mutableListOf()
        })

        setLaunchCount(observeValue(Config.SUBMIT_COUNT, "0").first().toLong())
        setDecimalPlaces(observeValue(Config.DECIMAL_PLACES, "6").first())
        // An empty stored value is replaced by fiveDaysAgoMillis, and that replacement is saved,
        // so later reads return it.
        setReviewLaunchTime(observeValue(Config.REVIEW_LAUNCH_TIME, "").first().ifEmpty { fiveDaysAgoMillis })

        // Because this is set last, an exception in any earlier step leaves isInitialized false.
        initialized = true
    }

    /**
     * Subclassing TypeToken captures the generic type that Gson needs for deserialization.
     */
    private class StringArrayType : TypeToken<Array<String>>()

    private class StringListType : TypeToken<MutableList<String>>()
}
