/*
 * Holds the inputs of a loan calculator and shows its results through LiveData fields for the UI.
 * Each setter stores its raw string through the ExpressionCalculator base, refreshes its own
 * display field and calls recalculate. recalculate reads every input back through getValue3,
 * totals the interest for the chosen repayment method and lights or dims the output background.
 * setPrincipal reads the currency code and setPeriod reads the period type, so those two must be
 * set first, which is the order init follows. Any exception inside recalculate leaves both totals
 * empty.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import androidx.lifecycle.MutableLiveData
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.LoanRepaymentMethod
import com.zensatia.calculator.type.PeriodType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class LoanViewModel() : ExpressionCalculator("loan") {

    /**
     * Starts dimmed, and is switched between bg_output_dim and bg_output at the end of every
     * recalculate.
     */
    val backgroundDrawable = MutableLiveData<Drawable>()
    /**
     * Both totals are the currency symbol, a space, then the amount; totalPayment adds the
     * principal to the summed interest held in totalInterest.
     */
    val totalPayment = MutableLiveData<String>()
    val totalInterest = MutableLiveData<String>()
    val currencySymbol = MutableLiveData<String>()
    val repaymentMethodName = MutableLiveData<String>()
    val principalText = MutableLiveData<String>()
    val interestRateText = MutableLiveData<String>()
    val periodText = MutableLiveData<String>()
    val periodTypeName = MutableLiveData<String>()

    companion object {
        // These defaults serve init when nothing is stored and resetInputs; the currency code
        // comes from the device's default locale.
        val defaultRepaymentMethod = LoanRepaymentMethod.EQUAL_TOTAL_PAYMENT.name
        val defaultCurrencyCode = Currency.getInstance(Locale.getDefault()).currencyCode
        val defaultPeriodType = PeriodType.MONTH.name
    }

    init {
        backgroundDrawable.value =  ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        // Blocks the constructing thread until each flow's first value arrives, so every field is
        // filled when construction returns. Each setter triggers its own recalculate, so the
        // earlier passes may blank the totals until all inputs are set.
        runBlocking {
            setRepaymentMethod(observeValue(CalcConfig.loanRepaymentMethod, defaultRepaymentMethod).first())
            setCurrencyCode(observeValue(CalcConfig.currencyCode, defaultCurrencyCode).first())
            setPrincipal(observeValue(CalcConfig.loanPrincipal, "").first())
            setInterestRate(observeValue(CalcConfig.loanInterestRate, "").first())
            // The period type is applied before the period, so setPeriod clamps against the stored
            // type.
            setPeriodType(observeValue(CalcConfig.periodType, defaultPeriodType).first())
            setPeriod(observeValue(CalcConfig.period, "").first())
        }
    }

    fun setRepaymentMethod(method: String) {
        saveValue(CalcConfig.loanRepaymentMethod, method)
        // An unknown name makes valueOf throw IllegalArgumentException, which this method does not
        // catch.
        repaymentMethodName.value = App.instance.getString(LoanRepaymentMethod.valueOf(method).stringId)
        recalculate()
    }

    fun setCurrencyCode(currencyCode: String) {
        saveValue(CalcConfig.currencyCode, currencyCode)
        currencySymbol.value = Currency.getInstance(currencyCode).symbol
        recalculate()
    }

    fun setPrincipal(principal: String) {
        saveValue(CalcConfig.loanPrincipal, principal)
        // The principal is shown with the currency's fraction digits, so the currency code must
        // already be stored.
        val principalCurrency = Currency.getInstance(getValue3(CalcConfig.currencyCode))
        principalText.value = try {
            // With USD, "1234.567" is shown truncated by FLOOR to 1234.56. Empty or non-numeric
            // input shows as an empty string, while the raw input stays saved.
            ExpressionEvaluator.createNumberFormat(principalCurrency.defaultFractionDigits, RoundingMode.FLOOR).format(principal.toDouble())
        } catch (ex: Exception) { "" }

        recalculate()
    }

    fun setInterestRate(interestRate: String) {
        saveValue(CalcConfig.loanInterestRate, interestRate)
        interestRateText.value = try { NumberFormat.getInstance().format(interestRate.toDouble()) } catch (ex: Exception) { "" }
        recalculate()
    }

    fun setPeriod(period: String) {
        // Caps the period at 50 years or 600 months, which is the same span in either unit.
        var newMonths = period
        // A non-integer such as "12.5" or "" makes toInt throw, so it is saved unclamped;
        // recalculate then fails on it and blanks the totals.
        try {
            when(PeriodType.valueOf(getValue3(CalcConfig.periodType))) {
                PeriodType.YEAR -> {
                    if (newMonths.toInt() > 50) newMonths = "50"
                }
                PeriodType.MONTH -> {
                    if (newMonths.toInt() > 600) newMonths = "600"
                }
            }
        } catch (ex: Exception) {}
        saveValue(CalcConfig.period, newMonths)
        periodText.value = try { NumberFormat.getInstance().format(newMonths.toDouble()) } catch (ex: Exception) { "" }
        recalculate()
    }

    fun setPeriodType(type: String) {

        val oldPeriodType = getValue3(CalcConfig.periodType)
        saveValue(CalcConfig.periodType, type)
        periodTypeName.value = App.instance.getString(PeriodType.valueOf(type).stringId)

        // Convert months to years or years to months
        if (oldPeriodType.isNotEmpty() && oldPeriodType != type) {
            // Conversion only happens when a different type was stored before. An empty old value,
            // as on first use, skips it.
            try {
                val periodValue = getValue3(CalcConfig.period).toInt()
                val convertedPeriod = when (PeriodType.valueOf(type)) {
                    PeriodType.MONTH -> periodValue * 12
                    // Integer division drops partial years, so 30 months become 2 years.
                    PeriodType.YEAR -> periodValue / 12
                }
                // Going through setPeriod applies the clamp and refreshes periodText, and
                // setPeriod runs recalculate itself.
                setPeriod(convertedPeriod.toString())
            } catch (ex: Exception) {
                // If the stored period is not an integer, nothing is converted and only the totals
                // are refreshed.
                recalculate()
            }
        } else {
            recalculate()
        }
    }

    override fun resetInputs() {
        setRepaymentMethod(defaultRepaymentMethod)
        setCurrencyCode(defaultCurrencyCode)
        setPrincipal("")
        setInterestRate("")
        // The period is cleared before the type changes, so the conversion in setPeriodType fails
        // on the empty value and falls back to recalculate.
        setPeriod("")
        setPeriodType(defaultPeriodType)
    }

    /**
     * Each getter reads the stored string on every access; nothing is cached in this class.
     */
    val repaymentMethod get() = getValue3(CalcConfig.loanRepaymentMethod)
    val currencyCode3 get() = getValue3(CalcConfig.currencyCode)
    val principal get() = getValue3(CalcConfig.loanPrincipal)
    val interestRate get() = getValue3(CalcConfig.loanInterestRate)
    val period get() = getValue3(CalcConfig.period)
    val periodType get() = getValue3(CalcConfig.periodType)

    override fun recalculate() {

        // Empty or malformed inputs throw here, for example from BigDecimal of an empty string or
        // from valueOf, and end in the blanking catch.
        try {

            // Calculate total payment and interest
            val principalAmount = BigDecimal(principal)
            // A yearly rate of 6 gives a monthly rate of 0.005.
            val interestRatePerMonth = interestRate.toDouble() / 100 / 12
            val totalMonths = when (PeriodType.valueOf(periodType)) {
                PeriodType.MONTH -> period.toInt()
                PeriodType.YEAR -> period.toInt() * 12
            }
            var paymentTotal = BigDecimal.ZERO
            val currency = Currency.getInstance(currencyCode3)

            when(LoanRepaymentMethod.valueOf(repaymentMethod)) {

                LoanRepaymentMethod.BULLET_PAYMENT -> {

                    // The monthly interest on the full principal is floored, then multiplied by
                    // the month count. For 10000 at 6% over 12 months that is 50.00 × 12 = 600.00.
                    paymentTotal = evaluateExpression("${principalAmount} * ($interestRatePerMonth)")
                            ?.setScale(currency.defaultFractionDigits, RoundingMode.FLOOR)
                            ?.multiply(BigDecimal(totalMonths)) ?: BigDecimal.ZERO
                }

                LoanRepaymentMethod.EQUAL_TOTAL_PAYMENT -> {

                    // Amortises month by month. The interest is taken on the remaining balance,
                    // and the rest of the fixed installment repays principal.
                    var remainedPrincipal = principalAmount

                    for (month in 1..totalMonths) {
                        val interestPayment = evaluateExpression("${remainedPrincipal} * $interestRatePerMonth")
                                ?.setScale(currency.defaultFractionDigits, RoundingMode.FLOOR) ?: BigDecimal.ZERO
                        val principalPayment = when {
                            month == totalMonths -> { // Last month
                                remainedPrincipal
                            }
                            month > 0 -> {
                                // The annuity installment P·r·(1+r)^n/((1+r)^n−1) depends only on
                                // the loan terms. For P=1200, r=0.01 and n=2 it floors to 609.01.
                                // Month 1 pays 12.00 interest and 597.01 principal; month 2 pays
                                // 6.02 interest and the last 602.99. The total interest is 18.02.
                                val monthlyPayment = evaluateExpression("(${principalAmount} * ($interestRatePerMonth)) * (1 + ($interestRatePerMonth))^($totalMonths) / ((1 + ($interestRatePerMonth))^($totalMonths) - 1)")
                                        ?.setScale(currency.defaultFractionDigits, RoundingMode.FLOOR) ?: BigDecimal.ZERO
                                monthlyPayment.subtract(interestPayment)
                            }
                            else -> BigDecimal.ZERO
                        }
                        // Only interest accumulates here; the principal is added once after the
                        // loop.
                        paymentTotal += interestPayment
                        remainedPrincipal -= principalPayment
                    }
                }

                LoanRepaymentMethod.EQUAL_PRINCIPAL_PAYMENT -> {

                    var remainedPrincipal = principalAmount

                    for (month in 1..totalMonths) {
                        val principalPayment = when {
                            month == totalMonths -> { // Last month takes what the rounded installments left over
                                // For P=1000 over 3 months the installments are 333.33, 333.33 and
                                // 1000 − 666.66 = 333.34.
                                evaluateExpression("$principalAmount / ${totalMonths}")
                                        ?.let {
                                            principalAmount.subtract(it.setScale(currency.defaultFractionDigits, RoundingMode.FLOOR)
                                                    .multiply(BigDecimal(totalMonths - 1)))
                                        } ?: BigDecimal.ZERO
                            }
                            month > 0 -> {
                                evaluateExpression("$principalAmount / $totalMonths")
                                        ?.setScale(currency.defaultFractionDigits, RoundingMode.FLOOR) ?: BigDecimal.ZERO
                            }
                            else -> BigDecimal.ZERO
                        }
                        // Interest is charged on the balance before this month's installment. At
                        // 1% the example above gives 10.00, 6.66 and 3.33, a total of 19.99.
                        val interestPayment = evaluateExpression("${remainedPrincipal} * ($interestRatePerMonth)")
                                ?.setScale(currency.defaultFractionDigits, RoundingMode.FLOOR) ?: BigDecimal.ZERO
                        paymentTotal += interestPayment
                        remainedPrincipal -= principalPayment
                    }
                }
            }

            // The total paid is the summed interest plus the original principal.
            val totalPaidAmount = paymentTotal + principalAmount
            val numberFormat = ExpressionEvaluator.createNumberFormat(currency.defaultFractionDigits, RoundingMode.FLOOR)
            totalInterest.value = try { "${currency.symbol} ${numberFormat.format(paymentTotal)}" } catch (ex: Exception) { "" }
            totalPayment.value = try { "${currency.symbol} ${numberFormat.format(totalPaidAmount)}" } catch (ex: Exception) { "" }

        } catch (x: Exception) {

            totalInterest.value = ""
            totalPayment.value = ""
        }

        // The output is shown dimmed only when both totals are empty.
        if (totalInterest.value.isNullOrEmpty() && totalPayment.value.isNullOrEmpty())
            backgroundDrawable.value =  ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        else
            backgroundDrawable.value =  ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output, null)
    }
}
