/*
 * Lets the user enter price and quantity pairs for four items, A to D, edits each value through a
 * shared input dialog, and stores them through UnitPriceViewModel. onCreateView binds the layout
 * to this fragment, its own view model and two activity-scoped models. Each showXDialog call
 * reloads the prices, flattens them into eight strings in titleIds order and opens the dialog at
 * one row. onValueEntered maps the returned title id back to the named item, updates that field
 * and saves the whole array.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.zensatia.calculator.R
import com.zensatia.calculator.model.UnitPrice

import app.ui.binding.ConverterBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import app.viewmodel.UnitPriceViewModel

class UnitPriceFragment : BaseDialogFragment() {

    /**
     * Both helpers only read Lazy.value, so each activity-scoped view model is created on the
     * first call and then reused for that activity.
     */
    companion object {
        fun getSharedModel(viewModel: Lazy<CalculatorViewModel2>) = viewModel.value
        fun getPriceModel(viewModel: Lazy<SettingsViewModel>) = viewModel.value
    }

    private val viewModel by viewModels<UnitPriceViewModel>()

    /**
     * Row order for the input dialog: even indexes are prices and odd indexes are quantities,
     * starting with item A. getRowValues and the indexes in the showXDialog methods depend on this
     * order.
     */
    private val titleIds = arrayOf(
        R.string.a_price, R.string.a_quantity,
        R.string.b_price, R.string.b_quantity,
        R.string.c_price, R.string.c_quantity,
        R.string.d_price, R.string.d_quantity
    )

    /**
     * Linear scan that returns the first entry whose name matches exactly. It returns null when
     * nothing matches, which makes the caller's safe-call assignment do nothing.
     */
    private fun findUnitPrice(prices: Array<UnitPrice>, name: String): UnitPrice? {
        prices.forEach {
            if (it.name == name)
                return it;
        }
        return null
    }

    /**
     * Builds values parallel to titleIds, so index 3 holds prices[1].quantity. loadPrices must
     * return at least four entries, or the indexing throws.
     */
    private fun getRowValues(): Array<String?> {
        val list = arrayOfNulls<String>(titleIds.size)
        val prices = viewModel.loadPrices()
        titleIds.forEachIndexed { index, it ->
            list[index] = when (it) {
                R.string.a_price -> prices[0].price
                R.string.a_quantity -> prices[0].quantity
                R.string.b_price -> prices[1].price
                R.string.b_quantity -> prices[1].quantity
                R.string.c_price -> prices[2].price
                R.string.c_quantity -> prices[2].quantity
                R.string.d_price -> prices[3].price
                R.string.d_quantity -> prices[3].quantity
                else -> null
            }
        }
        return list
    }

    /**
     * Each showXDialog passes a fresh snapshot of values and the index of its own row in titleIds.
     * For example, showBQuantityDialog passes 3, the place of R.string.b_quantity.
     */
    fun showAPriceDialog() = showInputDialog(
        titleIds, getRowValues(), 0
    )

    fun showAQuantityDialog() = showInputDialog(
        titleIds, getRowValues(), 1
    )

    fun showBPriceDialog() = showInputDialog(
        titleIds, getRowValues(), 2
    )

    fun showBQuantityDialog() = showInputDialog(
        titleIds, getRowValues(), 3
    )

    fun showCPriceDialog() = showInputDialog(
        titleIds, getRowValues(), 4
    )

    fun showCQuantityDialog() = showInputDialog(
        titleIds, getRowValues(), 5
    )

    fun showDPriceDialog() = showInputDialog(
        titleIds, getRowValues(), 6
    )

    fun showDQuantityDialog() = showInputDialog(
        titleIds, getRowValues(), 7
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val model = viewModels<CalculatorViewModel2>({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })
        val priceModel = viewModels<SettingsViewModel>({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

        // 若不保留紀錄，建立畫面時即清空紀錄
        if (getPriceModel(priceModel).keepRecord.value == false) {
            // Only an explicit false clears the prices; a null keepRecord value leaves them as
            // stored.
            viewModel.resetPrices()
        }
        // Each value the flag delivers while the view exists is forwarded to setPersistent.
        getPriceModel(priceModel).keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }
        val binding = DataBindingUtil.inflate<ConverterBinding>(
            inflater,
            R.layout.calculator_unit_price, container, false
        )
        binding.lifecycleOwner = this
        binding.setUnitPicker(getSharedModel(model))
        binding.setConverterPicker(viewModel)
        binding.setConverterViewModel(this)
        binding.setUnitViewModel(getPriceModel(priceModel))
        return binding.root
    }

    override fun onClearConfirmed() {
        viewModel.resetPrices()
    }

    /**
     * Base-dialog hook that edits the matching field of the loaded array in place and then saves
     * the whole array. An unknown titleId or a missing name still saves the prices unchanged.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        val prices = viewModel.loadPrices()
        when (titleId) {
            R.string.a_price -> findUnitPrice(prices, "A")?.price = value
            R.string.a_quantity -> findUnitPrice(prices, "A")?.quantity = value
            R.string.b_price -> findUnitPrice(prices, "B")?.price = value
            R.string.b_quantity -> findUnitPrice(prices, "B")?.quantity = value
            R.string.c_price -> findUnitPrice(prices, "C")?.price = value
            R.string.c_quantity -> findUnitPrice(prices, "C")?.quantity = value
            R.string.d_price -> findUnitPrice(prices, "D")?.price = value
            R.string.d_quantity -> findUnitPrice(prices, "D")?.quantity = value
        }
        viewModel.savePrices(prices)
    }
}
