/*
 * Hosts the loan calculator screen: it binds the loan layout to three view models and opens
 * calculator and picker dialogs whose results come back through the base class callbacks. Editor
 * methods pass titleIds, values and unitSuffixes as parallel arrays with a start index.
 * onValueEntered and onSelectionItem then route each result to the matching LoanViewModel setter
 * by the dialog's title id. Input reset and persistence follow the shared keepRecord setting.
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
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.LoanRepaymentMethod
import com.zensatia.calculator.type.PeriodType
import app.billing.ExchangeRateManager
import app.timezone.CurrencyTable
import app.ui.binding.CalculatorBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.LoanViewModel
import app.viewmodel.SettingsViewModel
import java.util.Currency

class LoanFragment : BaseDialogFragment() {

    val viewModel: LoanViewModel by viewModels()

    private val calcVm: CalculatorViewModel2 by activityViewModels()
    private val settingsVm: SettingsViewModel by activityViewModels()

    // Editable fields in dialog order: principal, rate, period
    val titleIds = arrayOf(R.string.loan_principal, R.string.loan_interest_rate, R.string.loan_period)

    /**
     * Suffixes line up index by index with titleIds. Currency.getInstance throws for a code that
     * is not a known ISO 4217 code, and PeriodType.valueOf throws if the stored name matches no
     * constant.
     */
    val unitSuffixes: Array<String>
        get() {
        val currencySuffix = Currency.getInstance(viewModel.currencyCode3).symbol
        val periodSuffix = when (PeriodType.valueOf(viewModel.periodType)) {
            PeriodType.YEAR -> App.appContext.getString(R.string.years)
            PeriodType.MONTH -> App.appContext.getString(R.string.months)
        }
        return arrayOf(currencySuffix, "%", periodSuffix)
    }

    /**
     * Rebuilt on every read, so a dialog always opens with the view model's current text. Any of
     * the three period title ids reads the same period value.
     */
    val values: Array<String?>
        get() = Array(titleIds.size) { i ->
            when (titleIds[i]) {
                R.string.loan_principal -> viewModel.principal
                R.string.loan_interest_rate -> viewModel.interestRate
                R.string.loan_period, R.string.loan_period_years, R.string.loan_period_months -> viewModel.period
                else -> null
            }
        }

    /**
     * The index picks which titleIds entry the dialog starts on: 1 is the interest rate.
     */
    fun openRateEditor() {
        showCalculatorDialog(titleIds, values, 1, unitSuffixes)
    }
    fun openPeriodEditor() {
        showCalculatorDialog(titleIds, values, 2, unitSuffixes)
    }
    fun openPrincipalEditor() {
        showCalculatorDialog(titleIds, values, 0, unitSuffixes)
    }

    /**
     * Each item carries the currency code as its value, and onSelectionItem passes it to
     * setCurrencyCode. The item whose code equals the stored code is marked as selected.
     */
    fun showCurrencyPicker() {
        val currencies = ExchangeRateManager.getOrCreate().getCurrencies()
        val selectedCode = viewModel.currencyCode3
        val items = currencies.map { c ->
            SelectionItem(
                c.displayName,
                c.currencyCode,
                c.currencyCode == selectedCode,
                ref = CurrencyTable.getReference(c.currencyCode)
            )
        }.toTypedArray()
        showSelectionDialog(R.string.currency, items, showSearch = true)
    }

    /**
     * The item value is the enum name, which PeriodType.valueOf later turns back into a constant.
     */
    fun showPeriodPicker() {
        val selectedType = PeriodType.valueOf(viewModel.periodType)
        val items = PeriodType.values().map { type ->
            SelectionItem(
                App.appContext.getString(type.stringId),
                type.name,
                type == selectedType
            )
        }.toTypedArray()
        showSelectionDialog(R.string.loan_period, items)
    }

    fun showRepaymentPicker() {
        val selectedMethod = LoanRepaymentMethod.valueOf(viewModel.repaymentMethod)
        val items = LoanRepaymentMethod.values().map { m ->
            SelectionItem(
                App.appContext.getString(m.stringId),
                m.name,
                m == selectedMethod
            )
        }.toTypedArray()
        showSelectionDialog(R.string.loan_repayment_method, items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The check is for an explicit false: a null setting leaves the inputs alone. The inputs
        // are cleared before binding so the layout never shows stale values.
        if (settingsVm.keepRecord.value == false) {
            viewModel.resetInputs()
        }
        // Tied to the view lifecycle. LiveData hands an active observer its current value, so
        // persistence is set once here and again on each later change.
        settingsVm.keepRecord.observe(viewLifecycleOwner) { keep ->
            onKeepRecordChanged(keep)
        }

        val binding: CalculatorBinding =
            DataBindingUtil.inflate<CalculatorBinding>(inflater, R.layout.calculator_loan, container, false).also {
                it.setLifecycleOwner(this)
                it.setCalculatorViewModel(calcVm)
                it.setLoanViewModel(viewModel)
                it.setNavigator(this)
                it.setListViewModel(settingsVm)
            }

        return binding.root
    }

    fun onKeepRecordChanged(keepRecord: Boolean){
        viewModel.setPersistent(keepRecord)
    }

    override fun onClearConfirmed() {
        viewModel.resetInputs()
    }

    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.loan_principal -> viewModel.setPrincipal(value)
            R.string.loan_interest_rate -> viewModel.setInterestRate(value)
            // A null titleId or an unknown one is ignored.
            R.string.loan_period, R.string.loan_period_years, R.string.loan_period_months -> viewModel.setPeriod(value)
        }
    }

    /**
     * R.string.loan_period here titles the period-type picker, so it sets the type, while
     * onValueEntered uses the same id for the period amount.
     */
    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            R.string.currency -> viewModel.setCurrencyCode(item.value)
            R.string.loan_period -> viewModel.setPeriodType(item.value)
            R.string.loan_repayment_method -> viewModel.setRepaymentMethod(item.value)
        }
    }
}
