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




    fun showCalculatorDialog(titleIds:Array<Int>?, values:Array<out String?>, valueIndex:Int = 0, suffixes:Array<String>? = null, currencyLabels:Array<String>? = null) {
        // An empty field (null) opens as an empty entry; currencyLabels is the unit label per field, like suffixes.
        val stringCodes = CalculatorDialog.FACTORY.newInstance(titleIds?.toIntArray(), values.map { it ?: "" }.toTypedArray(), valueIndex, suffixes ?: currencyLabels  )
        // The entered result goes to onValueEntered, which does nothing unless a subclass
        // overrides it.
        stringCodes.setListener { typeId, result ->
            onValueEntered(typeId, result)
        }
        stringCodes.show(parentFragmentManager, "calculator_"+titleIds)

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

    fun showSelectionDialog(titleResId:Int, items: Array<SelectionItem>, title:String? = null, showSearch:Boolean = false, sort:Boolean = false, isGridView:Boolean = false){
        // isGridView: the picker shows its items as a list (no grid form in SelectionDialogFragment).
        val selectDialog = SelectionDialogFragment.newInstance(titleResId, if (sort) items.sortedBy { it.name }.toTypedArray() else items, showSearch)
        // The same type is passed back, so a subclass can tell which selection dialog answered.
        selectDialog.setResultCallback { selected ->
            onSelectionItem(titleResId, selected)
        }
        // Without a title, the dialog keeps whatever title it has by default.
        title?.let {
            selectDialog.title = it
        }
        selectDialog.show(parentFragmentManager, "select_"+titleResId)
    }

    /* a bottom menu of items (copy, share, ...): the picked one comes back to onSelectionItem */
    fun showBottomMenuDialog(type:Int, items: Array<SelectionItem>, title:String? = null) {
        showSelectionDialog(type, items, title)
    }

    /* an amount entry (Currency): titles, values and the currency symbols shown beside them */
    fun showSelectionDialog(titleIds:Array<Int>, values:Array<out String?>, symbols:Array<String>? = null) {
        showCalculatorDialog(titleIds, values, 0, symbols)
    }

    /* keypad entry of the field at index among titleIds/values */
    fun showValuePicker(titleIds:Array<Int>, values:Array<out String?>, index:Int = 0) {
        showCalculatorDialog(titleIds, values, index)
    }

    fun showInputDialog(titleIds:Array<Int>, values:Array<out String?>, index:Int = 0) {
        showCalculatorDialog(titleIds, values, index)
    }

    /* a list picker; the picked item comes back to onSelectionItem(titleId, item) */
    fun showItemPicker(titleId:Int, items: Array<SelectionItem>) {
        showSelectionDialog(titleId, items)
    }

    /* a long list (currencies): allowScroll gives the fixed-height, searchable form */
    fun showItemListDialog(titleId:Int, items: Array<SelectionItem>, allowScroll:Boolean = false) {
        showSelectionDialog(titleId, items, showSearch = allowScroll)
    }

    open fun onValueEntered(titleId:Int?, value : String) {}

    /* handle selected item */
    open fun onSelectionItem(titleId:Int, item: SelectionItem) {}

    /* call for clear */
    abstract fun onClearConfirmed()


}
