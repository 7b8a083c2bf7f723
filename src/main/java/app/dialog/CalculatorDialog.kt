/*
 * Bottom-sheet calculator that edits a list of values, each titled by a string resource id, and
 * moves through them with next and previous. onCreate reads the newInstance arguments into
 * titleIds, values and index. refreshDisplay loads values[index] into the view model, and
 * publishValue writes the view model's result back to that slot. Each change in the result text
 * publishes with notification, so the listener receives the title id and the value.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.SheetBinding
import app.viewmodel.CalculatorViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R

/**
 * Dialog that embeds a calculator with binding to the ViewModel.
 */
class CalculatorDialog : BaseSheetDialog() {

    /**
     * Null when no title ids were passed; next and previous then do nothing and the display text
     * is empty.
     */
    private var titleIds: IntArray? = null

    /**
     * Assigned in onCreate, so it is set before refreshDisplay or publishValue run; a slot becomes
     * null when it is saved while there is no result.
     */
    private lateinit var values: Array<String?>
    private var index: Int = 0

    private var listener: IntStringCallback? = null
    private val descriptionsProvider by lazy { arguments?.getStringArray(ARG_DESCRIPTIONS) }
    val descriptions: Array<String>? get() = descriptionsProvider
    val viewModel: CalculatorViewModel by viewModels()
    val sharedViewModel: SettingsViewModel by activityViewModels()

    val displayText = MutableLiveData<String>()

    fun next() {
        titleIds?.let {
            // Saves the current entry before moving, so switching entries keeps the edit.
            publishValue(false)
            // Wraps forward: with 3 titles, index 2 goes to 0.
            index = if (index + 1 >= it.size) 0 else index + 1
            refreshDisplay()
        }
    }
    fun previous() {
        titleIds?.let {
            publishValue(false)
            // Wraps backward: with 3 titles, index 0 goes to 2.
            index = if (index - 1 < 0) it.size - 1 else index - 1
            refreshDisplay()
        }
    }
    fun publishValue(notifyEvaluated: Boolean) {
        val value = viewModel.result?.toPlainString()
        // With no values there is no slot to store into, but the listener can still be notified.
        if (values.isNotEmpty()) {
            values[index] = value
        }
        if (notifyEvaluated) {
            // Null when titleIds is null, and that null is passed to the listener.
            val id = titleIds?.get(index)
            // A null result is reported as "" only when the calculator is empty; a null result
            // with input present sends nothing.
            if (value == null) {
                if (viewModel.isEmpty()) {
                    listener?.onResult(id, "")
                }
            } else {
                listener?.onResult(id, value)
            }
        }
    }
    fun refreshDisplay() {
        displayText.value = titleIds?.let {
            // A non-empty description is added in parentheses, so a title "Tax" with description
            // "VAT" reads "Tax (VAT)".
            val hasDesc = descriptions?.get(index)?.isNotEmpty()
            val description = if (hasDesc == true) {
                "(${descriptions?.get(index)})"
            } else {
                ""
            }
            "${App.app.getString(it[index])} $description"
        } ?: ""
        // Restores the stored value for this index into the calculator, or clears it when the slot
        // is null or there are no values.
        if (values.isNotEmpty()) {
            var hasValueInDb = false
            values[index]?.let {
                viewModel.setInputString(it)
                hasValueInDb = true
            }
            if (!hasValueInDb) {
                viewModel.clearAll()
            }
        } else {
            viewModel.clearAll()
        }
    }
    fun setListener(callback: (Int?, String) -> Unit) {
        // Wraps the Kotlin lambda in an IntStringCallback so publishValue can call it.
        listener = object : IntStringCallback {
            override fun onResult(integer: Int?, value: String) {
                callback(integer, value)
            }
        }
    }
    fun applyAndDismiss() {
        // Saves without notifying, then increments the shared launch count before closing.
        publishValue(false)
        sharedViewModel.incrementLaunchCount()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleIds = arguments?.getIntArray(ARG_TITLE_IDS)
        values = arguments?.getStringArray(ARG_VALUES) ?: emptyArray()
        // getInt returns 0 when the key is absent.
        index = arguments?.getInt(ARG_INDEX) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fun singleCalc(): View = DataBindingUtil.inflate<ItemHeaderBinding>(
            inflater,
            R.layout.dialog_general_calc,
            container,
            false
        ).apply {
            lifecycleOwner = this@CalculatorDialog
            setSummaryModel(this@CalculatorDialog.viewModel)
            setItemModel(this@CalculatorDialog)
        }.root

        fun multiCalc(): View = DataBindingUtil.inflate<SheetBinding>(
            inflater,
            R.layout.dialog_simple_calc,
            container,
            false
        ).apply {
            lifecycleOwner = this@CalculatorDialog
            setDetailPresenter(this@CalculatorDialog.viewModel)
            setSheetModel(this@CalculatorDialog)
        }.root

        // Runs before inflation so displayText and the view model already hold the current entry
        // when the binding attaches.
        refreshDisplay()
        // Two or more values use the multi-value layout; zero or one value uses the single layout.
        val root = if (values.isNotEmpty() && values.size != 1) {
            multiCalc()
        } else {
            singleCalc()
        }
        // Observed with the view lifecycle; the emitted text itself is ignored, and publishValue
        // reads the result again.
        viewModel.resultText.observe(viewLifecycleOwner) { value ->
            onValueChanged(value)
        }
        return root
    }

    private fun onValueChanged(value: String?) {
        publishValue(true)
    }

    companion object FACTORY {
        private const val ARG_TITLE_IDS = "titleIds"
        private const val ARG_VALUES = "values"
        private const val ARG_INDEX = "index"
        private const val ARG_DESCRIPTIONS = "desc"

        /**
         * descriptions is indexed in step with titleIds, so each position gets its own
         * description.
         */
        fun newInstance(
            titleIds: IntArray?,
            values: Array<String>,
            index: Int = 0,
            descriptions: Array<String>? = null
        ): CalculatorDialog {
            return CalculatorDialog().apply {
                arguments = Bundle().apply {
                    putIntArray(ARG_TITLE_IDS, titleIds)
                    putStringArray(ARG_VALUES, values)
                    putInt(ARG_INDEX, index)
                    putStringArray(ARG_DESCRIPTIONS, descriptions)
                }
            }
        }
    }
}
