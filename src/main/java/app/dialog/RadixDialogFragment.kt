/*
 * Shows a calculator sheet locked to one radix, drawing digit buttons outside that radix as
 * disabled, and reports the result back as an uppercase string in that radix. newInstance stores a
 * radix name and a starting value in the arguments. Both are read lazily and applied to
 * CalculatorViewModel when the view is created. Each change of the view model's result text runs
 * updateResult, which reformats viewModel.result for the callback set through setResultCallback.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.binding.ItemBindingBase as DialogRadixCalcBinding
import app.unit.RadixUnit
import app.viewmodel.CalculatorViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R

/**
 * Dialog for radix input. Digit buttons that are not valid in the
 * current radix get a disabled background.
 */
class RadixDialogFragment : BaseSheetDialog() {

    fun closeDialog() { dismiss() }

    private val viewModel: CalculatorViewModel by viewModels()

    private var resultCallback: ValueCallback2<String>? = null

    lateinit var title: String

    /** Radix passed in the arguments, defaults to DECIMAL */
    private val radix: RadixUnit by lazy {
        // A missing bundle or key falls back to DECIMAL; a present value must be a RadixUnit
        // constant name, as newInstance writes it.
        arguments?.getString(KEY_RADIX)?.let { RadixUnit.valueOf(it) } ?: RadixUnit.DECIMAL
    }

    /** Initial value passed in the arguments, empty if absent */
    private val initialValue: String by lazy {
        arguments?.getString(KEY_VALUE) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The radix is set on the view model before the initial value is loaded and before the
        // layout binds to the view model.
        viewModel.notation = radix
        title = App.appContext.getString(R.string.from_unit) + " (${App.appContext.getString(radix.labelRes)})"
        // Pre-load the passed value into the calculator
        if (initialValue.isNotEmpty()) viewModel.setInputString(initialValue)
        val binding = DataBindingUtil.inflate<DialogRadixCalcBinding>(inflater, R.layout.dialog_radix_calc, container, false)
        binding.lifecycleOwner = this
        binding.settingsModel = viewModel
        binding.itemModel = this
        // Tied to the view lifecycle, so results reach the callback only while the view exists.
        viewModel.resultText.observe(viewLifecycleOwner) { onResultChanged(it) }
        return binding.root
    }

    fun setResultCallback(callback: (String) -> Unit) {
        resultCallback = StringCallbackListener(callback)
    }

    /**
     * The text itself is ignored; the reported value is rebuilt from viewModel.result.
     */
    private fun onResultChanged(@Suppress("UNUSED_PARAMETER") text: String) {
        updateResult()
    }

    /** Determine drawable for a digit button (disabled for invalid digits). */
    fun getDigitDrawable(digit: String): Drawable? {
        // BINARY disables 2-7, BINARY and OCTAL disable 8-9, and every radix but HEXADECIMAL
        // disables A-F. For example, OCTAL gives a disabled background for "8" but null, the
        // default look, for "7".
        return when (digit) {
            "0", "1" -> null
            "2", "3", "4", "5", "6", "7" -> if (radix == RadixUnit.BINARY) requireContext().getDrawable(R.drawable.bg_calc_num_button_disabled) else null
            "8", "9" -> when (radix) {
                RadixUnit.BINARY, RadixUnit.OCTAL -> requireContext().getDrawable(R.drawable.bg_calc_num_button_disabled)
                else -> null
            }
            "A", "B", "C", "D", "E", "F" -> when (radix) {
                RadixUnit.HEXADECIMAL -> null
                else -> requireContext().getDrawable(R.drawable.bg_calc_num_button_disabled)
            }
            else -> null
        }
    }

    fun updateResult() {
        resultCallback?.let { callback ->
            val res = viewModel.result
            // A null result reports an empty string. Otherwise the value goes through BigInteger
            // into the radix's base and is uppercased, so 255 in HEXADECIMAL becomes "ff", then
            // "FF", and 5 in BINARY becomes "101".
            val intValue = if (res == null) "" else when (radix) {
                RadixUnit.BINARY -> res.toBigInteger().toString(2)
                RadixUnit.OCTAL -> res.toBigInteger().toString(8)
                RadixUnit.DECIMAL -> res.toBigInteger().toString(10)
                RadixUnit.HEXADECIMAL -> res.toBigInteger().toString(16)
            }.uppercase()
            callback.onValue(intValue)
        }
    }

    private class StringCallbackListener(private val callback: (String) -> Unit) : ValueCallback2<String> {
        override fun onValue(value: String) {
            callback(value)
        }
    }

    companion object RadixFactory {
        private const val KEY_RADIX = "radix"
        private const val KEY_VALUE = "value"
        /**
         * radix must be a RadixUnit constant name, since the dialog looks it up by name when it
         * reads its arguments.
         */
        fun newInstance(radix: String, value: String): RadixDialogFragment {
            return RadixDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_RADIX, radix)
                    putString(KEY_VALUE, value)
                }
            }
        }
    }
}
