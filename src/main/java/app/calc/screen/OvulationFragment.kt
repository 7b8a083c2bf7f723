/*
 * Hosts the ovulation calculator screen: it binds its layout to the shared view models and the
 * OvulationViewModel. It edits two inputs: the average cycle length through the base calculator
 * dialog, and the start date of the last period through a date picker. Entered values come back to
 * setter calls on the view model. As on the other screens, the keepRecord setting decides whether
 * inputs are cleared on view creation and whether they persist.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import app.dialog.DatePickerDialogFragment
import app.ui.binding.ContentBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.OvulationViewModel
import app.viewmodel.SettingsViewModel
import java.util.Calendar

class OvulationFragment : BaseDialogFragment() {

    val viewModel: OvulationViewModel by viewModels()

    private val calcVm: CalculatorViewModel2 by activityViewModels()
    private val settingsVm: SettingsViewModel by activityViewModels()

    /**
     * A single-field dialog with no start index or suffix. Its result returns through
     * onValueEntered under R.string.average_cycle.
     */
    fun showAverageCycleDialog() {
        showCalculatorDialog(
            arrayOf(R.string.average_cycle),
            arrayOf<String?>(viewModel.daysValue)
        )

    }


    fun showOvulationDatePicker() {
        val title = App.appContext.getString(R.string.start_date_of_last_period)
        // The start date is stored as epoch milliseconds in text, so toLong throws
        // NumberFormatException if it is not numeric. A chosen date is stored back in the same
        // form.
        val cal = Calendar.getInstance().apply { timeInMillis = viewModel.startDateValue.toLong() }
        val picker = DatePickerDialogFragment.newInstance(title, cal.timeInMillis)
        picker.setOnDateSetListener { _, c -> viewModel.setStartDate(c.timeInMillis.toString()) }
        picker.show(parentFragmentManager, "select_ovulation_date")


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only an explicit false clears the inputs, before the layout binds to them.
        if (settingsVm.keepRecord.value == false) {
            viewModel.reset()
        }
        settingsVm.keepRecord.observe(viewLifecycleOwner) { keep ->
            onKeepRecordChanged(keep)
        }

        val binding: ContentBinding =
            DataBindingUtil.inflate<ContentBinding>(inflater, R.layout.calculator_ovulation, container, false)
                .also {
                    it.setLifecycleOwner(this)
                    it.setPageModel(calcVm)
                    it.setDetailModel(viewModel)
                    it.setListener(this)
                    it.setResultModel(settingsVm)
                }

        return binding.root
    }

    fun onKeepRecordChanged(keepRecord: Boolean){
        viewModel.setPersistent(keepRecord)
    }

    override fun onClearConfirmed() {
        viewModel.reset()
    }

    /**
     * Only the average cycle title is handled, and any other id is ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when(titleId){
            R.string.average_cycle -> viewModel.setDays(value)
        }
    }
}
