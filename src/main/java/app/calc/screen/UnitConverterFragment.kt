package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.calc.core.binding.CalculatorUnitBinding
import app.calc.core.viewmodel.CalculatorViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.UnitViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem

class UnitConverterFragment : BaseDialogFragment() {

    val converterViewModel: UnitViewModel by viewModels()

    fun showUnitTypeSelector() {
        // This dialog has a single row, so titleIds, values and labels each hold exactly one
        // entry, with the unit name shown as its label.
        showCalculatorDialog(
            titleIds = arrayOf(R.string.from_unit),
            values = arrayOf(converterViewModel.fromValue),
            currencyLabels = arrayOf(converterViewModel.typeUnitName),
        )
    }

    fun showFromUnitList() = showUnitList(R.string.from_unit, converterViewModel.fromUnit)

    fun showToUnitList() = showUnitList(R.string.to_unit, converterViewModel.toUnit)

    fun showCategoryList() {
        val types = converterViewModel.typeNames
        val currentType = converterViewModel.type
        val items = types.indices.map { index ->
            val typeName = types[index]
            SelectionItem(
                label = converterViewModel.lookupTypeTitle(typeName),
                value = typeName,
                selected = typeName == currentType,
            )
        }.toTypedArray()
        showSelectionDialog(R.string.category_of_converter, items)
    }

    fun showUnitList(titleId: Int, currentUnit: String) {
        // Units are read for the current type, so after a category change the lists follow the new
        // type.
        val units = converterViewModel.getUnitsOfType(converterViewModel.type)
        // Units without a label are skipped; the symbol is appended when it differs from the label.
        val items = units.indices.mapNotNull { index ->
            App.appContext.getString(units[index].stringId)
                .takeIf { it.isNotEmpty() }
                ?.let { label ->
                    val symbol = units[index].symbol
                    // A label "Meter" with symbol "m" becomes "Meter (m)". An empty symbol, or one
                    // equal to the label, adds nothing.
                    val suffix = if (symbol.isNotEmpty() && symbol != label) {
                        " ($symbol)"
                    } else {
                        ""
                    }
                    // The unit name is the stored value and is matched against currentUnit to mark
                    // the selection.
                    SelectionItem(
                        label = label + suffix,
                        value = units[index].name,
                        selected = units[index].name == currentUnit,
                    )
                }
        }.toTypedArray()
        showSelectionDialog(titleId, items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val sharedModel: CalculatorViewModel by activityViewModels()
        val recordModel: SettingsViewModel by activityViewModels()

        // A null keepRecord is not false, so the converter resets only when keeping records is
        // explicitly off. The observer below then updates persistent while the view lives.
        if (recordModel.keepRecord.value == false) converterViewModel.reset()
        recordModel.keepRecord.observe(viewLifecycleOwner) {
            converterViewModel.persistent = it
        }

        val binding = DataBindingUtil.inflate<CalculatorUnitBinding>(
            inflater,
            R.layout.calculator_unit,
            container,
            false,
        )
        binding.lifecycleOwner = this
        binding.tipModel = sharedModel
        binding.itemModel = converterViewModel
        binding.listModel = this
        binding.resultModel = recordModel
        return binding.root
    }

    override fun onClearConfirmed() {
        converterViewModel.reset()
    }

    /**
     * Only the from value is typed in; other titles are ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.from_unit -> converterViewModel.setFromValue(value)
        }
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            // The category is assigned as a property, while units go through setters.
            R.string.category_of_converter -> converterViewModel.type = item.value
            R.string.from_unit -> converterViewModel.setFromUnit(item.value)
            R.string.to_unit -> converterViewModel.setToUnit(item.value)
        }
    }
}
