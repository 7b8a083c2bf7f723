/*
 * Confirmation bottom sheet whose title, message and cancel flag come from its arguments and are
 * shown through data binding on the dialog itself. Both buttons call the same positive listener,
 * with BUTTON_NEGATIVE or BUTTON_POSITIVE as the button value, and then dismiss. Unlike the base
 * default, this sheet can be dragged.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.SingleFieldBindingBase
import com.zensatia.calculator.R

class ConfirmDialog: BaseSheetDialog() {
    /**
     * Read lazily from the arguments; a missing key gives "" here, or false for the cancel flag.
     */
    val title by lazy { arguments?.getString(ARG_TITLE) ?: "" }
    val message by lazy { arguments?.getString(ARG_MESSAGE) ?: "" }
    val isShowCancel by lazy { arguments?.getBoolean(ARG_SHOW_CANCEL) ?: false }
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SingleFieldBindingBase>(
            inflater,
            R.layout.dialog_confirm,
            container,
            false
        ).apply {
            lifecycleOwner = this@ConfirmDialog
            // The layout binds to this fragment, so it can read the title, message and cancel flag
            // and call the click methods.
            setItemModel(this@ConfirmDialog)
        }
        return binding.root
    }

    fun setPositiveListener(listener: DialogInterface.OnClickListener?) {
        positiveListener = listener
    }

    fun onNegativeClicked() {
        // The negative button also goes through positiveListener, so the listener must check the
        // button value to tell the two buttons apart.
        positiveListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        dismiss()
    }

    fun onPositiveClicked() {
        positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        dismiss()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, then the optional dismiss listener receives the same
        // dialog interface.
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun isDraggable(): Boolean = true

    companion object FACTORY {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_SHOW_CANCEL = "showCancel"

        /**
         * showCancel defaults to false, which leaves the cancel button flag off.
         */
        fun newInstance(title: String, message: String, showCancel: Boolean = false): ConfirmDialog {
            return ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putBoolean(ARG_SHOW_CANCEL, showCancel)
                }
            }
        }
    }
}
