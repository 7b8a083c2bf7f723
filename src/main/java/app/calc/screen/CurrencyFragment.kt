/*
 * Runs the currency conversion panel: it binds a fragment-scoped CurrencyViewModel and two
 * activity-scoped models into the layout, and opens dialogs to enter the source amount or pick the
 * source and target currencies. Each dialog takes a string resource as its title. The inherited
 * callbacks get that resource back, and it decides which view model setter receives the result.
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
import app.timezone.CurrencyTable
import app.ui.binding.PanelBinding2
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.CurrencyViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import java.util.Currency

class CurrencyFragment : BaseDialogFragment() {
    val viewModel: CurrencyViewModel by viewModels()

    fun showFromCurrencyDialog() {
        // Currency.getInstance throws IllegalArgumentException if the stored source code is not an
        // ISO 4217 code, so the dialog would not open.
        showSelectionDialog(arrayOf(R.string.from_currency), arrayOf(viewModel.getAmount()),
            symbols = arrayOf(Currency.getInstance(viewModel.getFromCurrency()).symbol))
    }

    fun showFromCurrencyList() {
        val fromCurrency = viewModel.getFromCurrency()
        // Each currency the manager returns becomes one entry, and only the one matching the
        // current source code is marked selected. The pick returns through onSelectionItem under
        // R.string.from_currency.
        val items = ExchangeRateManager.getOrCreate().getCurrencies().map {
            SelectionItem(it.displayName, it.currencyCode,
                it.currencyCode == fromCurrency, ref=
                CurrencyTable.getReference(it.currencyCode))
        }.toTypedArray()

        showItemListDialog(R.string.from_currency,
            items, allowScroll=true)
    }

    fun showToCurrencyList() {
        val toCurrency = viewModel.getToCurrency()
        val items = ExchangeRateManager.getOrCreate().getCurrencies().map {
            SelectionItem(it.displayName, it.currencyCode,
                it.currencyCode == toCurrency, ref=
                    CurrencyTable.getReference(it.currencyCode))
        }.toTypedArray()

        showItemListDialog(R.string.to_currency,
            items, allowScroll=true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mainViewModel: CalculatorViewModel2 by activityViewModels()

        val currencyModel: SettingsViewModel by activityViewModels()

        // Defaults load only when keepRecord is explicitly false. A null value leaves the view
        // model's state untouched.
        if (currencyModel.keepRecord.value == false) {
            viewModel.loadDefaults()
        }

        // LiveData delivers its current value once the view lifecycle starts, so setPersistent
        // also gets the initial setting.
        currencyModel.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }

        val binding = DataBindingUtil.inflate<PanelBinding2>(inflater,
            R.layout.calculator_currency, container,false)

        binding.lifecycleOwner = this
        binding.setInputViewModel(mainViewModel)
        binding.setResultViewModel(viewModel)
        binding.setKeypadActions(this)
        binding.setTaxViewModel(currencyModel)
        return binding.root
    }

    override fun onClearConfirmed() {
        viewModel.loadDefaults()
    }

    override fun onValueEntered(titleRes: Int?, value: String) {
        // Any other title, including null, is ignored.
        when (titleRes) {
            R.string.from_currency -> viewModel.setFromAmount(value)
        }
    }

    override fun onSelectionItem(titleRes: Int, item: SelectionItem) {
        when (titleRes) {
            R.string.from_currency -> viewModel.setFromCurrency(item.value)
            R.string.to_currency -> viewModel.setToCurrency(item.value)
        }
    }
}
