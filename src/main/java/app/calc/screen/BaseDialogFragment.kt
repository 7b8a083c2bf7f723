package app.calc.screen

import androidx.fragment.app.Fragment
import app.dialog.CalculatorDialog
import app.dialog.ConfirmDialog
import app.dialog.SelectionDialogFragment
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem

/**
 * <h>BaseDialogFragments</h>
 * 계산기 dialog, 선택 dialog 등 Fragment 간 공통 다이얼로그 기능
 *
 */

abstract class BaseDialogFragment : Fragment() {




    fun showCalculatorDialog(titleId:Array<Int>?, values:Array<String>, index:Int = 0, desc:Array<String>? = null) {
        val stringCodes = CalculatorDialog.FACTORY.newInstance(titleId?.toIntArray(), values, index, desc  )
        // The entered result goes to onValueEntered, which does nothing unless a subclass
        // overrides it.
        stringCodes.setListener { typeId, result ->
            onValueEntered(typeId, result)
        }
        stringCodes.show(parentFragmentManager, "calculator_"+titleId)

    }



    fun showClearConfirm(){
        val title = getString(R.string.remove_all)
        val msg = getString(R.string.remove_all_msg)
        val confirmDialog = ConfirmDialog.FACTORY.newInstance(title, msg)
        // onClearConfirmed runs only for the positive button.
        confirmDialog.setPositiveListener { _, which ->
            if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                onClearConfirmed()
            }
        }
        confirmDialog.show(parentFragmentManager, "clear_confirm")
    }

    fun showSelectionDialog(type:Int, items: Array<SelectionItem>, title:String? = null, searchable:Boolean = false){
        val selectDialog = SelectionDialogFragment.newInstance(type, items, searchable)
        // The same type is passed back, so a subclass can tell which selection dialog answered.
        selectDialog.setResultCallback { selected ->
            onSelectionItem(type, selected)
        }
        // Without a title, the dialog keeps whatever title it has by default.
        title?.let {
            selectDialog.title = it
        }
        selectDialog.show(parentFragmentManager, "select_"+type)
    }

    /* a bottom menu of items (copy, share, ...): the picked one comes back to onSelectionItem */
    fun showBottomMenuDialog(type:Int, items: Array<SelectionItem>, title:String? = null) {
        showSelectionDialog(type, items, title)
    }

    open fun onValueEntered(titleId:Int?, value : String) {}

    /* handle selected item */
    open fun onSelectionItem(titleId:Int, item: SelectionItem) {}

    /* call for clear */
    abstract fun onClearConfirmed()


}
