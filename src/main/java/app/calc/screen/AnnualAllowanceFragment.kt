/*
 * Hosts an annual-leave calculator panel in a dialog. onCreateView binds the layout to a shared
 * CalculatorViewModel2, a shared SettingsViewModel and this screen's own AnnualLeaveViewModel,
 * with the fragment itself bound as resultViewModel. The show methods open a value picker filled
 * from titleIds and the current values, and entered values come back through onValueEntered to
 * update the view model.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.PanelBinding
import app.viewmodel.AnnualLeaveViewModel
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.R

class AnnualAllowanceFragment : BaseDialogFragment() {
    /**
     * Order matters: buildValues returns values in this same order, so index 0 holds the salary
     * and index 1 the leave left.
     */
    private val titleIds = arrayOf(R.string.salary_1m, R.string.annual_leave_left)
    private val viewModel: AnnualLeaveViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val vm: CalculatorViewModel2 by activityViewModels()
        val tabViewModel: SettingsViewModel by activityViewModels()
        // Only an explicit false clears the inputs; a keepRecord that holds no value yet leaves
        // stored inputs alone.
        if (tabViewModel.keepRecord.value == false) {
            viewModel.clearInputs()
        }
        tabViewModel.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }

        val binding = DataBindingUtil.inflate<PanelBinding>(
            inflater, R.layout.calculator_annual_allowance, container, false
        )
        binding.lifecycleOwner = this
        binding.inputViewModel = vm
        binding.answerViewModel = viewModel
        binding.resultViewModel = this
        binding.settingsViewModel = tabViewModel
        return binding.root
    }

    /**
     * Any title id other than the two in titleIds, including null, is ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.salary_1m -> viewModel.setSalary(value)
            R.string.annual_leave_left -> viewModel.setAnnualLeaveLeft(value)
        }
    }

    override fun onClearConfirmed() {
        viewModel.clearInputs()
    }

    fun buildValues(): Array<String?> {
        return titleIds.map { titleId ->
            when (titleId) {
                R.string.salary_1m -> viewModel.salaryValue
                R.string.annual_leave_left -> viewModel.leaveLeftValue
                else -> null
            }
        }.toTypedArray()
    }

    /**
     * Both show methods pass the same titles and values and differ only in the final argument
     * given to showValuePicker.
     */
    fun showPrimaryInput() {
        showValuePicker(titleIds, buildValues(), 1)
    }

    fun showSecondaryInput() {
        showValuePicker(titleIds, buildValues(), 0)
    }
}
