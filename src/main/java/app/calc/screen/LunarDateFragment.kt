/*
 * Lets the user pick a date in the solar or lunar calendar, choose between a normal and a leap
 * month, and switch the calendar type, keeping each choice as a string in a fragment-scoped
 * KoreanLunarViewModel. The date goes through a DatePickerDialogFragment whose listener writes the
 * picked time back as epoch milliseconds. The two pickers use BaseDialogFragment's selection
 * dialog and come back through onSelectionItem, keyed by title id. onCreateView binds the layout,
 * resets the values when keeping records is off and forwards each keepRecord change to
 * setPersistent.
 */
package app.calc.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dialog.DatePickerDialogFragment
import app.ui.binding.BaseScreenBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.KoreanLunarViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.CalendarType

class LunarDateFragment : BaseDialogFragment() {
    private val viewModel: KoreanLunarViewModel by viewModels()

    fun showSolarLunarDatePicker() {
        // storedType must hold a CalendarType name, or valueOf throws.
        val type = CalendarType.valueOf(viewModel.storedType)
        // The title is the input-date text followed by the calendar name in parentheses, such as
        // "<input date> (<lunar calendar>)".
        val title = "${App.appContext.getString(R.string.input_date)} " + "(${when (type) {
            CalendarType.LUNAR -> App.appContext.getString(R.string.lunar_calendar)
            CalendarType.SOLAR -> App.appContext.getString(R.string.solar_calendar)
        }})"
        val cal = java.util.Calendar.getInstance().apply {
            // storedDate holds epoch milliseconds as a decimal string; a non-numeric value makes
            // toLong throw.
            timeInMillis = viewModel.storedDate.toLong()
        }

        DatePickerDialogFragment.newInstance(
            title = title,
            time = cal.timeInMillis,
            isLunarCalendar = type == CalendarType.LUNAR
        ).apply {
            // The picked time is written back in the same string-of-milliseconds form that
            // storedDate is read in above.
            setOnDateSetListener { _, cal ->
                viewModel.updateFromMillis(cal.timeInMillis.toString())
            }
        }.show(parentFragmentManager, "select_ovulation_date")
    }

    fun showLeapMonthPicker() {
        // toBoolean is true only for "true" in any letter case, so any other stored value checks
        // the normal month.
        val isLeap = viewModel.storedLeapMonth.toBoolean()
        // Title id -1 marks the leap-month picker
        showSelectionDialog(
            titleResId = -1,
            items = arrayOf(
                SelectionItem(
                    App.appContext.getString(R.string.normal_month),
                    false.toString(),
                    checked = !isLeap),
                SelectionItem(
                    App.appContext.getString(R.string.leap_month),
                    true.toString(),
                    checked = isLeap)
            )
        )
    }

    fun showCalendarTypePicker() {
        val selectedType = CalendarType.valueOf(viewModel.storedType)
        // One item per CalendarType constant, with only the stored type checked; the item value is
        // the constant name that changeCalendarType later receives.
        val typeItems = CalendarType.values().map { type ->
            SelectionItem(
                App.appContext.getString(type.stringId),
                type.name,
                type == selectedType
            )
        }.toTypedArray()
        showSelectionDialog(R.string.calendar_type, typeItems)
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // Title id -1 comes from the leap-month picker and hands "true" or "false" to
        // applyLeapMonth; ids other than the two handled ones are ignored.
        when (titleId) {
            -1 -> viewModel.applyLeapMonth(item.value)
            R.string.calendar_type -> viewModel.changeCalendarType(item.value)
        }
    }

    override fun onClearConfirmed() {
        // Clearing resets the stored date, type and leap month whatever keepRecord says.
        viewModel.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val sharedViewModel: CalculatorViewModel2 by activityViewModels()
        val recordViewModel: SettingsViewModel by activityViewModels()

        // If "keepRecord" is disabled, reset the values to their defaults.
        if (recordViewModel.keepRecord.value == false) {
            // Only an explicit false clears the values; the observer below then passes each
            // keepRecord value, the current one included, to setPersistent.
            viewModel.reset()
        }

        // Tell the view model whether to keep its values whenever keepRecord changes.
        recordViewModel.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }

        val binding = DataBindingUtil.inflate<BaseScreenBinding>(
            inflater, R.layout.calculator_korean_lunar_date, container, false)
        // The layout receives the shared calculator model as presenter, this screen's view model
        // as item model, the fragment itself as view model and the settings model as header model.
        binding.lifecycleOwner = this
        binding.presenter = sharedViewModel
        binding.itemModel = viewModel
        binding.viewModel = this
        binding.headerModel = recordViewModel

        return binding.root
    }
}
