/*
 * Runs the sales tax screen, which has two inputs: the final price and the tax rate. Each input is
 * identified by its string resource id. The picker methods open the calculator dialog with the
 * current values, their suffixes and the slot to edit. onValueEntered sends the typed value back
 * to SalesTaxViewModel by that same id. The activity-wide keepRecord setting decides whether
 * values are reset when the view is created and whether they are kept afterwards.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.BaseLayoutBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SalesTaxViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.R

class SalesTaxFragment : BaseDialogFragment() {

    private val viewModel: SalesTaxViewModel by viewModels()

    /**
     * The order sets each slot's index: 0 is the price and 1 is the tax rate. getTitles and
     * getSuffixes must keep this same order.
     */
    private val titleIds = arrayOf(
        R.string.final_price,
        R.string.value_added_tax_rate,
    )


    /**
     * Builds an array parallel to titleIds by asking the view model for each id's current value;
     * an unknown id yields null.
     */
    fun getTitles() = Array(titleIds.size) {
        when(titleIds[it]) {
            R.string.final_price -> viewModel.getPrice()
            R.string.value_added_tax_rate -> viewModel.getTaxRate()
            else -> null
        }
    }

    fun showFirstOptionPicker() {
        showCalculatorDialog(
            titleIds = titleIds,
            values = getTitles(),
            valueIndex = 0,
            suffixes = getSuffixes()
        )
    }

    fun showSecondOptionPicker() {
        showCalculatorDialog(
            titleIds = titleIds,
            values = getTitles(),
            valueIndex = 1,
            suffixes = getSuffixes()
        )
    }

    /**
     * Parallel to titleIds: the price has no suffix and the rate shows "%".
     */
    private fun getSuffixes(): Array<String> {
        return arrayOf(
            "",
            "%",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val calculator: CalculatorViewModel2 by activityViewModels()
        val settingsViewModel: SettingsViewModel by activityViewModels()

        // Compared with false so that a null (unset) keepRecord does not wipe the values; only an
        // explicit false resets them.
        if (settingsViewModel.keepRecord.value == false) {
            viewModel.reset()
        }
        // Bound to the view lifecycle, so the persistence flag follows the setting only while the
        // view exists.
        settingsViewModel.keepRecord.observe(viewLifecycleOwner) {
            viewModel.setPersistent(it)
        }

        val binding = DataBindingUtil.inflate<BaseLayoutBinding>(
            inflater, R.layout.calculator_sales_tax, container, false
        )
        binding.lifecycleOwner = this
        binding.setCallbacks(calculator)
        binding.setUnitCallbacks(viewModel)
        binding.setPresenter(this)
        binding.setViewModel(settingsViewModel)
        return binding.root
    }

    override fun onClearConfirmed() {
        viewModel.reset()
    }

    /**
     * A null or unrecognised titleId matches no branch and is ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.final_price -> viewModel.setPrice(value)
            R.string.value_added_tax_rate -> viewModel.setTaxRate(value)
        }
    }
}
