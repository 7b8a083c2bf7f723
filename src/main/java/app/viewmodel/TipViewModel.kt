/*
 * Holds tip calculator state on top of ExpressionCalculator. The bill amount, tip percent, tip
 * amount, person count and currency code are each saved as strings and shown through LiveData as
 * formatted text. Tip percent and tip amount are kept in step both ways: changing the bill or the
 * percent recomputes and saves the amount, while changing the amount recomputes and saves the
 * percent. Every setter ends in updateTotals, which derives the total with tip and each person's
 * share, then sets the background from whether any result text exists.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import androidx.lifecycle.MutableLiveData
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class TipViewModel : ExpressionCalculator(TIP_PREF) {
    /**
     * Drawable for the results area; it starts dim until updateTotals finds result text.
     */
    val backgroundLiveData: MutableLiveData<Drawable?> = MutableLiveData()
    val totalLiveData: MutableLiveData<String?> = MutableLiveData()
    val perPersonLiveData: MutableLiveData<String?> = MutableLiveData()
    val billAmountLiveData: MutableLiveData<String?> = MutableLiveData()
    val currencySymbolLiveData: MutableLiveData<String?> = MutableLiveData()
    val personCountLiveData: MutableLiveData<String?> = MutableLiveData()
    val tipAmountLiveData: MutableLiveData<String?> = MutableLiveData()
    val tipPercentLiveData: MutableLiveData<String?> = MutableLiveData()

    init {
        backgroundLiveData.setValue(
            ResourcesCompat.getDrawable(
                App.appContext.resources,
                R.drawable.bg_output_dim,
                null
            )
        )

        // The currency is restored first because the bill and tip setters read the stored currency
        // code to format their text. The defaults are the device currency, one person and a 10
        // percent tip.
        runBlocking {
            observeValue(
                CalcConfig.currencyCode,
                DEFAULT_CURRENCY_CODE
            ).first().let {
                setCurrencyCode(it)
            }
            observeValue(CalcConfig.billAmount, "").first().let {
                setBillAmount(it)
            }
            observeValue(CalcConfig.person, "1").first().let {
                setPersonCount(it)
            }
            observeValue(CalcConfig.tipAmount, "").first().let {
                setTipAmount(it)
            }
            observeValue(CalcConfig.tipPercent, "10").first().let {
                setTipPercent(it)
            }
        }
    }

    val currencyCodeValue: String
        get() = getValue3(CalcConfig.currencyCode)

    fun setCurrencyCode(currencyCode: String) {
        saveValue(CalcConfig.currencyCode, currencyCode)
        // The code must be a valid ISO 4217 currency code, because Currency.getInstance throws
        // otherwise, and this call sits outside any try.
        currencySymbolLiveData.setValue(
            Currency.getInstance(currencyCode).getSymbol()
        )
        val currency = Currency.getInstance(getValue3(CalcConfig.currencyCode))
        val formatter = ExpressionEvaluator.createNumberFormat(
            currency.defaultFractionDigits,
            RoundingMode.HALF_EVEN
        )
        // Recomputes the tip from the stored bill and percent so its text picks up the new
        // currency's symbol and fraction digits, e.g. "50 * 15 / 100" gives 7.5. Unlike the bill
        // and percent setters, this one does not save the amount.
        val amountDouble = evaluateExpression(
            getValue3(CalcConfig.billAmount) + " * " + getValue3(
                CalcConfig.tipPercent
            ) + " / 100"
        )
        // When evaluation gives null, the previous tip text stays.
        if (amountDouble != null) {
            val formattedAmount = try {
                currency.symbol + " " + formatter.format(amountDouble)
            } catch (e: Exception) {
                ""
            }
            tipAmountLiveData.setValue(formattedAmount)
        }
        updateTotals()
    }

    val billAmountValue: String
        get() = getValue3(CalcConfig.billAmount)

    fun setBillAmount(amount: String) {
        saveValue(CalcConfig.billAmount, amount)
        val currency = Currency.getInstance(getValue3(CalcConfig.currencyCode))
        val formatter = ExpressionEvaluator.createNumberFormat(
            currency.defaultFractionDigits,
            RoundingMode.HALF_EVEN
        )
        // The bill text is the plain number without a currency symbol; non-numeric input such as
        // "" shows as empty.
        val formattedBill = try {
            formatter.format(amount.toDouble())
        } catch (e: Exception) {
            ""
        }
        billAmountLiveData.setValue(formattedBill)
        // The new tip is amount times stored percent / 100, e.g. 80 at 10 gives 8. The result is
        // saved so tipAmountValue follows the bill.
        val amountDouble = evaluateExpression(
            amount + " * " + getValue3(CalcConfig.tipPercent) + " / 100"
        )
        if (amountDouble != null) {
            saveValue(CalcConfig.tipAmount, amountDouble.toString())
            val formattedAmount = try {
                currency.symbol + " " + formatter.format(amountDouble)
            } catch (e: Exception) {
                ""
            }
            tipAmountLiveData.setValue(formattedAmount)
        }
        updateTotals()
    }

    val tipPercentValue: String
        get() = getValue3(CalcConfig.tipPercent)

    fun setTipPercent(percent: String) {
        saveValue(CalcConfig.tipPercent, percent)
        val formattedPercent = try {
            val fmt = NumberFormat.getNumberInstance()
            fmt.format(percent.toDouble())
        } catch (e: Exception) {
            ""
        }
        tipPercentLiveData.setValue(formattedPercent)
        // The percent is divided before multiplying, e.g. a bill of 80 and "15" gives 80 * (15 /
        // 100) = 12.
        val amountDouble = evaluateExpression(
            getValue3(
                CalcConfig.billAmount
            ) + " * (" + percent + " / 100)"
        )
        if (amountDouble != null) {
            saveValue(CalcConfig.tipAmount, amountDouble.toString())
            val formattedAmount = try {
                val currency = Currency.getInstance(getValue3(CalcConfig.currencyCode))
                val formatter = ExpressionEvaluator.createNumberFormat(
                    currency.defaultFractionDigits,
                    RoundingMode.HALF_EVEN
                )
                currency.symbol + " " + formatter.format(amountDouble)
            } catch (e: Exception) {
                ""
            }
            tipAmountLiveData.setValue(formattedAmount)
        }
        updateTotals()
    }

    val personCountValue: String
        get() = getValue3(CalcConfig.person)

    fun setPersonCount(person: String) {
        saveValue(CalcConfig.person, person)
        val formattedCount = try {
            val fmt = NumberFormat.getNumberInstance()
            fmt.format(person.toDouble())
        } catch (e: Exception) {
            ""
        }
        personCountLiveData.setValue(formattedCount)
        updateTotals()
    }

    val tipAmountValue: String
        get() = getValue3(CalcConfig.tipAmount)

    fun setTipAmount(amount: String) {
        saveValue(CalcConfig.tipAmount, amount)
        val currency = Currency.getInstance(getValue3(CalcConfig.currencyCode))
        val formatter = ExpressionEvaluator.createNumberFormat(
            currency.defaultFractionDigits,
            RoundingMode.HALF_EVEN
        )
        val formattedAmount = try {
            // The amount is shown as typed, even when no percent can be derived from it.
            currency.symbol + " " + formatter.format(amount.toDouble())
        } catch (e: Exception) {
            ""
        }

        tipAmountLiveData.setValue(formattedAmount)

        // tip percent = tip amount * 100 / bill amount
        val percentageDouble = evaluateExpression(
            amount + " * 100 / " + getValue3(
                CalcConfig.billAmount
            )
        )
        // e.g. a tip of 12 on a bill of 80 gives 12 * 100 / 80 = 15. Only a non-null result
        // replaces the saved and shown percent; otherwise the previous percent stays.
        if (percentageDouble != null) {
            saveValue(CalcConfig.tipPercent, percentageDouble.toString())
            val formattedPercent = try {
                // NumberFormat.getInstance uses the default locale with at most three fraction
                // digits, e.g. 33.3333 shows as 33.333.
                NumberFormat.getInstance().format(percentageDouble)
            } catch (e: Exception) {
                ""
            }
            tipPercentLiveData.setValue(formattedPercent)
        }
        updateTotals()
    }

    fun updateTotals() {
        // The total is bill times (1 + percent / 100), e.g. 80 at 15 gives 92; split among 4
        // persons, that is 23 each.
        val amountDouble = evaluateExpression(
            getValue3(
                CalcConfig.billAmount
            ) + " * (1 + " + getValue3(CalcConfig.tipPercent) + " / 100)"
        )
        var amountDoublePerPerson: BigDecimal? = null
        if (amountDouble != null) {
            // The share is computed from the total's exact decimal string, so it exists only when
            // the total does.
            amountDoublePerPerson = evaluateExpression(
                amountDouble.toString() + " / " + getValue3(
                    CalcConfig.person
                )
            )
        }

        val currency = Currency.getInstance(getValue3(CalcConfig.currencyCode))
        val formatter = ExpressionEvaluator.createNumberFormat(
            currency.defaultFractionDigits,
            RoundingMode.CEILING
        )
        val formattedTotal = try {
            // Any formatting failure, such as one caused by a missing amount, gives empty text.
            currency.symbol + " " + formatter.format(amountDouble)
        } catch (e: Exception) {
            ""
        }
        totalLiveData.setValue(formattedTotal)

        val formattedPerPerson = try {
            currency.symbol + " " + formatter.format(amountDoublePerPerson)
        } catch (e: Exception) {
            ""
        }
        perPersonLiveData.setValue(formattedPerPerson)

        var tipVal = totalLiveData.getValue()
        // The background is bright when the total or, failing that, the per-person text is
        // non-empty, and dim only when both are empty.
        if (!tipVal.isNullOrEmpty()) {
            backgroundLiveData.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources,
                    R.drawable.bg_output,
                    null
                )
            )
        } else {
            tipVal = perPersonLiveData.getValue()
            if (!tipVal.isNullOrEmpty()) {
                backgroundLiveData.setValue(
                    ResourcesCompat.getDrawable(
                        App.appContext.resources,
                        R.drawable.bg_output,
                        null
                    )
                )
            } else {
                backgroundLiveData.setValue(
                    ResourcesCompat.getDrawable(
                        App.appContext.resources,
                        R.drawable.bg_output_dim,
                        null
                    )
                )
            }
        }
    }

    override fun resetDefaults() {
        // The bill is cleared first so later setters compute from an empty bill. setTipPercent
        // runs last, so its "10" overrides any percent that setTipAmount("") derived.
        setBillAmount("")
        setCurrencyCode(DEFAULT_CURRENCY_CODE)
        setPersonCount("1")
        setTipAmount("")
        setTipPercent("10")
    }

    companion object {
        private const val TIP_PREF = "tip"

        /**
         * Evaluated once, when the companion object initializes, from the default locale's
         * country. Currency.getInstance throws if that locale has no supported country.
         */
        val DEFAULT_CURRENCY_CODE = Currency.getInstance(Locale.getDefault()).currencyCode
    }
}
