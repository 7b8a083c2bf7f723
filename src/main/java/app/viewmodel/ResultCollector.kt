/*
 * Pushes each filtered item list from the selection query flow into the view model's item LiveData
 * as an array.
 */
package app.viewmodel

import com.zensatia.calculator.model.SelectionItem
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(private val viewModel: SelectionViewModel) : FlowCollector<List<SelectionItem>> {
    override suspend fun emit(value: List<SelectionItem>) {
        viewModel.itemsLiveData.value = value.toTypedArray()
    }

}
