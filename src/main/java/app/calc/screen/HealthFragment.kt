/*
 * Lets the user enter height, weight and age through a calculator dialog and pick gender and the
 * height and weight units through selection dialogs, storing every result in a fragment-scoped
 * HealthViewModel. Each show method reads the current values from the view model and opens a
 * dialog from BaseDialogFragment. The matching override, onValueEntered or onSelectionItem, writes
 * the chosen value back, keyed by the title string id. onCreateView wires the layout to that view
 * model, the activity's CalculatorViewModel2 and SettingsViewModel, and clears the values when
 * keeping records is switched off.
 */
package app.calc.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ItemBindingBase2
import app.unit.LengthUnit
import app.unit.MassUnit
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.HealthViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Gender

class HealthFragment : BaseDialogFragment() {
    private val viewModel: HealthViewModel by viewModels()

    /**
     * Order matters: index 0 is height, 1 weight and 2 age, and buildUnitLabels, getValueTexts and
     * the index passed by each show method all follow it.
     */
    private val titleIds = arrayOf(R.string.height, R.string.weight, R.string.age)
    /**
     * Unit symbols come from the stored unit names parsed with valueOf, so a stored name that is
     * not an enum constant throws; age gets an empty label as it has no unit.
     */
    private fun buildUnitLabels(): Array<String> = arrayOf(
        LengthUnit.valueOf(viewModel.readHeightUnit()).symbol,
        MassUnit.valueOf(viewModel.readWeightUnit()).symbol,
        ""
    )
    /**
     * Looks up each value by title id rather than by position, so the values stay matched to their
     * titles; an id outside the three known ones yields null.
     */
    private fun getValueTexts(): Array<String?> = Array(titleIds.size) { i ->
        when (titleIds[i]) {
            R.string.height -> viewModel.readHeight()
            R.string.weight -> viewModel.readWeight()
            R.string.age -> viewModel.readAge()
            else -> null
        }
    }

    fun showAgeInput() {
        // The third argument is the index in titleIds the dialog starts on: 2 is age here, 0
        // height and 1 weight in the two methods below.
        showCalculatorDialog(titleIds, getValueTexts(), 2, buildUnitLabels())
    }

    fun showHeightInput() {
        showCalculatorDialog(titleIds, getValueTexts(), 0, buildUnitLabels())
    }

    fun showWeightInput() {
        showCalculatorDialog(titleIds, getValueTexts(), 1, buildUnitLabels())
    }

    fun showGenderPicker() {
        val selectedGender = Gender.valueOf(viewModel.readGender())
        // One item per Gender constant in declaration order, with only the stored gender checked;
        // the item value is the constant name, which setGender later receives.
        val genderItems = Gender.values().map { gender ->
            SelectionItem(
                App.appContext.getString(gender.stringId),
                gender.name,
                gender == selectedGender
            )
        }.toTypedArray()
        showSelectionDialog(R.string.gender, genderItems)
    }

    fun showHeightUnitPicker() {
        val selectedUnit = viewModel.readHeightUnit()
        // Units without a label are left out of the list
        val heightItems = arrayOf(LengthUnit.CENTIMETER, LengthUnit.FEET, LengthUnit.INCH)
            .mapNotNull {
                val label = App.appContext.getString(it.labelRes)
                if (label.isNotEmpty()) {
                    // For a unit with label L and symbol S the row reads "L (S)", or just L when S
                    // is empty.
                    SelectionItem(
                        label + (if (it.symbol.isNotEmpty()) " (${it.symbol})" else ""),
                        it.name,
                        it.name == selectedUnit
                    )
                } else null
            }.toTypedArray()
        // The picker reuses R.string.height as its title id; onSelectionItem treats that id as a
        // unit choice while onValueEntered treats it as a height value, so the two callbacks must
        // stay separate.
        showSelectionDialog(R.string.height, heightItems)
    }

    fun showWeightUnitPicker() {
        val selectedUnit = viewModel.readWeightUnit()
        // Units without a label are left out of the list
        val weightItems = arrayOf(MassUnit.KILOGRAM, MassUnit.POUND)
            .mapNotNull {
                val label = App.appContext.getString(it.labelRes)
                if (label.isNotEmpty()) {
                    SelectionItem(
                        label + (if (it.symbol.isNotEmpty()) " (${it.symbol})" else ""),
                        it.name,
                        it.name == selectedUnit
                    )
                } else null
            }.toTypedArray()
        // Same reuse of R.string.weight as a unit-picker title as in showHeightUnitPicker.
        showSelectionDialog(R.string.weight, weightItems)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val sharedViewModel: CalculatorViewModel2 by activityViewModels()
        val recordViewModel: SettingsViewModel by activityViewModels()

        // If "keepRecord" is disabled, reset the values to their defaults.
        if (recordViewModel.keepRecord.value == false) {
            // Only an explicit false resets; a keepRecord with no value yet leaves the stored
            // values alone. The observer below also hands the current value to setPersistent,
            // because LiveData replays its latest value to a new active observer.
            viewModel.resetDefaults()
        }

        // Tell the view model whether to keep its values whenever keepRecord changes.
        recordViewModel.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }

        val binding = DataBindingUtil.inflate<ItemBindingBase2>(
            inflater, R.layout.calculator_health, container, false
        )
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this
        // Each layout variable gets its own source: the shared calculator model as item listener,
        // this screen's view model as title model, the fragment itself as grade item model and the
        // settings model as calculator model.
        binding.setItemListener(sharedViewModel)
        binding.setTitleModel(viewModel)
        binding.setGradeItemModel(this)
        binding.setCalculatorModel(recordViewModel)

        return binding.root
    }

    override fun onClearConfirmed() {
        // Clearing resets every value to its defaults whatever keepRecord says.
        viewModel.resetDefaults()
    }

    override fun onValueEntered(titleId: Int?, value: String) {
        // A null or unknown title id matches no branch, so the entry is dropped.
        when (titleId) {
            R.string.height -> viewModel.setHeight(value)
            R.string.weight -> viewModel.setWeight(value)
            R.string.age -> viewModel.setAge(value)
        }
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // Item values are enum constant names and are passed as they are to the setters.
        when (titleId) {
            R.string.gender -> viewModel.setGender(item.value)
            R.string.height -> viewModel.setHeightUnit(item.value)
            R.string.weight -> viewModel.setWeightUnit(item.value)
        }
    }
}
