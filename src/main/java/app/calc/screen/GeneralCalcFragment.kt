/*
 * Binds a calculator layout to three view models and to the fragment itself, and handles clearing,
 * copying, sharing, history and submitting. showOptionsDialog builds the current expression with
 * its result and attaches that text to each COPY and SHARE menu item. It opens the menu with title
 * id -1, and the chosen item comes back through onSelectionItem. That method passes the attached
 * text through buildShareText before putting it on the clipboard or into a send intent.
 */
package app.calc.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ConverterPanelBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.GeneralCalculatorViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Options
import java.util.ArrayList

class GeneralCalcFragment : BaseDialogFragment() {

    companion object

    private val mainViewModel: GeneralCalculatorViewModel by viewModels()
    private val sharedViewModel: SettingsViewModel by activityViewModels()

    /**
     * Appends the text, a blank line, the app name (only while attached to a context), then a
     * newline and a fixed link; when detached, the name is skipped but the link is still added.
     */
    private fun buildShareText(text: String): String {
        val sb = StringBuilder()
        sb.append(text).append("\n\n")
        context?.let {
            sb.append(it.getString(R.string.app_name))
        }

        sb.append("\n").append("https://app-link.example/play")

        return sb.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Activity-scoped, so this instance is shared with other fragments of the same activity,
        // unlike mainViewModel, which belongs to this fragment alone.
        val calculatorViewModel: CalculatorViewModel2 by activityViewModels()

        val binding: ConverterPanelBinding = DataBindingUtil.inflate(inflater, R.layout.calculator_general, container, false)
        // Lets the binding observe LiveData in the layout only while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this

        binding.setUnitPicker(calculatorViewModel)
        binding.setConverterPicker(mainViewModel)
        // The fragment itself is bound, so the layout can reach its public methods.
        binding.setConverterViewModel(this)
        binding.setUnitViewModel(sharedViewModel)

        return binding.root
    }

    override fun onClearConfirmed() {
        mainViewModel.reset()
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // -1 identifies the options menu opened by showOptionsDialog
        if (titleId == -1) {
            // The cast assumes the extra is the String set by showOptionsDialog; any other type
            // throws ClassCastException.
            if (item.value == Options.COPY.name) {
                context?.let {
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText("", buildShareText(item.extra as String))
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(it, it.getString(R.string.copy_clipboard), Toast.LENGTH_SHORT).show()
                }
            } else if (item.value == Options.SHARE.name) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(item.extra as String))
                shareIntent.flags = Intent.FLAG_ACTIVITY_NO_USER_ACTION
                // A detached fragment has no context, so the chooser is simply not shown.
                context?.let {
                    it.startActivity(Intent.createChooser(shareIntent, it.getString(R.string.share)))
                }
            }
        }
    }

    fun showOptionsDialog() {
        val options = arrayOf(Options.COPY, Options.SHARE)
        val items: MutableList<SelectionItem> = ArrayList()

        // Example: expression "2+3" with result "5" gives "2+3 = 5"; an empty expression stays
        // empty and no result is appended.
        var sb = mainViewModel.getExpression()
        if (sb.isNotEmpty()) {
            sb += " = " + mainViewModel.getResult()
        }
        for (i in options.indices) {
            items.add(
                    SelectionItem(
                            App.appContext.getString(options[i].stringId),
                            options[i].name,
                            false,
                            sb
                    )
            )
        }

        val selectionItems: Array<SelectionItem> = items.toTypedArray()
        // Title id -1 is what onSelectionItem checks before handling the choice.
        showBottomMenuDialog(-1, selectionItems, sb)
    }

    fun openHistory() {
        val historyFragment = HistoryFragment()
        // The history screen goes into R.id.container through the child manager, and back
        // navigation returns to the calculator.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, historyFragment)
            .addToBackStack(null)
            .commit()
    }

    fun submitCalculation() {
        mainViewModel.submit()
        // Each submission increments the shared launch count once, after the view model has
        // processed it.
        sharedViewModel.incrementLaunchCount()
    }
}
