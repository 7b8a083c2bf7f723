package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dialog.DatePickerDialogFragment
import app.ui.binding.BaseCalcBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import app.viewmodel.SeverancePayViewModel
import com.zensatia.calculator.R
import java.util.Calendar

/**
 * Severance pay: hire date, retirement date and the wages of the last three months give the days
 * of service, the average daily wage and the severance pay.
 */
class SeverancePayFragment : BaseDialogFragment() {
    private val viewModel: SeverancePayViewModel by viewModels()

    fun showHireDatePicker() {
        showDatePicker(R.string.hire_date, viewModel.fetchStartDate()) { viewModel.setStartDate(it) }
    }

    fun showRetireDatePicker() {
        showDatePicker(R.string.retire_date, viewModel.fetchEndDate()) { viewModel.setEndDate(it) }
    }

    /**
     * A date not yet entered opens on today. The picked date comes back as a millisecond string,
     * the form the view model stores.
     */
    private fun showDatePicker(titleId: Int, storedMillis: String, onPicked: (String) -> Unit) {
        val time = storedMillis.toLongOrNull() ?: Calendar.getInstance().timeInMillis
        DatePickerDialogFragment.newInstance(title = getString(titleId), time = time).apply {
            setOnDateSetListener { _, cal -> onPicked(cal.timeInMillis.toString()) }
        }.show(parentFragmentManager, "select_date_$titleId")
    }

    fun showSalaryDialog() {
        showInputDialog(arrayOf(R.string.salary_3m), arrayOf(viewModel.fetchSalary()), 0)
    }

    override fun onValueEntered(titleId: Int?, value: String) {
        if (titleId == R.string.salary_3m) {
            viewModel.setSalary(value)
        }
    }

    override fun onClearConfirmed() {
        viewModel.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sharedViewModel: CalculatorViewModel2 by activityViewModels()
        val recordViewModel: SettingsViewModel by activityViewModels()

        // Values are reset only when keepRecord is explicitly false.
        if (recordViewModel.keepRecord.value == false) {
            viewModel.reset()
        }
        recordViewModel.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }

        val binding = DataBindingUtil.inflate<BaseCalcBinding>(
            inflater, R.layout.calculator_severance_pay, container, false)
        binding.lifecycleOwner = this
        binding.dateItemModel = this
        binding.actionHandler = sharedViewModel
        binding.dateViewModel = recordViewModel
        binding.periodViewModel = viewModel

        return binding.root
    }
}
