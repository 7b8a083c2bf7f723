/*
 * Converts an amount from one currency to another using a live exchange-rate table, and exposes
 * the formatted inputs, result, rate line and output backgrounds as LiveData. Each setter saves
 * its raw value through saveValue, refreshes its text, and then triggers the inherited
 * calculate(), which getExpression and showResult override. At construction the stored currencies
 * and amount are read by blocking on the first value of each flow. A coroutine then collects rate
 * updates, caching and saving each as JSON before recalculating. Until the first rate arrives,
 * rateOf gives 0.0 for every code.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calculator.config.CalcConfig
import app.billing.ExchangeRateManager
import app.format.ExpressionEvaluator as NumberFormats
import com.google.gson.Gson
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.model.ExchangeRate
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CurrencyViewModel : ExpressionResultCalculator("currency") {
    val outputBackground = MutableLiveData<Drawable>()
    val outputRippleBackground = MutableLiveData<Drawable>()
    val fromAmountText = MutableLiveData<String>()
    val fromCurrencyText = MutableLiveData<String>()
    val toAmountText = MutableLiveData<String>()
    val toCurrencyText = MutableLiveData<String>()
    val lastUpdatedText = MutableLiveData<String>()
    val rateText = MutableLiveData<String>()

    /**
     * Latest rate table. It stays null until the first emission, and rateOf reads it.
     */
    private var exchangeRate: ExchangeRate? = null

    init {
        outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
        outputRippleBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_sel_dim_ripple, null)

        // The from-currency is set before the amount because setFromAmount formats with the stored
        // from-currency's fraction digits.
        runBlocking {
            setFromCurrency(getValueFlow(CalcConfig.fromCurrencyCode, DEFAULT_FROM_CURRENCY).first())
            setFromAmount(getValueFlow(CalcConfig.fromAmount, "").first())
            setToCurrency(getValueFlow(CalcConfig.toCurrencyCode, DEFAULT_TO_CURRENCY).first())
        }

        viewModelScope.launch {
            ExchangeRateManager.getOrCreate().getRateFlow().collect(object : FlowCollector<ExchangeRate> {
                override suspend fun emit(rate: ExchangeRate) {
                    val json = Gson().toJson(rate)
                    saveValue(CalcConfig.exchangeRate, json)
                    this@CurrencyViewModel.exchangeRate = rate
                    rateText.value = buildRateText()
                    // The timestamp is multiplied by 1000 because Date takes milliseconds and the
                    // field is treated as seconds.
                    lastUpdatedText.value = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MM/dd/yyyy hh:mm aa")).format(Date(rate.time_last_update_unix * 1000L))

                    calculate()
                }
            })
        }
    }

    /**
     * Returns 0.0 when no table is cached, the code is null, or the code has no entry, so callers
     * must handle a zero rate.
     */
    fun rateOf(currencyCode: String?): Double {
        return if (exchangeRate != null && currencyCode != null) {
            val v = (exchangeRate!!.rates[currencyCode] as Double?)
            v ?: 0.0
        } else
            0.0
    }

    /**
     * Divides the target rate by the source rate. For example, with USD 1.0 and EUR 0.9,
     * converting USD to EUR gives 0.9/1.0, which shows as "1 USD = 0.9 EUR". A zero source rate
     * returns empty text instead of producing Infinity or NaN.
     */
    fun buildRateText(): String {
        val from = getValue(CalcConfig.fromCurrencyCode)
        val to = getValue(CalcConfig.toCurrencyCode)
        val fromRate = rateOf(from)
        if (fromRate == 0.0) return ""
        val rate = rateOf(to) / fromRate

        return "1 $from = ${NumberFormats.createNumberFormat().format(rate)} $to"
    }

    fun getAmount() = getValue(CalcConfig.fromAmount)

    fun getFromCurrency(): String? {
        return getValue(CalcConfig.fromCurrencyCode)
    }

    fun getToCurrency(): String? {
        return getValue(CalcConfig.toCurrencyCode)
    }

    /**
     * The raw string is saved unchanged, and only the display copy is formatted. An empty or
     * unparsable amount, or an unknown currency code, throws inside the try and leaves the text
     * empty.
     */
    fun setFromAmount(amount: String) {
        var amountText = ""

        try {
            val currency = Currency.getInstance(getValue(CalcConfig.fromCurrencyCode))
            amountText = NumberFormats.createNumberFormat(currency.defaultFractionDigits, RoundingMode.HALF_EVEN, currency.currencyCode).format(BigDecimal(amount))
        } catch (ignore: Exception) {
        }

        fromAmountText.value = amountText
        saveValue(CalcConfig.fromAmount, amount)

        calculate()
    }

    /**
     * The code is saved first because buildRateText and setFromAmount read it back from storage.
     * The amount is then re-formatted for the new currency's fraction digits, and that call also
     * recalculates.
     */
    fun setFromCurrency(currencyCode: String) {
        saveValue(CalcConfig.fromCurrencyCode, currencyCode)
        fromCurrencyText.value = currencyCode
        rateText.value = buildRateText()

        setFromAmount(getValue(CalcConfig.fromAmount))
    }

    fun setToCurrency(currencyCode: String) {
        saveValue(CalcConfig.toCurrencyCode, currencyCode)
        toCurrencyText.value = currencyCode
        rateText.value = buildRateText()

        calculate()
    }

    // Converts the amount into the base currency, then into the target currency
    override fun getExpression(): String {
        // For example, with base rate 1.0, EUR 0.9, amount 100 and GBP 0.8, the expression
        // (1.0/0.9)*100*0.8 gives about 88.89. When no table is cached, every rate in the
        // expression is 0.0.
        return "(${rateOf(exchangeRate?.base_code ?: "USD")} / ${rateOf(getValue(CalcConfig.fromCurrencyCode))}) * " + "${getValue(CalcConfig.fromAmount)} * ${rateOf(getValue(CalcConfig.toCurrencyCode))}"
    }

    /**
     * Formats with the target currency's fraction digits and HALF_EVEN rounding. A null result or
     * an invalid code leaves the text empty, which switches both backgrounds to their dim
     * versions.
     */
    override fun showResult(result: BigDecimal?) {
        var resultText = ""

        try {
            val currency = Currency.getInstance(getValue(CalcConfig.toCurrencyCode))
            resultText = NumberFormats.createNumberFormat(currency.defaultFractionDigits, RoundingMode.HALF_EVEN, currency.currencyCode).format(result)
        } catch (ignore: Exception) {
        }

        toAmountText.value = resultText

        if (toAmountText.value.isNullOrEmpty()) {
            outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
            outputRippleBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_sel_dim_ripple, null)
        } else {
            outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output, null)
            outputRippleBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_sel_ripple, null)
        }
    }

    /**
     * setFromCurrency first re-formats the old stored amount, and the following setFromAmount("")
     * then clears it.
     */
    fun loadDefaults() {
        setFromCurrency(DEFAULT_FROM_CURRENCY)
        setFromAmount("")
        setToCurrency(DEFAULT_TO_CURRENCY)
    }

    companion object {
        /**
         * Taken from the device locale's country, and resolved once when the companion object is
         * initialized.
         */
        private val DEFAULT_FROM_CURRENCY = Currency.getInstance(Locale.getDefault()).currencyCode

        private val DEFAULT_TO_CURRENCY = Currency.getInstance("USD").currencyCode
    }
}
