/*
 * Shows a list of world clocks backed by WorldTimeViewModel and redraws it once a minute, aligned
 * to the start of each minute. onCreateView binds the layout, creates the adapter and starts the
 * ticker coroutine. Tapping a clock row opens a dialog with a single Delete option for that
 * position, and tapping the add row lists the available zones. Both dialogs report back through
 * onSelectionItem, which tells them apart by titleId -1 versus R.string.add_world_time.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.Options

import app.calculator.adapter.WorldTimeAdapter
import app.calculator.ui.SpacingDecoration
import app.ui.binding.CalculatorBaseBinding2
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SettingsViewModel
import app.viewmodel.WorldTimeViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

import java.util.Calendar

class WorldTimeFragment : BaseDialogFragment() {

    companion object {
        fun getSharedModel(viewModel: Lazy<CalculatorViewModel2>) = viewModel.value
        fun getPriceModel(viewModel: Lazy<SettingsViewModel>) = viewModel.value
    }

    private val viewModel by viewModels<WorldTimeViewModel>()
    /**
     * Assigned in onCreateView; showItemOptions, the click handler and the ticker loop all need it
     * set first.
     */
    private lateinit var mAdapter: WorldTimeAdapter
    /**
     * Kept so that a restart or onDestroy can cancel the running ticker.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    private fun showItemOptions(position: Int) {
        val options = arrayOf(
            Options.DELETE
        )
        // The position is carried in each item, and onSelectionItem reads it back from item.extra
        // to know which row to remove.
        val list = ArrayList<SelectionItem>()
        for (i in options.indices) {
            list.add(SelectionItem(
                App.appContext.getString(options[i].stringId), options[i].name,
                false, position)
            )
        }
        val timeZoneData = mAdapter.getTimeZoneData(position)
        // Title id -1 marks this as the item-options dialog. The city is passed along when the
        // adapter has data for the position.
        showSelectionDialog(-1, list.toTypedArray(), timeZoneData?.city)
    }

    private fun showAddCityDialog() {
        val list = ArrayList<SelectionItem>()
        // Each entry shows the country and city and carries the zone uuid as its value, which
        // addUuid receives on selection.
        viewModel.getAvailableZones().forEach {
            list.add(SelectionItem(
                it.country + " " + it.city,
                it.uuid,
                false, null, it.ref)
            )
        }
        showSelectionDialog(R.string.add_world_time, list.toTypedArray(), null, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val model = viewModels<CalculatorViewModel2>({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })
        val priceModel = viewModels<SettingsViewModel>({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

        val binding = DataBindingUtil.inflate<CalculatorBaseBinding2>(
            inflater,
            R.layout.calculator_world_time, container, false
        )
        binding.lifecycleOwner = this
        binding.setHandler(getSharedModel(model))
        binding.setUnitPriceModel(viewModel)
        binding.setViewModel(this)
        binding.setCalculatorModel(getPriceModel(priceModel))
        mAdapter = WorldTimeAdapter()
        // View type 0 is a clock row and 1 is the add row; clicks on any other type are ignored.
        mAdapter.setOnItemClickListener { _, position ->
            when(mAdapter.getItemViewType(position)) {
                0 -> showItemOptions(position)
                1 -> showAddCityDialog()
            }
        }
        binding.listView.addItemDecoration(SpacingDecoration(40))
        binding.listView.adapter = mAdapter
        startUpdateTicker()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        tickerChannel?.cancel()
    }

    fun startUpdateTicker() {
        // Runs in the view lifecycle scope, so the loop stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val cal = Calendar.getInstance()
            val now = cal.timeInMillis;
            cal.add(Calendar.MINUTE, 1)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // Delay to the next whole minute. At 10:15:42.300 the calendar becomes 10:16:00.000,
            // which gives 17,700 ms.
            val delay = cal.timeInMillis - now
            // the message is built but not used
            "initial delay: $delay"
            // Cancels any earlier ticker so that repeated calls do not leave two channels firing.
            tickerChannel?.cancel()
            // The first tick comes after the delay and then every 60,000 ms, so refreshes land on
            // minute boundaries.
            tickerChannel = ticker(60_000, delay)
            for (event in tickerChannel!!) {
                // Redraws only when there are rows, and rebinds the whole list so every displayed
                // time updates.
                if (mAdapter.itemCount > 0)
                    mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClearConfirmed() {
        viewModel.clearData()
    }

    /**
     * A delete happens only for -1 dialogs whose value equals Options.DELETE.name. extra must be
     * an Int there, or the cast throws.
     */
    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when(titleId) {
            -1 -> {
                if (item.value == Options.DELETE.name) {
                    val position = item.extra as Int
                    viewModel.removeUuid(position)
                }
            }
            R.string.add_world_time -> viewModel.addUuid(item.value)
        }
    }
}
