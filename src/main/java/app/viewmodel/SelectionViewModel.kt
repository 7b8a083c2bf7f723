/*
 * Filters a fixed array of selection items by a text query and publishes the matches as LiveData.
 * Queries enter a conflated channel and are debounced. They are then filtered on a background
 * dispatcher, with stale work cancelled. ResultCollector writes the results back to itemsLiveData
 * on the view model scope. Until the first query arrives, the full array is shown.
 */
package app.viewmodel

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zensatia.calculator.model.SelectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SelectionViewModel(
    private val items: Array<SelectionItem>, val multiSelect: Boolean
) : ViewModel() {
    companion object{

    }
    val queryText = MutableLiveData<String?>()

    /**
     * The channel is conflated, so a send never suspends and only the newest unconsumed query is
     * kept.
     */
    private val queryFlow = Channel<String?>(Channel.CONFLATED)
    val itemsLiveData = MutableLiveData<Array<SelectionItem>?>()

    init {
        queryText.value  = ""
        itemsLiveData.value = items
        // Process queries off the main thread with debounce and drop-stale behavior
        viewModelScope.launch {
            queryFlow.receiveAsFlow()
                .debounce(300) // 300ms debounce
                .mapLatest { query: String? ->
                    if (query.isNullOrEmpty()) {
                        return@mapLatest items.toList()
                    } else {
                        // case-insensitive match on name or ref
                        return@mapLatest items.toList().filter { item ->
                            item.name.contains(query, ignoreCase = true) || (item.ref?.contains(query, ignoreCase = true) == true)
                        }
                    }
                }
                .flowOn(Dispatchers.Default)
                .catch { it.printStackTrace() }
                .collect(ResultCollector(this@SelectionViewModel))
        }
    }

    fun clearQuery() {
        // This only resets the displayed text. The item list changes only when a query is sent
        // through runQuery.
        queryText.value = ""
    }

    fun onQueryChanged(editable: Editable) {
        val query = editable.toString()
        runQuery(query)
    }

    fun runQuery(query: String?) {
        // send into Channel to be processed
        viewModelScope.launch {
            queryFlow.send(query)
        }
    }


    /**
     * Factory for creating SelectionViewModel with required parameters
     */
    class SelectionViewModelFactory(
        private val items: Array<SelectionItem>,
        private val multiSelect: Boolean
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a SelectionViewModel with the stored arguments.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SelectionViewModel(
                items, multiSelect
            ) as T
        }
    }
}
