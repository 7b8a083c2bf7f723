/*
 * Lets the user add or edit a grade point, made of a name, a grades value and a credits value, in
 * a bottom sheet. newInstance stores the optional existing entry and a modify flag in the
 * arguments, and lazy properties read them back. onCreateView fills the input view model's
 * display, preview and error fields with the name, grades and credits, and the layout binds both
 * that view model and the fragment. Grades and credits are edited through a CalculatorDialog whose
 * result is formatted back into those fields. applyAndDismiss then builds a new GradePoint from
 * them for the registered callback.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.format.ExpressionEvaluator
import app.timezone.DeviceUtils
import app.ui.binding.EditorBinding
import app.viewmodel.InputViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.GradePoint

class GradePointDialogFragment : BaseSheetDialog() {

    companion object {

        /**
         * Both parameters have defaults, so a call with no arguments opens the sheet in add mode
         * with empty fields.
         */
        fun newInstance(point: GradePoint? = null, isModify: Boolean = false): GradePointDialogFragment {
            return GradePointDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("gradePoint", point)
                    putBoolean("modify", isModify)
                }
            }
        }
    }

    private val pointArg: GradePoint? by lazy {
        arguments?.getParcelable<GradePoint>("gradePoint")
    }

    private val modifyArg: Boolean by lazy {
        // Gives false when there is no arguments bundle, and getBoolean also returns false when
        // the key is absent.
        arguments?.getBoolean("modify") ?: false
    }

    var initialized = false
        private set

    private var callback: ValueCallback2<GradePoint>? = null

    private val viewModel: InputViewModel by viewModels()

    private lateinit var binding: EditorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model's input gets the localized title, choosing the modify or add string from
        // the flag.
        if (isModify) {
            val appContext = App.appContext
            val input = appContext.getString(
                R.string.modify_grade_point
            )
            viewModel.setInput(input)
        } else {
            val appContext = App.appContext
            val input = appContext.getString(
                R.string.add_grade_point
            )
            viewModel.setInput(input)
        }

        // With no entry every field starts empty. Otherwise the numbers use toString, so 3.0 shows
        // as "3.0" until the calculator reformats it.
        viewModel.display.value = gradePoint?.name.orEmpty()
        viewModel.preview.value = gradePoint?.grades?.toString() ?: ""
        viewModel.error.value = gradePoint?.credits?.toString() ?: ""

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_grade_point, container, false)
        binding.lifecycleOwner = this@GradePointDialogFragment
        binding.setEditorViewModel(viewModel)
        binding.setEditorModel(this)

        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            hideKeyboardOnFocusLoss(view, hasFocus)
        }

        return binding.root
    }

    /**
     * The keyboard is hidden as the sheet closes.
     */
    override fun onBeforeDismiss() {
        val app = App.appContext

        // Uses the application context to reach the input method service, and hides the keyboard
        // for the edit text's window with no extra flags.
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
    }

    fun dismissDialog() {
        dismiss()
    }

    fun applyAndDismiss() {
        callback?.apply {
            val name = viewModel.display.value ?: ""
            // Text that is null or not parseable as a Double becomes 0.0, so "abc" typed for
            // credits gives credits 0.0 rather than an error.
            val grades = try { viewModel.preview.value?.toDouble() ?: throw Exception() } catch (e: Exception) { 0.0 }
            val credits = try { viewModel.error.value?.toDouble() ?: throw Exception() } catch (e: Exception) { 0.0 }
            val newGradePoint = GradePoint(name, credits, grades)
            // In modify mode the callback fires only when the new GradePoint is not equal to the
            // original, so saving unchanged values reports nothing. Add mode always reports, and
            // with no callback set the sheet still closes.
            if (isModify) {
                if (gradePoint != newGradePoint) {
                    onValue(newGradePoint)
                }
            } else {
                onValue(newGradePoint)
            }
        }
        dismiss()
    }

    val gradePoint: GradePoint? get() = pointArg

    val isModify: Boolean get() = modifyArg

    fun setCallback(callback: ValueCallback2<GradePoint>) {
        this.callback = callback
    }

    private fun hideKeyboardOnFocusLoss(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            DeviceUtils.hideKeyboard(view)
        }
    }

    /**
     * Opens the calculator with both titles and both current values, passing 1 as the third
     * argument. showCreditPicker differs only in passing 0. The chosen value comes back through
     * applyInputValue.
     */
    fun showGradePicker() {
        val titles = intArrayOf(R.string.grades, R.string.credits)
        val values = arrayOf(viewModel.preview.value.orEmpty(), viewModel.error.value.orEmpty())
        val dialog = CalculatorDialog.newInstance(titles, values, 1)
        dialog.setListener { title, value -> applyInputValue(title, value) }
        dialog.show(parentFragmentManager, "calculator_$titles")
    }

    fun showCreditPicker() {
        val titles = intArrayOf(R.string.grades, R.string.credits)
        val values = arrayOf(viewModel.preview.value.orEmpty(), viewModel.error.value.orEmpty())
        val dialog = CalculatorDialog.newInstance(titles, values, 0)
        dialog.setListener { title, value -> applyInputValue(title, value) }
        dialog.show(parentFragmentManager, "calculator_$titles")
    }

    /**
     * Chooses the field by title resource: grades goes to preview, credits goes to error, and any
     * other title, including null, is ignored. A value that does not parse, such as an empty
     * string, clears the field; any other value is reformatted with the evaluator's number format.
     */
    fun applyInputValue(title: Int?, value: String) {
        if (title == R.string.grades) {
            viewModel.preview.value = try {
                ExpressionEvaluator.createNumberFormat().format(value.toDouble())
            } catch (e: Exception) {
                ""
            }
        } else if (title == R.string.credits) {
            viewModel.error.value = try {
                ExpressionEvaluator.createNumberFormat().format(value.toDouble())
            } catch (e: Exception) {
                ""
            }
        }
    }
}
