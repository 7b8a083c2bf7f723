/*
 * Groups stateless Android helpers: app version lookup, screen metrics, string arrays in a chosen
 * locale, keyboard hiding, analytics event logging, and long values kept in private shared
 * preferences. Helpers that take no Context argument read App.appContext instead.
 */
package app.timezone

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zensatia.calculator.App
import java.util.Locale

object DeviceUtils {
    fun getAppVersionName(context: Context): String {
        try {
            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName, or any failure in the lookup such as the package not being
            // found, falls back to "Unknown".
            return packInfo.versionName ?: "Unknown"
        } catch (e: Exception) {
        }
        return "Unknown"
    }

    fun getScreenHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    fun getStringArray2(id: Int, locale: Locale? = null): Array<String> {
        // With a locale, a copy of the app configuration is set to it and a configuration context
        // is created from that copy, so the array resolves in that language while the app's own
        // configuration stays untouched; null uses the app context as it is.
        val context = if (locale != null) {
            val configuration = Configuration(App.appContext.resources.configuration)
            configuration.setLocale(locale)
            App.appContext.createConfigurationContext(configuration)
        } else {
            App.appContext
        }
        return context.resources.getStringArray(id)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = App.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun logEvent(context: Context, eventName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // Every character other than ASCII letters, digits and underscore is dropped, e.g.
        // "tip-calc 2" becomes "tipcalc2", and a name made only of symbols becomes empty.
        val sanitizedEventName = eventName.replace("[^a-zA-Z0-9_]".toRegex(), "")
        analytics.logEvent(sanitizedEventName, null)
    }

    fun dpToPx(dp: Int): Float {
        val context = App.appContext
        val metrics = context.resources.displayMetrics
        // Scales by the display density, e.g. 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
    }

    fun getLongPref(context: Context, prefsName: String, key: String, defaultValue: Long): Long {
        val sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun putLongPref(context: Context, prefsName: String, key: String, value: Long) {
        val sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // apply() writes to disk asynchronously, but the in-memory value is visible to getLongPref
        // at once.
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
