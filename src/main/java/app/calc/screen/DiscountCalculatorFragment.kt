package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.BaseDateRangeBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.DiscountViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.R

/**
 * Discount screen: original price, added tax and discount percent are entered through one
 * calculator dialog; DiscountViewModel shows the price with tax, the discount and the final price.
 */
class DiscountCalculatorFragment : BaseDialogFragment() {

    private val viewModel: DiscountViewModel by viewModels()

    // Editable fields in dialog order: original price, added tax, discount percent
    private val titleIds = arrayOf(
        R.string.discount_original_price,
        R.string.discount_added_tax,
        R.string.discount_percent,
    )

    /**
     * Values and suffixes line up with titleIds by index.
     */
    private fun getValues() = arrayOf(viewModel.getPrice(), viewModel.getTaxRate(), viewModel.getDiscountPercent())

    private fun getSuffixes() = arrayOf("", "%", "%")

    fun showOriginalPriceDialog() = showCalculatorDialog(titleIds, getValues(), 0, getSuffixes())

    fun showAddedTaxDialog() = showCalculatorDialog(titleIds, getValues(), 1, getSuffixes())

    fun showDiscountPercentDialog() = showCalculatorDialog(titleIds, getValues(), 2, getSuffixes())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val calculator: CalculatorViewModel2 by activityViewModels()
        val settingsViewModel: SettingsViewModel by activityViewModels()

        // Only an explicit false clears the inputs; a null setting keeps them.
        if (settingsViewModel.keepRecord.value == false) {
            viewModel.clear()
        }
        settingsViewModel.keepRecord.observe(viewLifecycleOwner) {
            viewModel.setPersistent(it)
        }

        val binding = DataBindingUtil.inflate<BaseDateRangeBinding>(
            inflater, R.layout.calculator_discount, container, false
        )
        binding.lifecycleOwner = this
        binding.setActionHandler(calculator)
        binding.setRangeViewModel(viewModel)
        binding.setDDayModel(this)
        binding.setDateViewModel(settingsViewModel)
        return binding.root
    }

    override fun onClearConfirmed() {
        viewModel.clear()
    }

    /**
     * A null or unrecognised title id changes nothing.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.discount_original_price -> viewModel.setPrice(value)
            R.string.discount_added_tax -> viewModel.setTaxRate(value)
            R.string.discount_percent -> viewModel.setDiscountPercent(value)
        }
    }
}
