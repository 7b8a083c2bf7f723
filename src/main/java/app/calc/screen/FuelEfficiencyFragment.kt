/*
 * Runs a fuel-efficiency input screen with two numeric rows (mileage and refuelled amount) and
 * three pickers (distance unit, volume unit and result unit) backed by a fragment-scoped
 * FuelEfficiencyViewModel. onCreateView resets that model when the activity-scoped
 * SettingsViewModel reports keepRecord as false, and ties its persistent flag to later changes. It
 * then binds the layout to the efficiency model, CalculatorViewModel2, the settings model and this
 * fragment. Numeric edits flow through the base calculator dialog into onValueEntered. Picker
 * choices flow through onSelectionItem, both keyed by title string resources.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.TipBindingBase
import app.unit.LengthUnit
import app.unit.VolumeUnit
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.FuelEfficiencyViewModel
import app.viewmodel.SettingsViewModel
import app.unit.FuelUnit
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem

class FuelEfficiencyFragment : BaseDialogFragment() {
    private val efficiencyViewModel: FuelEfficiencyViewModel by viewModels()
    /**
     * Index 0 is mileage and 1 is the refuelled amount, matching showFirstOption, showSecondOption
     * and the summary and row slots.
     */
    private val titleIds = arrayOf(
        R.string.mileage,
        R.string.the_amount_of_refueled_gasoline,
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val _calculatorState = activityViewModels<CalculatorViewModel2>()
        val calculatorState by _calculatorState

        val _recordState = activityViewModels<SettingsViewModel>()
        val recordState: SettingsViewModel by _recordState

        // Only an explicit false clears the inputs; a null value leaves them in place.
        if (recordState.keepRecord.value == false) {
            efficiencyViewModel.reset()
        }

        // Also fires with the current value once the view is active, so persistent matches the
        // setting from the start.
        recordState.keepRecord.observe(viewLifecycleOwner, ::onKeepRecordChanged)

        val binding: TipBindingBase = DataBindingUtil.inflate(
            inflater, R.layout.calculator_fuel_efficiency, container, false
        )
        // lifecycleOwner lets LiveData-backed binding expressions update the views.
        binding.apply {
            lifecycleOwner = this@FuelEfficiencyFragment
            setTipModel(calculatorState)
            setDetailModel(efficiencyViewModel)
            setCalculatorModel(this@FuelEfficiencyFragment)
            setResultModel(recordState)

        }

        return binding.root
    }

    private fun onKeepRecordChanged(keepRecord: Boolean) {
        efficiencyViewModel.persistent = keepRecord
    }

    /**
     * One unit symbol per row, in titleIds order: distance then fuel volume.
     */
    val summaryValues
        get() = arrayOf(
            efficiencyViewModel.getDistanceUnitSymbol(),
            efficiencyViewModel.getFuelUnitSymbol(),
        )

    /**
     * Recomputed on each read so the dialog always shows the model's latest values; an unmatched
     * title gives null.
     */
    val rowValues: Array<String?>
        get() = Array(titleIds.size) { index ->
            when (titleIds[index]) {
                R.string.mileage-> efficiencyViewModel.getDistance()
                R.string.the_amount_of_refueled_gasoline-> efficiencyViewModel.getFuelAmount()
                else-> null
            }
        }

    fun showFirstOption() {
        showCalculatorDialog(titleIds, rowValues, 0, summaryValues)
    }

    fun showSecondOption() {
        showCalculatorDialog(titleIds, rowValues, 1, summaryValues)
    }

    /**
     * Lists MILE before KILOMETER; valueOf throws if the stored unit name is not a LengthUnit
     * constant.
     */
    fun showMileageDialog() {
        val items = ArrayList<SelectionItem>()
        val current = LengthUnit.valueOf(efficiencyViewModel.getDistanceUnit())
        val units = arrayOf(
            LengthUnit.MILE,
            LengthUnit.KILOMETER,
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
        showSelectionDialog(R.string.mileage, items.toTypedArray())
    }
    /**
     * Offers three volume units; an empty symbol drops the " (symbol)" suffix from the label.
     */
    fun showVolumeDialog() {
        val items = ArrayList<SelectionItem>()
        val current = VolumeUnit.valueOf(efficiencyViewModel.getFuelUnit())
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
        showSelectionDialog(R.string.the_amount_of_refueled_gasoline, items.toTypedArray())
    }

    /**
     * Lists every FuelUnit in declaration order; the R.string.unit title is what onSelectionItem
     * routes to setPriceUnit.
     */
    fun showEfficiencyUnitDialog() {
        val items = ArrayList<SelectionItem>()
        val current = FuelUnit.valueOf(efficiencyViewModel.getEfficiencyUnit())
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
        showSelectionDialog(R.string.unit, items.toTypedArray())
    }


    /**
     * Clears all inputs of the efficiency model.
     */
    override fun onClearConfirmed() {
        efficiencyViewModel.reset()
    }

    /**
     * Null or unknown titles are ignored; the raw text is handed on unparsed.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.mileage-> efficiencyViewModel.setMileage(value)
            R.string.the_amount_of_refueled_gasoline-> efficiencyViewModel.setAmount(value)
        }
    }

    /**
     * item.value carries the enum name set by the picker builders; mileage and the
     * refuelled-amount title also label numeric rows, and which callback fires tells them apart.
     */
    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            R.string.mileage-> efficiencyViewModel.setDistanceUnit(item.value)
            R.string.the_amount_of_refueled_gasoline-> efficiencyViewModel.setFuelUnit(item.value)
            R.string.unit-> efficiencyViewModel.setPriceUnit(item.value)
        }
    }
}
