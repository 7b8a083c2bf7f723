/*
 * Runs the radix converter screen, where the user picks source and target units and edits the
 * input value through dialogs. The unit picker lists every RadixUnit constant. The chosen
 * constant's name comes back through onSelectionItem, keyed by the dialog's title id, and updates
 * the fragment-scoped RadixViewModel. onCreateView binds activity-scoped calculator and settings
 * models to the layout and clears stored state when records are not kept.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.DisplayBinding
import app.dialog.RadixDialogFragment
import app.unit.RadixUnit
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.RadixViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.StoreViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem

/**
 * 진수 변환기 화면
 */
class RadixFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, unlike the activity-scoped models obtained in onCreateView.
     */
    private val viewModel: RadixViewModel by viewModels()

    fun showFromUnitPicker() {
        // RadixUnit.valueOf throws unless sourceUnit is exactly a RadixUnit constant name, so the
        // view model must hold enum names, as onSelectionItem supplies.
        showUnitPicker(R.string.from_unit, RadixUnit.valueOf(viewModel.sourceUnit))
    }

    fun showToUnitPicker() {
        showUnitPicker(R.string.to_unit, RadixUnit.valueOf(viewModel.targetUnit))
    }

    /**
     * The title id also serves as the key that onSelectionItem uses to tell which unit the choice
     * applies to.
     */
    private fun showUnitPicker(titleId: Int, current: RadixUnit) {
        val unitList = RadixUnit.values()
        val selectionItemList = ArrayList<SelectionItem>()
        val size = unitList.size
        for (i in 0 until size) {
            selectionItemList.add(
                SelectionItem(
                    App.appContext.getString(unitList[i].stringId),
                    unitList[i].name,
                    unitList[i] == current
                )
            )
        }
        showSelectionDialog(titleId, selectionItemList.toTypedArray())
    }

    fun showRadixDialog() {
        val radixDialogFragment = RadixDialogFragment.newInstance(viewModel.sourceUnit, viewModel.getInputValue())
        // The dialog's result replaces only the input value; the source unit it was opened with is
        // left as it is.
        radixDialogFragment.setResultCallback { result -> viewModel.setInputValue(result) }
        radixDialogFragment.show(parentFragmentManager, "radix_dialog")
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            // item.value is a RadixUnit constant name; titles other than these two are ignored.
            R.string.from_unit -> viewModel.setSourceUnit(item.value)
            R.string.to_unit -> viewModel.setTargetUnit(item.value)
        }

    }

    override fun onClearConfirmed() {
        viewModel.reset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val model: CalculatorViewModel2 by activityViewModels()
        val settings: SettingsViewModel by activityViewModels()
        // Start from a clean state when records are not kept
        if (settings.keepRecord.value == false) {
            viewModel.reset()
        }
        // Only a value of false triggers the reset above, so an unset setting keeps stored state.
        // The observer mirrors the setting into the persistent flag while the view exists, and the
        // cast relies on RadixViewModel being a StoreViewModel.
        settings.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            (viewModel as StoreViewModel).persistent = keepRecord
        }
        val binding = DataBindingUtil.inflate<DisplayBinding>(
            inflater,
            R.layout.calculator_radix,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.textViewModel = model
        binding.formulaViewModel = viewModel
        // The fragment itself is bound so the layout can reach its public show methods.
        binding.outputViewModel = this
        binding.toolbarViewModel = settings
        return binding.root
    }


}
