/*
 * Runs the take-home salary calculator, with four input fields and a salary type picker backed by
 * the fragment-scoped SalaryViewModel. Field title ids act as the routing key. getFieldTitleIds
 * puts the current salary type's title first, getFieldValues reads the matching values by title,
 * and onValueEntered writes an entered value back by the same title. onCreateView binds
 * activity-scoped models to the layout and clears stored state when records are not kept.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.CalculatorBindingBase
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SalaryViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.StoreViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.SalaryType

/**
 * 연봉 실수령액 계산기 화면
 */
class SalaryFragment : BaseDialogFragment() {

    private val viewModel: SalaryViewModel by viewModels()
    /**
     * These are the three fields that follow the salary amount, and their order fixes which
     * showField index opens which field.
     */
    private val titleIds = arrayOf(R.string.tax_free_amount, R.string.family_number, R.string.children_number)
    private fun getFieldTitleIds(): Array<Int> {
        // Example: if the salary type's stringId is R.string.monthly_salary, the result is
        // [monthly_salary, tax_free_amount, family_number, children_number], so index 0 is the
        // salary amount.
        return arrayOf(getSalaryType().stringId, *titleIds)
    }

    private fun getSalaryType(): SalaryType {
        return SalaryType.valueOf(viewModel.salaryTypeValue)
    }

    private fun getFieldValues(): Array<String?> {
        val titleIds = getFieldTitleIds()
        val values = arrayOfNulls<String>(titleIds.size)
        for (i in titleIds.indices) {
            // A title id that matches no branch yields null, so a salary type whose stringId is
            // neither annual_salary nor monthly_salary leaves field 0 without a value.
            values[i] = when (titleIds[i]) {
                R.string.annual_salary, R.string.monthly_salary -> viewModel.salaryAmountValue
                R.string.tax_free_amount -> viewModel.nonTaxableAmountValue
                R.string.family_number -> viewModel.familyCountValue
                R.string.children_number -> viewModel.childrenCountValue
                else -> null
            }
        }
        return values
    }

    override fun onValueEntered(titleId: Int?, value: String) {
        try {
            when (titleId) {
                R.string.annual_salary, R.string.monthly_salary -> {
                    viewModel.setSalaryAmount(value)
                }
                R.string.tax_free_amount -> {
                    viewModel.setNonTaxableAmount(value)
                }
                R.string.family_number -> {
                    viewModel.setFamilyCount(value.toDouble().toInt())
                }
                R.string.children_number -> {
                    viewModel.setChildrenCount(value.toDouble().toInt())
                }
            }
        } catch (ex: Exception) {
        }
    }

    fun showField0() {
        // Each showFieldN opens the same four-field dialog, passing N as the index into
        // getFieldTitleIds.
        showInputDialog(getFieldTitleIds(), getFieldValues(), 0)
    }

    fun showField1() {
        showInputDialog(getFieldTitleIds(), getFieldValues(), 1)
    }

    fun showField2() {
        showInputDialog(getFieldTitleIds(), getFieldValues(), 2)
    }

    fun showField3() {
        showInputDialog(getFieldTitleIds(), getFieldValues(), 3)
    }

    fun showSalaryTypePicker() {
        val salaryTypeList = SalaryType.values()
        val selectionItemList = ArrayList<SelectionItem>()
        val current: SalaryType = getSalaryType()
        // Covers every SalaryType constant; the value sent back is the constant name, which
        // onSelectionItem hands to setSalaryType.
        for (i in 0..salaryTypeList.size - 1) {
            selectionItemList.add(
                SelectionItem(
                    App.appContext.getString(salaryTypeList[i].stringId),
                    salaryTypeList[i].name,
                    salaryTypeList[i] === current
                )
            )
        }
        showSelectionDialog(R.string.salary_type, selectionItemList.toTypedArray())
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // Only the salary type dialog is handled, and other titles are ignored.
        if (titleId == R.string.salary_type) {
            viewModel.setSalaryType(item.value)
        }
    }

    override fun onClearConfirmed() {
        viewModel.resetToDefaults()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val model: CalculatorViewModel2 by activityViewModels()
        val settings: SettingsViewModel by activityViewModels()
        // Start from a clean state when records are not kept
        if (settings.keepRecord.value == false) {
            viewModel.resetToDefaults()
        }
        // Only false resets, so an unset value keeps stored state. The observer mirrors the
        // setting into the persistent flag, and the cast relies on SalaryViewModel being a
        // StoreViewModel.
        settings.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            (viewModel as StoreViewModel).persistent = keepRecord
        }
        val binding: CalculatorBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.calculator_salary,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.commonModel = model
        binding.textModel = viewModel
        // The fragment itself is bound so the layout can reach its public show methods.
        binding.resultModel = this
        binding.allowanceModel = settings
        return binding.root
    }
}
