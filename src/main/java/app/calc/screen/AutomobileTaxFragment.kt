/*
 * Hosts an automobile tax calculator panel in a dialog, binding the layout to a shared
 * CalculatorViewModel2, a shared SettingsViewModel, this screen's AutomobileTaxViewModel and the
 * fragment itself. The price goes through a value picker and returns via onValueEntered. The
 * automobile type goes through an item picker and returns via onSelectionItem, which stores the
 * enum constant's name so that loadType can be read back with valueOf.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ResultBindingBase
import app.viewmodel.AutomobileTaxViewModel
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Automobile

class AutomobileTaxFragment : BaseDialogFragment() {
    private val viewModel: AutomobileTaxViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val vm: CalculatorViewModel2 by activityViewModels()
        val tabViewModel: SettingsViewModel by activityViewModels()
        // Resets only on an explicit false; a keepRecord with no value yet leaves stored values in
        // place.
        if (tabViewModel.keepRecord.value == false) {
            viewModel.resetValues()
        }
        tabViewModel.keepRecord.observe(viewLifecycleOwner) { keepRecord ->
            viewModel.setPersistent(keepRecord)
        }

        val binding = DataBindingUtil.inflate<ResultBindingBase>(
            inflater, R.layout.calculator_automobile_tax, container, false
        )
        binding.lifecycleOwner = this
        binding.setCommonModel(vm)
        binding.setTextModel(viewModel)
        binding.setResultModel(this)
        binding.setAllowanceModel(tabViewModel)
        return binding.root
    }

    override fun onValueEntered(titleId: Int?, value: String) {
        // Only the price title is handled; any other id is dropped.
        if (titleId == R.string.automobile_price) {
            viewModel.savePrice(value)
        }
    }

    override fun onClearConfirmed() {
        viewModel.resetValues()
    }

    fun showPriceInput() {
        showValuePicker(arrayOf(R.string.automobile_price), arrayOf<String?>(viewModel.loadPrice()))
    }

    fun showAutomobileTypes() {
        val types = Automobile.values()
        val items = ArrayList<SelectionItem>()
        // valueOf throws IllegalArgumentException if the stored string is not exactly the name of
        // an Automobile constant.
        val selectedType = Automobile.valueOf(viewModel.loadType())
        for (type in types) {
            // Each item shows the localized label and carries the constant's name as its value.
            // Only the stored type is marked: if the stored name matches the second constant, only
            // the second item is selected.
            items.add(
                SelectionItem(
                    App.appContext.getString(type.stringId), type.name, type == selectedType
                )
            )
        }
        showItemPicker(R.string.automobile_type, items.toTypedArray())
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        if (titleId == R.string.automobile_type) {
            viewModel.saveType(item.value)
        }
    }
}
