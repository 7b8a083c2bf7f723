/*
 * Runs the savings calculator screen. It has four editable slots: amount, interest rate, period
 * and interest income tax rate. It also has list pickers for amount type, currency, interest
 * frequency, period unit and savings type. Slots and pickers are identified by string resource ids
 * (the amount type picker uses -1). The matching callbacks use those ids to route results into
 * SavingsViewModel. Titles, values and suffixes are rebuilt from the view model on every dialog
 * open, so the first title and the period suffix follow the current selections.
 */
package app.calc.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.billing.ExchangeRateManager
import app.timezone.CurrencyTable
import app.ui.binding.ConverterLayoutBinding
import app.viewmodel.CalculatorViewModel2
import app.viewmodel.SavingsViewModel
import app.viewmodel.SettingsViewModel
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.SelectionItem
import com.zensatia.calculator.type.AmountType
import com.zensatia.calculator.type.InterestFrequency
import com.zensatia.calculator.type.PeriodType
import com.zensatia.calculator.type.SavingsType
import java.util.ArrayList
import java.util.Currency

class SavingsFragment : BaseDialogFragment() {

    companion object

    private val mViewModel: SavingsViewModel by viewModels()

    /**
     * valueOf throws IllegalArgumentException if the stored string is not an AmountType constant
     * name.
     */
    private fun getAmountType() = AmountType.valueOf(mViewModel.amountType)

    /**
     * Parallel to getTitleIds: currency symbol, "%", the localised years/months word for the
     * current period type, "%". Currency.getInstance throws if the stored code is not a valid ISO
     * 4217 code.
     */
    private fun getSuffixes(): Array<String> {
        return arrayOf(
            Currency.getInstance(mViewModel.readCurrencyCode()).symbol,
            "%",
            when(PeriodType.valueOf(mViewModel.readPeriodType())) {
                PeriodType.YEAR -> App.appContext.getString(R.string.years)
                PeriodType.MONTH -> App.appContext.getString(R.string.months)
            },
            "%",
        )
    }

    /**
     * The first title comes from the current amount type, so it must be rebuilt on each call. The
     * order fixes the indices used by the pick methods: 0 amount, 1 interest rate, 2 period, 3 tax
     * rate.
     */
    fun getTitleIds() = arrayOf(
        getAmountType().stringId,
        R.string.interest_rate,
        R.string.savings_period,
        R.string.interest_income_tax_rate,
    )

    /**
     * Matches by id rather than position. Any of the three amount ids reads amount, and any of the
     * three period ids reads period. Any other id gives null.
     */
    private fun getValues(): Array<String?> {
        val titleIds = getTitleIds()
        return Array(titleIds.size) {
            when(titleIds[it]) {
                R.string.monthly_installment_amount, R.string.deposit_amount, R.string.target_amount -> mViewModel.amount
                R.string.interest_rate -> mViewModel.interestRate
                R.string.savings_period, R.string.savings_period_months, R.string.savings_period_years -> mViewModel.period
                R.string.interest_income_tax_rate -> mViewModel.incomeTaxRate

                else -> null
            }
        }
    }

    /**
     * Index 0 edits the amount slot; pickSecondValue to pickFourthValue below use indices 1 to 3
     * in getTitleIds order.
     */
    fun pickFirstValue() {
        showCalculatorDialog(
            titleIds = getTitleIds(),
            values = getValues(),
            valueIndex = 0,
            suffixes = getSuffixes()
        )
    }

    fun pickSecondValue() {
        showCalculatorDialog(
            titleIds = getTitleIds(),
            values = getValues(),
            valueIndex = 1,
            suffixes = getSuffixes()
        )
    }

    fun pickThirdValue() {
        showCalculatorDialog(
            titleIds = getTitleIds(),
            values = getValues(),
            valueIndex = 2,
            suffixes = getSuffixes()
        )
    }

    fun pickFourthValue() {
        showCalculatorDialog(
            titleIds = getTitleIds(),
            values = getValues(),
            valueIndex = 3,
            suffixes = getSuffixes()
        )
    }

    /**
     * The choices depend on the savings type. A fixed deposit offers deposit or target amount, and
     * every other type offers installment or target amount. Each item stores the enum name and
     * whether it is the current type.
     */
    fun showAmountTypePicker() {
        val options = ArrayList<SelectionItem>()

        val savingsType = SavingsType.valueOf(mViewModel.savingsType)
        val amountTypes = if (savingsType == SavingsType.FIXED_DEPOSIT) {
            arrayOf(AmountType.DEPOSIT_AMOUNT, AmountType.TARGET_AMOUNT)
        } else {
            arrayOf(AmountType.INSTALLMENT_AMOUNT, AmountType.TARGET_AMOUNT)
        }

        val selectedAmountType = getAmountType()
        amountTypes.forEach {
            val item = SelectionItem(
                App.appContext.getString(it.stringId), it.name, it == selectedAmountType
            )
            options.add(item)
        }
        // -1 marks the amount type picker, which has no title
        showSelectionDialog(
            titleResId = -1,
            items = options.toTypedArray()
        )
    }


    /**
     * Lists every currency from ExchangeRateManager in a grid, marking the one whose code equals
     * the stored code and attaching its CurrencyTable reference.
     */
    fun showCurrencyPicker() {
        val options = ArrayList<SelectionItem>()
        val currencyCode = mViewModel.readCurrencyCode()

        ExchangeRateManager.getOrCreate().getCurrencies().forEach {
            val item = SelectionItem(
                it.displayName, it.currencyCode, it.currencyCode == currencyCode,
                null, CurrencyTable.getReference(it.currencyCode)
            )
            options.add(item)
        }
        showSelectionDialog(
            titleResId = R.string.currency,
            items = options.toTypedArray(),
            isGridView = true
        )
    }

    /**
     * Every InterestFrequency constant is offered, with the stored one marked selected.
     */
    fun showFrequencyPicker() {
        val frequencies = InterestFrequency.values()
        val options = ArrayList<SelectionItem>()
        val selected = InterestFrequency.valueOf(mViewModel.interestFrequency)

        frequencies.forEach {
            val item = SelectionItem(
                App.appContext.getString(it.stringId), it.name, it == selected
            )
            options.add(item)
        }
        showSelectionDialog(
            titleResId = R.string.interest_frequency,
            items = options.toTypedArray()
        )
    }

    /**
     * The chosen unit also changes the period suffix that getSuffixes produces.
     */
    fun showPeriodPicker() {
        val periodTypes = PeriodType.values()
        val options = ArrayList<SelectionItem>()
        val selected = PeriodType.valueOf(mViewModel.readPeriodType())

        periodTypes.forEach {
            val item = SelectionItem(
                App.appContext.getString(it.stringId), it.name, it == selected
            )
            options.add(item)
        }
        showSelectionDialog(
            titleResId = R.string.savings_period,
            items = options.toTypedArray()
        )
    }

    /**
     * Offers every SavingsType. A change here decides which amount types showAmountTypePicker
     * lists next time.
     */
    fun showSavingsTypePicker() {
        val types = SavingsType.values()
        val options = ArrayList<SelectionItem>()
        val selected = SavingsType.valueOf(mViewModel.savingsType)

        types.forEach {
            val item = SelectionItem(
                App.appContext.getString(it.stringId), it.name, it == selected
            )
            options.add(item)
        }
        showSelectionDialog(
            titleResId = R.string.type_of_savings,
            items = options.toTypedArray()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val calculator: CalculatorViewModel2 by activityViewModels()
        val settingsViewModel: SettingsViewModel by activityViewModels()

        // Only an explicit false resets, so a keepRecord value that has not loaded yet (null)
        // leaves saved values alone.
        if (settingsViewModel.keepRecord.value == false) {
            mViewModel.resetDefaults()
        }
        settingsViewModel.keepRecord.observe(viewLifecycleOwner) {
            mViewModel.setPersistent(it)
        }

        val binding = DataBindingUtil.inflate<ConverterLayoutBinding>(
            inflater, R.layout.calculator_savings, container, false
        )
        binding.lifecycleOwner = this
        // Here the calculator is the presenter and this fragment is bound as the view model,
        // unlike the sales tax screen's binding.
        binding.setPresenter(calculator)
        binding.setListPresenter(mViewModel)
        binding.setViewModel(this)
        binding.setCurrencyModel(settingsViewModel)
        return binding.root
    }

    /**
     * Routes a picker result by its title id; -1 is the untitled amount type picker, and
     * item.value is passed through unchanged.
     */
    override fun onSelectionItem(titleId: Int, item: SelectionItem) {
        when (titleId) {
            -1 -> mViewModel.setAmountType(item.value)
            R.string.interest_frequency -> mViewModel.setInterestFrequency(item.value)
            R.string.savings_period -> mViewModel.setPeriodType(item.value)
            R.string.type_of_savings -> mViewModel.setSavingsType(item.value)
            R.string.currency -> mViewModel.setCurrencyCode(item.value)
        }
    }

    override fun onClearConfirmed() {
        mViewModel.resetDefaults()
    }

    /**
     * Each of the three amount ids and each of the three period ids must be listed, because the
     * slot's title changes with amount type; unknown or null ids are ignored.
     */
    override fun onValueEntered(titleId: Int?, value: String) {
        when (titleId) {
            R.string.deposit_amount, R.string.target_amount, R.string.monthly_installment_amount -> mViewModel.setAmount(value)
            R.string.savings_period, R.string.savings_period_years, R.string.savings_period_months -> mViewModel.setPeriod(value)
            R.string.interest_rate -> mViewModel.setInterestRate(value)
            R.string.interest_income_tax_rate -> mViewModel.setIncomeTaxRate(value)
        }
    }
}
