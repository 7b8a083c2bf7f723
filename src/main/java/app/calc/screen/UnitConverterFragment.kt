/*
 * Runs a unit converter screen backed by a UnitViewModel: the user picks a category, a from unit
 * and a to unit from selection dialogs and types an input value in the calculator dialog. Each
 * dialog is tagged with a string resource id, and onSelectionItem and onValueEntered use that id
 * to route the result to the matching view model setter. Unit lists are built from the units of
 * the view model's current type, so they change with the category. On view creation the view model
 * is reset unless the settings keep records, and its persistent flag follows that setting.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ResultBindingBase2 as CalculatorUnitBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import app.viewmodel.UnitViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem

class UnitConverterFragment : BaseDialogFragment() {

    val converterViewModel: UnitViewModel by viewModels()

    /**
     * Opens the calculator dialog with a single row titled from_unit, showing inputValue and
     * labelled with typeUnitName; the entered text comes back through onValueEntered under that
     * title.
     */
    fun showUnitTypeSelector() {
        showCalculatorDialog(
            titleIds = arrayOf(R.string.from_unit),
            values = arrayOf(converterViewModel.inputValue),
            currencyLabels = arrayOf(converterViewModel.typeUnitName),
        )
    }

    /**
     * The title id passed here is what lets onSelectionItem tell a from pick from a to pick, and
     * the current unit decides which entry is checked.
     */
    fun showFromUnitList() = showUnitList(R.string.from_unit, converterViewModel.fromUnit)

    fun showToUnitList() = showUnitList(R.string.to_unit, converterViewModel.toUnit)

    fun showCategoryList() {
        val types = converterViewModel.getTypeNames()
        val currentType = converterViewModel.type
        // Each type name is both the returned value and the key for its displayed title, and the
        // entry equal to the current type is checked.
        val items = types.indices.map { index ->
            val typeName = types[index]
            SelectionItem(
                name = converterViewModel.lookupTypeTitle(typeName),
                value = typeName,
                checked = typeName == currentType,
            )
        }.toTypedArray()
        showSelectionDialog(R.string.category_of_converter, items)
    }

    fun showUnitList(titleId: Int, currentUnit: String) {
        val units = converterViewModel.getUnitsOfType(converterViewModel.type)
        // Units without a label are skipped; the symbol is appended when it differs from the label.
        val items = units.indices.mapNotNull { index ->
            App.appContext.getString(units[index].labelRes)
                .takeIf { it.isNotEmpty() }
                ?.let { label ->
                    val symbol = units[index].symbol
                    // For example, label "Meter" with symbol "m" gives "Meter (m)", while an empty
                    // symbol or one equal to the label leaves just the label.
                    val suffix = if (symbol.isNotEmpty() && symbol != label) {
                        " ($symbol)"
                    } else {
                        ""
                    }
                    // The unit's name, not its label, is returned as the value and compared with
                    // currentUnit.
                    SelectionItem(
                        name = label + suffix,
                        value = units[index].name,
                        checked = units[index].name == currentUnit,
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
        val sharedModel: CalculatorViewModel2 by activityViewModels()
        val recordModel: SettingsViewModel by activityViewModels()

        // Only an explicit false resets the converter; a null setting leaves its state alone.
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
     * Only the input value row is handled; any other or null title id is ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.from_unit -> converterViewModel.setInputValue(value)
        }
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            // The category and the units all go through the view model's setters.
            R.string.category_of_converter -> converterViewModel.setType(item.value)
            R.string.from_unit -> converterViewModel.setFromUnit(item.value)
            R.string.to_unit -> converterViewModel.setToUnit(item.value)
        }
    }
}
