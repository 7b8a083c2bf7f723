package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.lunar.calendar.util.LunarCalendar
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.CalendarType
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Holds the Korean lunar date converter's state; each LiveData field below is a display value
 * recomputed from the saved type, date and leap-month settings.
 */
class KoreanLunarViewModel : ExpressionCalculator("korea_lunar_date") {
    val calendarTypeLabel = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()
    val leapMonthVisible = MutableLiveData<Boolean>()
    val leapMonthLabel = MutableLiveData<String>()
    val otherCalendarLabel = MutableLiveData<String>()
    val convertedDate = MutableLiveData<String>()

    companion object {
        private val solarTypeName = CalendarType.SOLAR.name
        // Captured once when the class is first loaded, so reset returns to that instant, not to
        // the time of the reset call.
        private val initialMillis = Calendar.getInstance().timeInMillis.toString()
    }

    /**
     * Each access reads the config again, so these always reflect the latest saveValue.
     */
    val storedType get() = getValue(CalcConfig.calendarType)
    val storedLeapMonth get() = getValue(CalcConfig.calendarLeapMonth)
    val storedDate get() = getValue(CalcConfig.calendarDate)

    init {
        // Restores the saved type, date and leap month before the view model is used
        runBlocking {
            // The type is saved first because updateFromMillis branches on storedType; the date is
            // saved before the leap flag so the leap label is computed against the restored date.
            changeCalendarType(observeValue(CalcConfig.calendarType, solarTypeName).first())
            updateFromMillis(observeValue(CalcConfig.calendarDate, initialMillis).first())
            applyLeapMonth(observeValue(CalcConfig.calendarLeapMonth, "false").first())
        }
    }

    fun updateFromMillis(timeInMillis: String) {
        // Saved before anything else because isLeapMonth(null) and updateDisplay read the date
        // back from the config.
        saveValue(CalcConfig.calendarDate, timeInMillis)

        dateText.value = try {
            // A non-numeric string makes toLong throw, which leaves the date text empty.
            DateFormat.getDateInstance(DateFormat.FULL).format(Date(timeInMillis.toLong()))
        } catch (e: Exception) {
            ""
        }

        leapMonthVisible.value = when (CalendarType.valueOf(storedType)) {
            CalendarType.LUNAR -> isLeapMonth(null)
            CalendarType.SOLAR -> false
        }

        updateDisplay()
    }

    fun changeCalendarType(type: String) {
        saveValue(CalcConfig.calendarType, type)
        // valueOf throws for a name that is not a CalendarType constant, before any LiveData
        // besides the saved value changes.
        calendarTypeLabel.value = App.appContext.getString(CalendarType.valueOf(type).stringId)

        try {
            leapMonthVisible.value = when (CalendarType.valueOf(type)) {
                // The stored Y/M/D fields are reused as lunar year, month and day. For example, a
                // stored 31st in a lunar month of 29 days is clamped to the 29th.
                CalendarType.LUNAR -> {
                    val cal = Calendar.getInstance().apply {
                        timeInMillis = getValue(CalcConfig.calendarDate).toLong()
                        // Clamp the day to the length of the lunar month
                        val maxDay =
                            LunarCalendar.daysInLunarMonth(get(Calendar.YEAR), get(Calendar.MONTH) + 1)
                        if (get(Calendar.DAY_OF_MONTH) > maxDay) set(Calendar.DAY_OF_MONTH, maxDay)
                    }
                    // This saves the clamped date and sets leapMonthVisible, which the result of
                    // the enclosing when then overwrites with isLeapMonth(cal).
                    updateFromMillis(cal.timeInMillis.toString())
                    isLeapMonth(cal)
                }
                CalendarType.SOLAR -> false
            }
        } catch (ex: Exception) {
            // A failed read or conversion is only logged, so updateDisplay below still runs with
            // whatever was saved.
            ex.printStackTrace()
        }

        updateDisplay()
    }

    fun applyLeapMonth(leapMonth: String) {
        saveValue(CalcConfig.calendarLeapMonth, leapMonth)
        // toBoolean is true only for "true" in any letter case; every other string selects the
        // normal-month label.
        leapMonthLabel.value = if (leapMonth.toBoolean()) {
            App.appContext.getString(R.string.leap_month)
        } else {
            App.appContext.getString(R.string.normal_month)
        }

        updateDisplay()
    }

    override fun updateDisplay() {
        try {
            val cal = Calendar.getInstance().apply {
                timeInMillis = getValue(CalcConfig.calendarDate).toLong()
            }

            val yearLabel = App.appContext.getString(R.string.date_year)
            val monthLabel = App.appContext.getString(R.string.date_month)
            val dayLabel = App.appContext.getString(R.string.date_day)
            val normalLabel = App.appContext.getString(R.string.normal_month)
            val leapLabel = App.appContext.getString(R.string.leap_month)

            when (CalendarType.valueOf(storedType)) {
                CalendarType.LUNAR -> {
                    // A leap conversion needs both: the month must be the year's leap month and
                    // the user must have chosen the leap variant.
                    val isLeap = isLeapMonth(cal) && storedLeapMonth.toBoolean()
                    otherCalendarLabel.value = App.appContext.getString(CalendarType.SOLAR.stringId)
                    convertedDate.value = try {
                        // Calendar months are 0-based, so the month is shifted to 1-based for the
                        // converter and shifted back by one for GregorianCalendar.
                        val date = LunarCalendar.lunarToSolar(
                            cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DATE], isLeap
                        )
                        DateFormat.getDateInstance(DateFormat.FULL).format(
                            Date(GregorianCalendar(date.solarYear, date.solarMonth - 1, date.solarDay).timeInMillis)
                        )
                    } catch (e: Exception) {
                        ""
                    }
                }

                CalendarType.SOLAR -> {
                    otherCalendarLabel.value = App.appContext.getString(CalendarType.LUNAR.stringId)
                    convertedDate.value = try {
                        val date = LunarCalendar.solarToLunar(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DATE])
                        "${date.lunarYear}$yearLabel ${date.lunarMonth}$monthLabel ${date.lunarDay}$dayLabel ${if (date.isLeapMonth) leapLabel else normalLabel}"
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun reset() {
        // The type is reset before the date so updateFromMillis evaluates leap visibility under
        // the solar type.
        changeCalendarType(solarTypeName)
        updateFromMillis(initialMillis)
    }

    // True when the month of the given (or stored) date is the year's leap month
    fun isLeapMonth(cal: Calendar?): Boolean {
        val c = cal ?: Calendar.getInstance().apply {
            timeInMillis = getValue(CalcConfig.calendarDate).toLong()
        }

        // Calendar.MONTH is 0-based, so it gets +1 before the comparison. For example, if
        // leapMonth returns 4, only a date with MONTH 3 (April) matches.
        return LunarCalendar.leapMonth(c[Calendar.YEAR]) == c[Calendar.MONTH] + 1
    }
}
