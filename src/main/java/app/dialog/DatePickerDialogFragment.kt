/*
 * Shows a bottom sheet with three number pickers for day, month and year plus a text field, and on
 * confirm passes the entered text and the chosen date to a listener. newInstance packs the
 * arguments that seed one shared Calendar. setupPickers assigns the pickers in the order the
 * locale's date pattern uses. After that, every picker change goes through updateDate, which moves
 * the calendar, clamps it to 1920–2049 and writes the values back into the pickers. In lunar mode
 * the day range comes from LunarCalendar instead of the calendar.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import app.ui.binding.BaseNumberPickerBinding
import app.viewmodel.TextViewModel
import app.lunar.calendar.util.LunarCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerDialogFragment : BaseSheetDialog() {

    // title, hint, message and showCancel are read by the layout binding
    val title                   by lazy { arguments?.getString("title") ?: "" }
    /**
     * Holds the date being edited and is the object handed to the listener. With no arguments it
     * is the current time; with arguments but no "time" key, getLong yields 0, so it starts at the
     * epoch and is later clamped up to minDate.
     */
    private val calendar        by lazy {
        Calendar.getInstance().apply { arguments?.apply { timeInMillis = getLong("time") } }
    }
    val hint                    by lazy { arguments?.getString("hint") ?: "" }
    val message                 by lazy { arguments?.getString("message") }
    private val isLunar         by lazy { arguments?.getBoolean("isLunarCalendar") ?: false }
    val showCancel              by lazy { arguments?.getBoolean("showCancel") ?: false }

    private val viewModel       by viewModels<TextViewModel>()

    /**
     * For a Gregorian calendar getActualMaximum(MONTH) is 11, giving 12 months whose indices 0..11
     * match Calendar.MONTH values.
     */
    private val monthCount      by lazy { calendar.getActualMaximum(Calendar.MONTH) + 1 }
    private val monthNames      by lazy { arrayOfNulls<String>(monthCount) }
    /**
     * set() changes only the date fields, so both bounds keep the current time of day, and
     * clamping copies that time into calendar.
     */
    private val minDate         = Calendar.getInstance().apply { set(1920, Calendar.JANUARY, 1) }
    private val maxDate         = Calendar.getInstance().apply { set(2049, Calendar.DECEMBER, 31) }

    private lateinit var yearPicker     : NumberPicker
    private lateinit var monthPicker    : NumberPicker
    private lateinit var dayPicker      : NumberPicker
    /**
     * Starts null so the first call to getLocalizedMonthNames always fills monthNames.
     */
    private          var cachedLocale   : Locale? = null
    private lateinit var binding        : BaseNumberPickerBinding
    private var listener                : OnDateSetListener? = null

    override fun onBeforeDismiss() {
        val imm = App.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard as the sheet closes.
        imm.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
    }

    /**
     * Passes the shared calendar itself, and an empty string if the text is null; with no listener
     * set, the sheet just closes.
     */
    fun onConfirmClicked() {
        listener?.onDateSet(viewModel.liveText.value ?: "", calendar)
        dismiss()
    }
    fun onCancelClicked() { dismiss() }

    /**
     * Relative step from the calendar's current day to the requested one, e.g. current 10 and
     * requested 31 gives +21.
     */
    private fun dayOffset(dayOfMonth: Int) = calendar.get(Calendar.DAY_OF_MONTH).let { if (it == dayOfMonth) 0 else dayOfMonth - it }
    private fun monthOffset(month: Int) = calendar.get(Calendar.MONTH).let { if (it == month) 0 else month - it }

    /**
     * Ignores the old and new values and rereads all three pickers, so a change to any of them is
     * handled the same way.
     */
    private fun onPickerChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        updateDate(yearPicker.value, monthPicker.value, dayPicker.value)
    }

    /**
     * Rebuilds the short month names only when the default locale has changed since the last
     * build; otherwise it returns the cached array.
     */
    private fun getLocalizedMonthNames(): Array<String?> {
        val currentLocale = Locale.getDefault()

        if (currentLocale == cachedLocale)
            return monthNames

        // Day 1 is set first so that changing the month cannot roll over. For example, on the
        // 31st, setting February would otherwise land in March.
        Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            repeat(monthCount) {
                set(Calendar.MONTH, it + Calendar.JANUARY)
                monthNames[it] = SimpleDateFormat("MMM").format(time)
            }
        }
        cachedLocale = currentLocale

        return monthNames
    }

    private fun setupPickers(pickers: Array<NumberPicker>) {
        val onChangeListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener(::onPickerChanged)

        // If the short month name contains a digit 1, the locale names months numerically, so the
        // numeric date format is used instead of the medium one.
        val javaFormat = getLocalizedMonthNames()[0]?.contains("1") == true
        val format = if (javaFormat) DateFormat.getDateFormat(context)
                     else DateFormat.getMediumDateFormat(context)

        // Uses the full pattern when it is available; otherwise uses the field order characters,
        // such as "dMy".
        val dateFormat = if (format is SimpleDateFormat) format.toPattern()
                         else String(DateFormat.getDateFormatOrder(context))

        // Assign the pickers in the order day, month and year appear in the locale's pattern
        var p = 0
        var literal = false
        var dayFound = false
        var monthFound = false
        var yearFound = false

        for (i in dateFormat.indices) {
            val formatChar = dateFormat[i]
            // Quoted text in the pattern is literal and skipped
            if (formatChar == '\'') {
                // A quote toggles literal mode, so letters inside quoted text are not read as
                // fields.
                literal = !literal
            }
            if (!literal) {
                when {
                    formatChar == 'd' && !dayFound -> {
                        dayPicker = pickers[p++]
                        dayFound = true
                    }
                    (formatChar == 'M' || formatChar == 'L') && !monthFound -> {
                        monthPicker = pickers[p++]
                        monthFound = true
                    }
                    formatChar == 'y' && !yearFound -> {
                        yearPicker = pickers[p++]
                        yearFound = true
                    }
                }
            }
            if (p >= 3)
                break
        }

        // Any field the pattern lacks takes the remaining pickers in the order month, day, year.
        if (!monthFound)
            monthPicker = pickers[p++]
        if (!dayFound)
            dayPicker = pickers[p++]
        if (!yearFound)
            yearPicker = pickers[p]

        dayPicker.setOnLongPressUpdateInterval(100)
        dayPicker.setOnValueChangedListener(onChangeListener)
        monthPicker.apply {
            minValue = Calendar.JANUARY
            maxValue = monthCount - 1
            displayedValues = getLocalizedMonthNames()
            setOnLongPressUpdateInterval(100)
            setOnValueChangedListener(onChangeListener)
        }
        yearPicker.apply {
            // The year wheel does not wrap, so scrolling stops at 1920 and 2049.
            wrapSelectorWheel = false
            minValue = minDate[Calendar.YEAR]
            maxValue = maxDate[Calendar.YEAR]
            setOnLongPressUpdateInterval(100)
            setOnValueChangedListener(onChangeListener)
        }
        // The first sync also clamps an out-of-range starting date and sets the day range.
        updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    }

    fun setOnDateSetListener(listener: (String, Calendar) -> Unit) {
        this.listener = object : OnDateSetListener {
            override fun onDateSet(message: String, calendar: Calendar) {
                listener(message, calendar)
            }
        }
    }

    /**
     * Offsets are taken before the year changes. The year is set directly, while the month and day
     * are moved with add. For example, from 2024-03-31, picking February gives a month offset of
     * -1 and a day offset of 0, and add settles the date on Feb 29.
     */
    fun updateDate(year: Int, month: Int, day: Int) {
        val monthOffset = monthOffset(month)
        val dayOffset = dayOffset(day)
        calendar.set(Calendar.YEAR, year)
        calendar.add(Calendar.MONTH, monthOffset)
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset)

        // Keeps the date within minDate..maxDate by copying the whole bound, including its time of
        // day.
        when {
            calendar.before(minDate) ->
                calendar.timeInMillis = minDate.timeInMillis
            calendar.after(maxDate) ->
                calendar.timeInMillis = maxDate.timeInMillis
        }
        yearPicker.value = calendar[Calendar.YEAR]
        monthPicker.value = calendar[Calendar.MONTH]

        if (!isLunar) {
            dayPicker.minValue = 1
            // The day range is the real length of the calendar's month, so the picker never offers
            // a day that add would carry into the next month.
            dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            dayPicker.value = calendar[Calendar.DAY_OF_MONTH]
        }
        else {
            dayPicker.minValue = 1
            // Number of days in the lunar month; a day past it is brought back to the last one shown
            dayPicker.maxValue = LunarCalendar.daysInMonth(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
            // In lunar mode the maximum comes from LunarCalendar for the 1-based month, and a
            // larger day is lowered to it before it is shown.
            if (calendar[Calendar.DAY_OF_MONTH] > dayPicker.maxValue) calendar[Calendar.DAY_OF_MONTH] = dayPicker.maxValue
            dayPicker.value = calendar[Calendar.DAY_OF_MONTH]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.liveText.value = message ?: ""

        // The message is seeded before inflation so the bound text field shows it at once.
        binding = DataBindingUtil.inflate<BaseNumberPickerBinding>(inflater, R.layout.dialog_date_picker, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(this)
        binding.setPresenter(viewModel)
        // The array order decides the layout slot: the first field found in the pattern goes to
        // secondPicker, then firstPicker, then thirdPicker.
        setupPickers(arrayOf(binding.secondPicker, binding.firstPicker, binding.thirdPicker))

        return binding.root
    }

    interface OnDateSetListener {
        fun onDateSet(message: String, calendar: Calendar)
    }

    companion object {
        /**
         * The bundle keys must match the ones the lazy properties read; hint defaults to empty,
         * and message may be null.
         */
        fun newInstance(
            title: String,
            time: Long,
            hint: String                = "",
            message: String?            = null,
            isLunarCalendar: Boolean    = false,
            showCancel: Boolean         = false
        ) : DatePickerDialogFragment {
            return DatePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString   ("title"            , title)
                    putLong     ("time"             , time)
                    putString   ("hint"             , hint)
                    putString   ("message"          , message)
                    putBoolean  ("isLunarCalendar"  , isLunarCalendar)
                    putBoolean  ("showCancel"       , showCancel)
                }
            }
        }
    }
}
