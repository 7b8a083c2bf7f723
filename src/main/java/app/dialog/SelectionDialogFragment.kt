/*
 * Shows a bottom-sheet list of SelectionItem entries and hands the tapped item to a
 * caller-supplied callback before closing. newInstance packs a title resource id, the items and a
 * searchable flag into the arguments. SelectionViewModel is built from the items and the flag, and
 * its itemsLiveData drives the list. The first emission creates the adapter with its click
 * listener, and later emissions only replace its items.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.calculator.adapter.SelectionAdapter
import app.timezone.DeviceUtils
import app.ui.binding.HistoryListBinding as DialogSelectionBinding
import app.viewmodel.SelectionViewModel
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem

class SelectionDialogFragment : BaseSheetDialog() {

    /**
     * Reads the "items" and "searchable" keys that newInstance writes; missing arguments give an
     * empty list and false.
     */
    private val viewModel by viewModels<SelectionViewModel> {
        SelectionViewModel.SelectionViewModelFactory(
            arguments?.getParcelableArrayList<SelectionItem>("items")?.toTypedArray() ?: emptyArray(),
            arguments?.getBoolean("searchable") ?: false
        )
    }

    private lateinit var adapter: SelectionAdapter
    private var resultCallback: ValueCallback2<SelectionItem>? = null
    var title: String = ""

    private lateinit var binding: DialogSelectionBinding

    fun setResultCallback(callback: (SelectionItem) -> Unit) {
        resultCallback = SelectionCallbackListener(callback)
    }

    /**
     * Uses binding, so it relies on onCreateView having inflated the layout first.
     */
    override fun onBeforeDismiss() {
        if (viewModel.multiSelect)
            DeviceUtils.hideKeyboard(binding.searchInput)
    }

    private class SelectionCallbackListener(private val callback: (SelectionItem) -> Unit) : ValueCallback2<SelectionItem> {
        override fun onValue(value: SelectionItem) = callback(value)
    }

    private fun onItemsChanged(list: Array<SelectionItem>) {
        // A fresh view has no adapter, so the adapter and its click listener are built once per
        // view. Later item lists go through setItems on the same adapter.
        if (binding.suggestionList.adapter == null) {
            adapter = SelectionAdapter(list).also {
                it.setOnItemClickListener(object : ViewIntCallback {
                    override fun onViewAction(view: View, id: Int) {
                        // The id reported by the click is used to fetch the item, which reaches
                        // the callback, if one is set, before the dialog is dismissed.
                        resultCallback?.onValue(adapter.getItem(id))
                        dismiss()
                    }
                })
            }
            binding.suggestionList.adapter = adapter
        } else {
            adapter.setItems(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A title assigned before onCreate is kept. Otherwise a missing titleId reads as 0, and
        // getString(0) throws, so the catch leaves the title empty.
        if (title.isEmpty()) {
            title = try {
                arguments?.getInt("titleId")?.let { getString(it) } ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogSelectionBinding>(inflater, R.layout.dialog_selection, container, false).also {
            it.lifecycleOwner = this
            it.setAdapterListener(this)
            it.setAdapterCallbacks(viewModel)
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { it?.let { onItemsChanged(it) } }
        // Multi-select lists are held at half height.
        if (viewModel.multiSelect) binding.suggestionContainer.setFixedHeightPercent(0.5f)
        return binding.root
    }

    companion object SelectionFactory {
        /**
         * The items are copied into an ArrayList so they can be stored as a parcelable list;
         * searchable defaults to false.
         */
        fun newInstance(titleId: Int, items: Array<SelectionItem>, searchable: Boolean = false): SelectionDialogFragment = SelectionDialogFragment().apply {
            arguments = Bundle().also {
                it.putInt("titleId", titleId)
                it.putParcelableArrayList("items", ArrayList(items.toList()))
                it.putBoolean("searchable", searchable)
            }
        }
    }
}
