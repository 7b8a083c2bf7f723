package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.calculator.adapter.DateAdapter
import app.calculator.ui.SpacingDecoration
import app.dialog.DatePickerDialogFragment
import app.ui.binding.ListBinding2
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.DateViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.DDay
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Options
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * D-day screen: a list of named dates, each shown with its D-n / D+n count (DateAdapter). The add
 * row and the edit menu open the date picker with a name field.
 */
class DateCalculatorFragment : BaseDialogFragment() {

    private val viewModel: DateViewModel by viewModels()

    private lateinit var mAdapter: DateAdapter

    /**
     * The item's extra is the adapter position, so onSelectionItem can find the entry again. The
     * menu title is that entry's name.
     */
    private fun showItemMenu(index: Int) {
        val options = arrayOf(Options.EDIT, Options.DELETE)
        val items = options.map {
            SelectionItem(App.appContext.getString(it.stringId), it.name, false, index)
        }.toTypedArray()
        showBottomMenuDialog(-1, items, mAdapter.getDate(index).name)
    }

    /**
     * Opens the picker on the entry's date (today for a new one) with its name in the text field.
     * The picked name and date come back to onPicked.
     */
    private fun showDatePicker(date: DDay?, onPicked: (DDay) -> Unit) {
        val time = date?.let { GregorianCalendar(it.year, it.month, it.day).timeInMillis }
            ?: Calendar.getInstance().timeInMillis
        val picker = DatePickerDialogFragment.newInstance(
            getString(R.string.d_day), time, getString(R.string.d_day_name), date?.name ?: "",
            showCancel = true
        )
        // DDay keeps the month 0-based, as Calendar.MONTH does.
        picker.setOnDateSetListener { name, c ->
            onPicked(DDay(name, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]))
        }
        picker.show(parentFragmentManager, "select_dday_date")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val calculatorViewModel: CalculatorViewModel2 by activityViewModels()
        val settingsViewModel: SettingsViewModel by activityViewModels()

        val binding: ListBinding2 = DataBindingUtil.inflate(inflater, R.layout.calculator_date, container, false)
        binding.lifecycleOwner = this
        binding.setPresenter(calculatorViewModel)
        binding.setRecyclerPresenter(viewModel)
        binding.setListViewModel(this)
        binding.setCurrencyModel(settingsViewModel)

        mAdapter = DateAdapter()
        // view type 0 is a date row, 1 is the "add" row
        mAdapter.setOnItemClickListener { _, position ->
            when (mAdapter.getItemViewType(position)) {
                0 -> showItemMenu(position)
                1 -> showDatePicker(null) { viewModel.addDate(it) }
            }
        }
        binding.listView.addItemDecoration(SpacingDecoration(40))
        binding.listView.adapter = mAdapter

        return binding.root
    }

    override fun onClearConfirmed() {
        viewModel.clearData()
    }

    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        // -1 identifies the item menu opened by showItemMenu
        if (titleId == -1) {
            val index = item.extra as Int
            if (item.value == Options.EDIT.name) {
                showDatePicker(mAdapter.getDate(index)) { viewModel.updateDate(index, it) }
            } else if (item.value == Options.DELETE.name) {
                viewModel.removeDate(index)
            }
        }
    }
}
