/*
 * Tracks the start date of the last period, the average cycle length and a period-length value,
 * saving each one through saveValue and exposing it as LiveData text for the screen. Every setter
 * stores its value, updates its own LiveData and then calls updateRange. updateRange reads the
 * stored date and cycle length back through getValue3 and formats the expected fertile window. The
 * init block loads the saved values from observeValue flows, blocking until each first value
 * arrives. The background drawable switches between a dim and a normal output style depending on
 * whether a window could be computed.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class OvulationViewModel : ExpressionCalculator("ovulation") {
    /**
     * Starts as the dim output background and is switched afterwards only by updateRange.
     */
    private val backgroundDrawable = MutableLiveData<Drawable?>()
    private val startDateText = MutableLiveData<String?>()
    private val daysText = MutableLiveData<String?>()
    private val rangeText = MutableLiveData<String?>()
    private val cycleDaysText = MutableLiveData<String?>()

    init {
        backgroundDrawable.value = ResourcesCompat.getDrawable(
            App.appContext.resources,
            R.drawable.bg_output_dim,
            null
        )
        // Restore the saved values before the view model is used
        runBlocking {
            // Each setter also recomputes the range, so after these three calls the range text
            // reflects every restored value; the start date falls back to 24 days before the
            // companion was initialised and the cycle length to an empty string.
            setStartDate(observeValue(CalcConfig.lastDate, defaultStartDateMillis).first())
            setDays(observeValue(CalcConfig.averageCycle, "").first())
            setCycleDays(observeValue(CalcConfig.averagePeriod, defaultText).first())
        }
    }

    /**
     * Expects epoch milliseconds as text; a value that does not parse leaves the displayed date
     * empty, but it is still saved exactly as given.
     */
    fun setStartDate(timeInMillis: String) {
        saveValue(CalcConfig.lastDate, timeInMillis)
        var date = ""
        try {
            date = DateFormat
                .getDateInstance(DateFormat.LONG)
                .format(Date(timeInMillis.toLong()))
        } catch (ignore: Exception) {
        }
        startDateText.setValue(date)
        updateRange()
    }

    val startDateLiveData: MutableLiveData<String?>
        get() = startDateText

    fun setDays(days: String) {
        saveValue(CalcConfig.averageCycle, days)
        daysText.setValue(days)
        updateRange()
    }

    val daysLiveData: MutableLiveData<String?>
        get() = daysText

    fun setCycleDays(days: String) {
        saveValue(CalcConfig.averagePeriod, days)
        cycleDaysText.setValue(days)
        updateRange()
    }

    val daysValue: String
        get() = getValue3(CalcConfig.averageCycle)

    val startDateValue: String
        get() = getValue3(CalcConfig.lastDate)

    val backgroundLiveData: MutableLiveData<Drawable?>
        get() = backgroundDrawable

    /**
     * 배란
     */
    fun updateRange() {
        // Stays empty when any step below throws, for example when the stored cycle length is
        // empty and toInt fails, which makes the dim background appear further down.
        var result = ""
        try {
            val last = Calendar.getInstance()
            last.timeInMillis = getValue3(CalcConfig.lastDate).toLong()
            val days = getValue3(CalcConfig.averageCycle).toInt()
            val nextMenstrualBleeding = Calendar.getInstance()
            nextMenstrualBleeding.setTimeInMillis(last.getTimeInMillis())
            nextMenstrualBleeding.add(Calendar.DATE, days)

            // Fertile window: from 5 days before to 2 days after the day 14 days before the next period
            val fromCal = Calendar.getInstance()
            // Worked example: a last period on day 0 with a 28-day cycle puts the next period on
            // day 28, so the window runs from day 28 - 14 - 5 = 9 to day 28 - 14 + 2 = 16.
            fromCal.timeInMillis = nextMenstrualBleeding.timeInMillis
            fromCal.add(Calendar.DATE, -14)
            fromCal.add(Calendar.DATE, -5)

            val toCal = Calendar.getInstance()
            toCal.timeInMillis = nextMenstrualBleeding.timeInMillis
            toCal.add(Calendar.DATE, -14)
            toCal.add(Calendar.DATE, 2)

            // Both ends use the FULL date style of the default locale and are joined by a tilde
            // and a line break.
            result = (DateFormat
                .getDateInstance(DateFormat.FULL)
                .format(Date(fromCal.timeInMillis))
                    + " ~\n"
                    + DateFormat
                .getDateInstance(DateFormat.FULL)
                .format(Date(toCal.timeInMillis)))
        } catch (e: Exception) {
            e.printStackTrace()
            "calculate: " + e.message
        }
        rangeText.setValue(result)

        // An empty range selects the dim background; any formatted window selects the normal one.
        if (rangeText.getValue().isNullOrEmpty()) {
            backgroundDrawable.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources, R.drawable.bg_output_dim, null
                )
            )
        } else {
            backgroundDrawable.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources, R.drawable.bg_output, null
                )
            )
        }
    }

    val rangeLiveData: MutableLiveData<String?>
        get() = rangeText

    /**
     * Goes through the setters so the stored values, the LiveData and the range are all refreshed
     * together.
     */
    override fun reset() {
        setStartDate(defaultStartDateMillis)
        setDays("")
        setCycleDays(defaultText)
    }

    companion object {
        // Default start of the last period: 24 days before now
        private val defaultStartDateMillis: String

        /**
         * Computed once when the companion is initialised, so reset reuses that moment minus 24
         * days rather than recomputing it from the current date.
         */
        init {
            val c = Calendar.getInstance()
            c.add(Calendar.DATE, -24)
            defaultStartDateMillis = c.timeInMillis.toString()
        }

        private val defaultText = ""
    }
}
