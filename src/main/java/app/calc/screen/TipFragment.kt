/*
 * Runs a tip calculator screen whose four editable rows (bill, people, tip amount, tip percent)
 * and currency are held in a TipViewModel. Each edit method opens the shared calculator dialog
 * with the full titleIds, rowValues and currencyLabels arrays plus the index of the row to edit.
 * The entered text comes back through onValueEntered, keyed by title id, to the matching view
 * model setter, and currency picks return through onSelectionItem. On view creation the view model
 * is reset unless the settings keep records, and its persistent flag then follows that setting.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.billing.ExchangeRateManager
import app.ui.binding.CalculatorAltBinding
import app.timezone.CurrencyTable
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import app.viewmodel.TipViewModel
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import java.util.Currency

class TipFragment : BaseDialogFragment() {

    val tipViewModel: TipViewModel by viewModels()

    /**
     * Row order sets the indexes the edit methods pass (0 bill, 1 people, 2 tip amount, 3
     * percent), and currencyLabels and rowValues are built to line up with it.
     */
    val titleIds = arrayOf(
        R.string.bill_amount,
        R.string.number_of_people,
        R.string.tip_amount,
        R.string.tip_percent,
    )

    /**
     * Parallel to titleIds, so the bill and tip amount rows get the currency symbol, the people
     * row gets no label and the percent row gets "%".
     */
    val currencyLabels: Array<String>
        get() {
            // Currency.getInstance throws when the stored code is not a valid ISO 4217 code, so
            // every edit dialog depends on the view model holding a valid one.
            val currency = Currency.getInstance(tipViewModel.currencyCodeValue)
            return arrayOf(currency.symbol, "", currency.symbol, "%")
        }

    /**
     * Looks up each title id rather than using its position, so the values stay aligned with
     * titleIds whatever order that array has.
     */
    fun rowValues(): Array<String?> = Array(titleIds.size) { index ->
        when (titleIds[index]) {
            R.string.bill_amount -> tipViewModel.billAmountValue
            R.string.number_of_people -> tipViewModel.personCountValue
            R.string.tip_amount -> tipViewModel.tipAmountValue
            R.string.tip_percent -> tipViewModel.tipPercentValue
            else -> null
        }
    }

    fun editBillAmount() =
        showCalculatorDialog(titleIds, rowValues(), 0, currencyLabels)

    fun editNumberOfPeople() =
        showCalculatorDialog(titleIds, rowValues(), 1, currencyLabels)

    fun editTipAmount() =
        showCalculatorDialog(titleIds, rowValues(), 2, currencyLabels)

    fun editTipPercent() =
        showCalculatorDialog(titleIds, rowValues(), 3, currencyLabels)

    fun showCurrencyPicker() {
        val currencies = ExchangeRateManager.getOrCreate().getCurrencies()
        val currentCode = tipViewModel.currencyCodeValue
        val items = currencies.map { currency ->
            SelectionItem(
                name = currency.displayName,
                value = currency.currencyCode,
                checked = currency.currencyCode == currentCode,
                ref = CurrencyTable.getReference(currency.currencyCode),
            )
        }.toTypedArray()
        showSelectionDialog(R.string.currency, items, showSearch = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val sharedModel: CalculatorViewModel2 by activityViewModels()
        val recordModel: SettingsViewModel by activityViewModels()

        // Only an explicit false resets the values; a null setting leaves the current state alone.
        if (recordModel.keepRecord.value == false) tipViewModel.resetDefaults()
        // Tied to the view lifecycle, so the observer goes away with the view, and persistence
        // tracks the setting until then.
        recordModel.keepRecord.observe(viewLifecycleOwner) {
            tipViewModel.persistent = it
        }

        val binding = DataBindingUtil.inflate<CalculatorAltBinding>(
            inflater,
            R.layout.calculator_tip,
            container,
            false,
        )
        binding.lifecycleOwner = this
        binding.setPresenter(sharedModel)
        binding.setHeaderPresenter(tipViewModel)
        binding.setActionsModel(this)
        binding.setViewModel(recordModel)
        return binding.root
    }

    override fun onClearConfirmed() {
        tipViewModel.resetDefaults()
    }

    /**
     * A null or unrecognised title id is ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.bill_amount -> tipViewModel.setBillAmount(value)
            R.string.number_of_people -> tipViewModel.setPersonCount(value)
            R.string.tip_amount -> tipViewModel.setTipAmount(value)
            R.string.tip_percent -> tipViewModel.setTipPercent(value)
        }
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            R.string.currency -> tipViewModel.setCurrencyCode(item.value)
        }
    }
}
