/*
 * Base class for bottom-sheet dialogs that applies one shared theme, runs a subclass hook when the
 * dialog is dismissed, and opens the sheet fully expanded. onCreate sets the style, onCreateDialog
 * builds a DismissAwareDialog from that theme and registers the hooks, and the show listener then
 * configures the sheet's behavior.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R

abstract class BaseSheetDialog : BottomSheetDialogFragment() {

    open fun onBeforeDismiss() {}

    open fun isDraggable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog reads `theme`.
        setStyle(STYLE_NORMAL, com.zensatia.calculator.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DismissAwareDialog(requireContext(), theme).apply {
            setOnDismissAction { onBeforeDismiss() }
            setOnShowListener { di ->
                configureBottomSheet(dialog = this, sheet = this@BaseSheetDialog, di = di)
            }
        }
        return dialog
    }

    companion object {
        fun configureBottomSheet(
            dialog: DismissAwareDialog,
            sheet: BaseSheetDialog,
            di: DialogInterface?
        ) {
            // If the sheet view is not found, the sheet is shown without this setup.
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { d ->
                BottomSheetBehavior.from(d).apply {
                    // Together with STATE_EXPANDED, the sheet opens at full height and skips the
                    // collapsed state when hiding.
                    skipCollapsed = true
                    isDraggable = sheet.isDraggable()
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
