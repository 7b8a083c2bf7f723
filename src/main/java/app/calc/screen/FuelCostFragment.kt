/*
 * Runs a fuel-cost input screen: three numeric rows (distance, efficiency, price) and four pickers
 * (currency, distance unit, efficiency unit, fuel unit) all write into a fragment-scoped
 * FuelCostViewModel. onCreateView binds the layout to that model, to the activity-scoped
 * CalculatorViewModel2 and SettingsViewModel, and to this fragment itself as the calculator model.
 * Numeric rows open the base class's calculator dialog with titleIds, the current rowValues and
 * summaryValues, and the typed value returns through onValueEntered. Pickers build SelectionItem
 * arrays with the current choice flagged, and the choice returns through onSelectionItem. Both
 * callbacks route on the same title string resources.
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
import app.ui.binding.CalculatorBaseBinding
import app.unit.FuelUnit
import app.unit.LengthUnit
import app.unit.VolumeUnit
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.FuelCostViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import java.util.Currency

class FuelCostFragment : BaseDialogFragment() {
    private val costViewModel: FuelCostViewModel by viewModels()
    /**
     * Array order fixes the row indices: 0 is distance, 1 efficiency and 2 price, matching the
     * show...Option methods and the slots of rowValues and summaryValues.
     */
    private val titleIds = arrayOf(
        R.string.distance_to_travel,
        R.string.fuel_efficiency,
        R.string.fuel_price,
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val _calculatorState = activityViewModels<CalculatorViewModel2>()
        val calculatorState by _calculatorState

        val _recordState = activityViewModels<SettingsViewModel>()
        val recordState: SettingsViewModel by _recordState

        // Only an explicit false clears the stored inputs; a null value leaves them as they were.
        if (recordState.keepRecord.value == false) {
            costViewModel.reset()
        }

        // LiveData also delivers the current value when the view becomes active, so persistent
        // follows the setting from the start and on every later change.
        recordState.keepRecord.observe(viewLifecycleOwner, ::onKeepRecordChanged)

        val binding: CalculatorBaseBinding = DataBindingUtil.inflate(
            inflater, R.layout.calculator_fuel_cost, container, false
        )

        binding.apply {
            // A lifecycle owner is needed for LiveData-backed binding expressions to refresh the
            // views.
            lifecycleOwner = this@FuelCostFragment
            setPresenter(calculatorState)
            setHeaderModel(costViewModel)
            setCalculatorModel(this@FuelCostFragment)
            setViewModel(recordState)
        }

        return binding.root
    }

    private fun onKeepRecordChanged(keepRecord: Boolean) {
        costViewModel.persistent = keepRecord
    }

    /**
     * Slot per row: distance symbol, efficiency symbol, then currency symbol and fuel unit joined
     * by a slash, for example "$" and "L" give "$/L". An unrecognised currency code makes
     * Currency.getInstance throw.
     */
    val summaryValues
        get() = arrayOf(
            costViewModel.getDistanceUnitSymbol(),
            costViewModel.getEfficiencyUnitSymbol(),
            "${Currency.getInstance(costViewModel.getCurrencyCode()).symbol}/${costViewModel.getFuelUnitSymbol()}",
        )

    /**
     * Rebuilt on every read, so each dialog opens with the model's latest values; a title without
     * a branch yields null.
     */
    val rowValues: Array<String?>
        get() = Array(titleIds.size) { index ->
            when (titleIds[index]) {
                R.string.distance_to_travel-> costViewModel.getDistance()
                R.string.fuel_efficiency-> costViewModel.getFuelEfficiency()
                R.string.fuel_price-> costViewModel.getPrice()
                else-> null
            }
        }

    /**
     * The index picks which of the titleIds rows the calculator dialog edits first.
     */
    fun showFirstOption() {
        showCalculatorDialog(titleIds, rowValues, 0, summaryValues)
    }

    fun showSecondOption() {
        showCalculatorDialog(titleIds, rowValues, 1, summaryValues)
    }
    fun showThirdOption() {
        showCalculatorDialog(titleIds, rowValues, 2, summaryValues)
    }

    fun showCurrencyDialog() {
        // The selected flag compares against getCurrencyCode, which is the same code
        // summaryValues uses.
        val currencies = ExchangeRateManager.getOrCreate().getCurrencies()
        val current = costViewModel.getCurrencyCode()
        val items = ArrayList<SelectionItem>()
        currencies.forEach {
            items.add(
                SelectionItem(
                    it.displayName,
                    it.currencyCode,
                    it.currencyCode==current,
                    ref = CurrencyTable.getReference(it.currencyCode)
                ))
        }
        // Only the currency list is sorted; the unit lists keep their declared order.
        showSelectionDialog(R.string.currency, items.toTypedArray(), sort = true)
    }

    fun showDistanceDialog() {
        val items = ArrayList<SelectionItem>()
        // valueOf throws if the stored name is not a LengthUnit constant, and only KILOMETER or
        // MILE can appear flagged.
        val current = LengthUnit.valueOf(costViewModel.getDistanceUnit())
        val units = arrayOf(
            LengthUnit.KILOMETER,
            LengthUnit.MILE,
        )
        units.forEachIndexed { index, length ->
            val symbol = if (length.symbol.isNotEmpty()) " (${length.symbol})" else ""
            items.add(
                SelectionItem(
                    App.appContext.getString(length.labelRes) + symbol,
                    length.name,
                    length==current,
                )
            )
        }
        showSelectionDialog(R.string.distance_to_travel, items.toTypedArray())
    }

    fun showEfficiencyDialog() {
        val items = ArrayList<SelectionItem>()
        val current = FuelUnit.valueOf(costViewModel.getEfficiencyUnit())
        // Every FuelUnit constant is offered, in declaration order, with no symbol suffix.
        val units = FuelUnit.values()
        units.forEachIndexed { index, length ->
            items.add(
                SelectionItem(
                    App.appContext.getString(length.labelRes),
                    length.name,
                    length==current,
                )
            )
        }
        showSelectionDialog(R.string.fuel_efficiency, items.toTypedArray())
    }

    fun showFuelPriceDialog() {
        val items = ArrayList<SelectionItem>()
        val current = VolumeUnit.valueOf(costViewModel.getFuelUnit())
        val units = arrayOf(
            VolumeUnit.LITER,
            VolumeUnit.GALLON_US,
            VolumeUnit.GALLON_UK
        )
        units.forEachIndexed { index, length ->
            val symbol = if (length.symbol.isNotEmpty()) " (${length.symbol})" else ""
            items.add(
                SelectionItem(
                    App.appContext.getString(length.labelRes) + symbol,
                    length.name,
                    length==current,
                )
            )
        }
        showSelectionDialog(R.string.fuel_price, items.toTypedArray())
    }

    /**
     * Clearing resets the whole cost model, not just one row.
     */
    override fun onClearConfirmed() {
        costViewModel.reset()
    }

    /**
     * A null or unmatched titleId is ignored; the raw string goes to the setter unparsed.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.distance_to_travel -> costViewModel.setDistance(value)
            R.string.fuel_efficiency -> costViewModel.setFuelEfficiency(value)
            R.string.fuel_price -> costViewModel.setPrice(value)
        }
    }

    /**
     * item.value is the currency code or enum name put into the SelectionItem by the dialog
     * builders above. The distance and fuel-price titles also label numeric rows; which callback
     * fires tells the two apart.
     */
    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            R.string.currency -> costViewModel.setCurrency(item.value)
            R.string.distance_to_travel -> costViewModel.setDistanceUnit(item.value)
            R.string.fuel_efficiency -> costViewModel.setEfficiencyUnit(item.value)
            R.string.fuel_price -> costViewModel.setFuelUnit(item.value)
        }
    }
}
