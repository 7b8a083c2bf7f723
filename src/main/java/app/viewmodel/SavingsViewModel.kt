/*
 * Backs a savings-interest calculator screen: each input is stored as a string under a CalcConfig
 * key through the inherited getString/setString, copied into a display LiveData, and followed by a
 * full recalculation. Every setter writes storage first and only then calls calculate(), which
 * reads every input back from storage rather than from the LiveData, so storage holds the inputs
 * and the formatted texts are output only. calculate() picks a formula by savings type,
 * compounding frequency and amount type, builds it as a text expression for evaluateExpression,
 * and publishes after-tax interest plus either the final balance or the required payment. Any
 * input that fails to parse blanks both results and dims the output background.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.AmountType
import com.zensatia.calculator.type.InterestFrequency
import com.zensatia.calculator.type.PeriodType
import com.zensatia.calculator.type.SavingsType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

// MVVM용 뷰모델 클래스
class SavingsViewModel: ExpressionCalculator("savings") {
    /**
     * Defaults are kept as enum names because the setters and calculate() turn the stored strings
     * back into enums with valueOf.
     */
    companion object {
        val defaultSavingsType = SavingsType.FIXED_DEPOSIT.name
        val defaultFrequency = InterestFrequency.SIMPLE_INTEREST.name
        /**
         * Computed once, when the companion is first loaded, from the country of the default
         * locale; Currency.getInstance throws IllegalArgumentException for a locale whose country
         * it cannot map.
         */
        val defaultCurrencyCode = java.util.Currency.getInstance(Locale.getDefault()).currencyCode
        val defaultAmountType = AmountType.DEPOSIT_AMOUNT.name
        val defaultPeriodType = PeriodType.YEAR.name
    }

    // 각 calculator 설정 값의 바인딩 객체
    val background: MutableLiveData<Drawable> = MutableLiveData()
    val savingsTypeLabel: MutableLiveData<String> = MutableLiveData()
    val frequencyLabel: MutableLiveData<String> = MutableLiveData()
    /**
     * Formatted copy of the stored amount; calculate() never reads it.
     */
    val amountText: MutableLiveData<String> = MutableLiveData()
    val currencySymbol: MutableLiveData<String> = MutableLiveData()
    val amountTypeLabel: MutableLiveData<String> = MutableLiveData()
    val amountLabel: MutableLiveData<String> = MutableLiveData() // text 값은 계산기에서 정해진 amountType, savingsType 에 따라 변경 - setAmountType()
    /**
     * Holds the percent as entered, e.g. 3.5 for 3.5%; calculate() divides the stored value by
     * 100.
     */
    val interestRateText: MutableLiveData<String> = MutableLiveData()
    val periodText: MutableLiveData<String> = MutableLiveData()
    val periodTypeLabel: MutableLiveData<String> = MutableLiveData()
    val incomeTaxRateText: MutableLiveData<String> = MutableLiveData()
    /**
     * After-tax interest with the currency symbol, or empty when calculate() fails.
     */
    val interestText: MutableLiveData<String> = MutableLiveData()
    /**
     * Final balance, or the required deposit or installment when the amount type is TARGET_AMOUNT.
     */
    val totalText: MutableLiveData<String> = MutableLiveData()

    init {
        // Starts dimmed; calculate() switches to bg_output once either result text is non-empty.
        background.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)

        // 저장된 calculator 설정 값을 읽어 각 setter 로 적용함
        runBlocking {
            // runBlocking holds the constructing thread until each first() returns, so all
            // LiveData values are set before the view model is used; each setter runs calculate()
            // exactly once, so it runs nine times here. The savings type is applied before
            // setAmountType, whose label reads the stored savings type.
            setSavingsType(observeValue(CalcConfig.savingsType, defaultSavingsType).first())
            setInterestFrequency(observeValue(CalcConfig.interestFrequency, defaultFrequency).first())
            // Currency is applied before setAmount, which formats the amount with this currency's
            // fraction digits.
            setCurrencyCode(observeValue(CalcConfig.currencyCode, defaultCurrencyCode).first())
            setAmountType(observeValue(CalcConfig.amountType, defaultAmountType).first())
            // With no stored value these read as an empty string, which makes calculate() blank
            // the results.
            setAmount(observeValue(CalcConfig.savingsAmount, "").first())
            setInterestRate(observeValue(CalcConfig.interestRate, "").first())
            setPeriod(observeValue(CalcConfig.period, "").first())
            setPeriodType(observeValue(CalcConfig.periodType, defaultPeriodType).first())
            // 15.4 is the income tax rate in percent, the same default resetDefaults() applies.
            setIncomeTaxRate(observeValue(CalcConfig.interestIncomeTaxRate, "15.4").first())
        }
    }

    /**
     * Stores the savings type and keeps the stored amount type compatible with it: fixed deposits
     * pair with DEPOSIT_AMOUNT, installment savings with INSTALLMENT_AMOUNT, and TARGET_AMOUNT
     * with both. Each path ends in exactly one calculate() call, either directly or through
     * setAmountType().
     */
    fun setSavingsType(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        val oldValue = SavingsType.valueOf(getString(CalcConfig.savingsType)).name
        // Stored before any setAmountType call below, because setAmountType reads the savings type
        // from storage to choose amountLabel.
        setString(CalcConfig.savingsType, value)
        savingsTypeLabel.value = App.appContext.getString(SavingsType.valueOf(value).stringId)

        // savingsType 에 맞게 amountType 바꾸기
        var isCalculate = false
        if (oldValue != value) { // 이전 값과 같지 않으면
            val type = AmountType.valueOf(getString(CalcConfig.amountType))
            if (value == SavingsType.FIXED_DEPOSIT.name) {
                when (type) {
                    // calculate() has fixed-deposit formulas only for DEPOSIT_AMOUNT and
                    // TARGET_AMOUNT, so an installment amount is switched to a deposit amount.
                    AmountType.INSTALLMENT_AMOUNT -> {
                        setAmountType(AmountType.DEPOSIT_AMOUNT.name) // setAmountType() 에서 calculate() 호출
                    }
                    // Same type applied again only to refresh amountLabel, whose TARGET_AMOUNT
                    // text depends on the savings type just stored.
                    AmountType.TARGET_AMOUNT -> setAmountType(type.name)
                    else -> isCalculate = true
                }
            } else if (value == SavingsType.INSTALLMENT_SAVINGS.name) {
                when (type) {
                    // calculate() has no installment-savings formula for DEPOSIT_AMOUNT; that pair
                    // would fall into an empty branch and show zeros, so it is switched to
                    // INSTALLMENT_AMOUNT.
                    AmountType.DEPOSIT_AMOUNT -> {
                        setAmountType(AmountType.INSTALLMENT_AMOUNT.name)
                    }
                    AmountType.TARGET_AMOUNT -> setAmountType(type.name)
                    else -> isCalculate = true
                }
            } else {
                isCalculate = true
            }
        } else {
            // Unchanged type: the amount type stays as it is and only the results are recomputed.
            isCalculate = true
        }

        if (isCalculate) {
            calculate()
        }
    }

    /**
     * This and the setters below share one order: store the string, refresh its display text, then
     * calculate(), which must come last because it reads the inputs back from storage.
     */
    fun setInterestFrequency(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.interestFrequency, value)
        // valueOf requires an InterestFrequency constant name; any other string throws after the
        // value has already been stored.
        frequencyLabel.value = App.appContext.getString(InterestFrequency.valueOf(value).stringId)

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }

    fun setCurrencyCode(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.currencyCode, value)
        // Currency.getInstance takes an ISO 4217 code and throws IllegalArgumentException for an
        // unknown one; only the symbol changes here, amountText is not reformatted.
        currencySymbol.value = Currency.getInstance(value).symbol

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }
    fun setAmountType(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.amountType, value)
        amountTypeLabel.value = App.appContext.getString(AmountType.valueOf(value).stringId)

        // 선후관계 유의하면서 calculate() 호출해야 함
        amountLabel.value = when (AmountType.valueOf(value)) {
            // A when used as a value must be exhaustive, so these two branches cover every
            // SavingsType; TARGET_AMOUNT labels the result as the amount to pay in, the other
            // amount types label it as the final balance.
            AmountType.TARGET_AMOUNT -> when (SavingsType.valueOf(getString(CalcConfig.savingsType))) {
                SavingsType.FIXED_DEPOSIT -> App.appContext.getString(R.string.required_deposit_amount)
                SavingsType.INSTALLMENT_SAVINGS -> App.appContext.getString(R.string.required_monthly_installment_amount)
            }
            else -> App.appContext.getString(R.string.final_savings_balance)
        }

        calculate()
    }
    fun setAmount(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.savingsAmount, value)
        // text 설정
        try {
            // Fraction digits come from the stored currency, e.g. 2 for USD and 0 for JPY, so
            // 1234.567 is rounded to two decimals for USD and to none for JPY; HALF_EVEN sends
            // exact halves to the even digit.
            val df = Currency.getInstance(getString(CalcConfig.currencyCode))
            amountText.value = ExpressionEvaluator.createNumberFormat(df.defaultFractionDigits, RoundingMode.HALF_EVEN).format(value.toDouble())
        } catch (e: Exception) {
            amountText.value = ""
        }

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }
    fun setInterestRate(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.interestRate, value)
        // text 설정
        try {
            val df = NumberFormat.getNumberInstance()
            interestRateText.value = df.format(value.toDouble())

        } catch (e: Exception) {
            interestRateText.value = ""
        }

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }
    fun setPeriod(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.period, value)
        // text 설정
        try {
            val df = NumberFormat.getNumberInstance()
            // Shown as entered, but calculate() parses the period with toInt, so a value such as
            // 1.5 displays here yet blanks the results.
            periodText.value = df.format(value.toDouble())

        } catch (e: Exception) {
            periodText.value = ""
        }

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }
    fun setPeriodType(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.periodType, value)
        // YEAR or MONTH; calculate() converts either one to a count of months.
        periodTypeLabel.value = App.appContext.getString(PeriodType.valueOf(value).stringId)

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }
    fun setIncomeTaxRate(value: String) {
        // 바인딩 객체의 설정값 바꾸고 저장함
        setString(CalcConfig.interestIncomeTaxRate, value)
        // text 설정
        try {
            val df = NumberFormat.getNumberInstance()
            // e.g. "15.4" shows as 15.4 in an English locale; calculate() turns it into 0.154.
            incomeTaxRateText.value = df.format(value.toDouble())

        } catch (e: Exception) {
            incomeTaxRateText.value = ""
        }

        // 선후관계 유의하면서 calculate() 호출해야 함
        calculate()
    }

    /**
     * Recomputes both results from the stored strings only. All parsing happens inside one try, so
     * an empty amount, a non-integer period, an unknown enum name or currency code, or anything
     * thrown by evaluateExpression blanks both texts. Rates become fractions and the period
     * becomes months before one of twenty formula branches is chosen.
     */
    public override fun calculate() {
        // Stay zero unless the chosen branch sets them, so a pair without a formula (e.g.
        // INSTALLMENT_SAVINGS with DEPOSIT_AMOUNT) shows zero rather than blank.
        var total = BigDecimal.ZERO
        var target = BigDecimal.ZERO
        var interest = BigDecimal.ZERO

        var principal: BigDecimal = BigDecimal.ZERO
        var rate: BigDecimal = BigDecimal.ZERO
        var tax: BigDecimal = BigDecimal.ZERO
        var period: Int = 0

        try {
            principal = BigDecimal(getString(CalcConfig.savingsAmount))
            // Percent to fraction: 3.5 becomes 0.035. Dividing by 100 always terminates, so this
            // BigDecimal.divide cannot throw.
            rate = BigDecimal(getString(CalcConfig.interestRate)).divide(BigDecimal(100))
            tax = BigDecimal(getString(CalcConfig.interestIncomeTaxRate)).divide(BigDecimal(100))
            val type = PeriodType.valueOf(getString(CalcConfig.periodType))
            // From here on the period is in months: 2 years gives 24, 18 months gives 18. The when
            // is exhaustive, so PeriodType has exactly these two constants.
            period = when (type) {
                PeriodType.YEAR -> getString(CalcConfig.period).toInt() * 12
                PeriodType.MONTH -> getString(CalcConfig.period).toInt()
            }
            val savingsType = SavingsType.valueOf(getString(CalcConfig.savingsType))
            when (savingsType) {
                SavingsType.FIXED_DEPOSIT -> {
                    val frequency = InterestFrequency.valueOf(getString(CalcConfig.interestFrequency))
                    val amountType = AmountType.valueOf(getString(CalcConfig.amountType))

                    when (frequency) {
                        InterestFrequency.SIMPLE_INTEREST -> {

                            when (amountType) {
                                AmountType.DEPOSIT_AMOUNT -> {
                                    // Simple interest on one deposit for period months: 1,000,000
                                    // at 3% for 12 months gives 1,000,000 × 1.03 = 1,030,000, so
                                    // gross interest is 30,000.
                                    val balance = evaluateExpression("$principal * (1 + $rate * $period / 12) ")
                                    val grossInterest = balance.subtract(principal)
                                    // Net interest after tax: 30,000 × (1 − 0.154) = 25,380.
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    // Balance minus the tax withheld: 1,030,000 − 4,620 =
                                    // 1,025,380, which equals principal plus net interest.
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    // Here the entered amount is the goal and target is the
                                    // deposit needed to reach it after tax: 1,025,380 / (1 + 0.03
                                    // × 12 / 12 × 0.846) = 1,000,000.
                                    target = evaluateExpression("$principal / ((1 + $rate * $period / 12 * (1 - $tax)))")
                                    // For TARGET_AMOUNT, interest is the goal minus the required
                                    // deposit, i.e. the net interest earned.
                                    interest = evaluateExpression("($principal - $target)")
                                }
                                else -> {}
                            }
                        }
                        InterestFrequency.COMPOUNDED_MONTHLY -> {

                            when (amountType) {
                                AmountType.DEPOSIT_AMOUNT -> {
                                    // $period * 12 / 12 is the number of monthly compounding
                                    // steps, equal to the months; e.g. 24 months at 3% gives a
                                    // growth factor of 1.0025^24.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 12) ^ ($period * 12 / 12)")
                                    val grossInterest = balance.subtract(principal)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    // Solves the after-tax balance D × ((growth − 1)(1 − tax) + 1)
                                    // for the deposit D; every compounding frequency below uses
                                    // the same shape.
                                    target = evaluateExpression("$principal / (((1+$rate/12)^($period*12/12)-1)*(1-$tax)+1)")
                                    interest = evaluateExpression("($principal - $target)")
                                }
                                else -> {}
                            }
                        }
                        InterestFrequency.COMPOUNDED_QUARTERLY -> {

                            when (amountType) {
                                AmountType.DEPOSIT_AMOUNT -> {
                                    // Quarterly steps are months × 4 / 12, e.g. 24 months gives 8
                                    // quarters at rate / 4 each.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 4)^($period * 4 / 12)")
                                    val grossInterest = balance.subtract(principal)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    target = evaluateExpression("$principal / (((1+$rate/4)^($period*4/12)-1)*(1-$tax)+1)")
                                    interest = evaluateExpression("($principal - $target)")
                                }
                                else -> {}
                            }
                        }
                        InterestFrequency.COMPOUNDED_HALF_YEARLY -> {

                            when (amountType) {
                                AmountType.DEPOSIT_AMOUNT -> {
                                    // Half-yearly steps: 24 months gives 4 steps at rate / 2 each.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 2)^($period * 2 / 12)")
                                    val grossInterest = balance.subtract(principal)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    target = evaluateExpression("$principal / (((1+$rate/2)^($period*2/12)-1)*(1-$tax)+1)")
                                    interest = evaluateExpression("($principal - $target)")
                                }
                                else -> {}
                            }
                        }
                        InterestFrequency.COMPOUNDED_YEARLY -> {

                            when (amountType) {
                                AmountType.DEPOSIT_AMOUNT -> {
                                    // Yearly steps: months / 12 at the full rate, 24 months gives
                                    // 2.
                                    val balance = evaluateExpression("$principal * (1 + $rate)^($period / 12)")
                                    val grossInterest = balance.subtract(principal)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    target = evaluateExpression("$principal / (((1+$rate)^($period/12)-1)*(1-$tax)+1)")
                                    interest = evaluateExpression("($principal - $target)")
                                }
                                else -> {}
                            }
                        }
                    }

                }
                // In this branch principal is the monthly installment (or the goal for
                // TARGET_AMOUNT) and period counts the installments.
                SavingsType.INSTALLMENT_SAVINGS  -> {

                    val frequency = InterestFrequency.valueOf(getString(CalcConfig.interestFrequency))
                    when (frequency) {
                        InterestFrequency.SIMPLE_INTEREST -> {
                            val type = AmountType.valueOf(getString(CalcConfig.amountType))
                            when (type) {
                                AmountType.INSTALLMENT_AMOUNT -> {
                                    // Installments earn n, n − 1, …, 1 months of simple interest,
                                    // and 1 + 2 + … + n = n(n + 1) / 2: 100,000 a month for 12
                                    // months at 3% gives 100,000 × 78 × 0.0025 = 19,500.
                                    val grossInterest = evaluateExpression("$principal * $period * ($period + 1) / 2 * $rate / 12")
                                    val deposit = principal.multiply(BigDecimal(period)) // 원금
                                    // With 1,200,000 paid in, the balance is 1,219,500; net
                                    // interest is 19,500 × 0.846 = 16,497 and the total 1,216,497.
                                    val balance = grossInterest.add(deposit)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    // Installment needed for the goal: one unit installment yields
                                    // n + n(n + 1) / 2 × r / 12 × (1 − tax) after tax, so
                                    // 1,216,497 / 12.16497 = 100,000.
                                    target = evaluateExpression("$principal / ($period + $period * ($period + 1) / 2 * $rate / 12 * (1 - $tax))")
                                    // Net interest for the goal is the goal minus every
                                    // installment paid, target × period.
                                    interest = evaluateExpression("$principal - $target * $period")
                                }
                                else -> {}
                            }
                        }
                        InterestFrequency.COMPOUNDED_MONTHLY -> {
                            val type = AmountType.valueOf(getString(CalcConfig.amountType))
                            when (type) {
                                AmountType.INSTALLMENT_AMOUNT -> {
                                    // Future value of n installments paid at the start of each
                                    // month, each compounding monthly until the end; a zero rate
                                    // makes the divisor $rate / 12 zero.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 12) * (((1 + $rate / 12) ^ ($period) - 1) / ($rate / 12))")
                                    val deposit = principal.multiply(BigDecimal(period)) // 원금
                                    val grossInterest = balance.subtract(deposit)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    // Same solving for the installment as in simple interest, with
                                    // the compounded future-value factor in place of n + n(n + 1)
                                    // / 2 × r / 12.
                                    target = evaluateExpression("$principal / (((1+$rate/12)*(((1+$rate/12)^($period)-1)/($rate/12))-$period)*(1-$tax)+$period)")
                                    interest = evaluateExpression("$principal - $target * $period")
                                }
                                else -> {}
                            }
                        }
                        InterestFrequency.COMPOUNDED_QUARTERLY -> {
                            val type = AmountType.valueOf(getString(CalcConfig.amountType))
                            when (type) {
                                AmountType.INSTALLMENT_AMOUNT -> {
                                    // Installments grow at the monthly equivalent of quarterly
                                    // compounding: q = 1 + r / 4 per quarter is q^(1/3) per month,
                                    // and q^(1/3)(1 − q^(n/3)) / (1 − q^(1/3)) is the sum of
                                    // q^(k/3) for k = 1..n.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 12 * 3) ^ (1 / 3) * (1 - (1 + $rate / 12 * 3) ^ ($period / 3)) / (1 - (1 + $rate / 12 * 3) ^ (1 / 3))")
                                    val deposit = principal.multiply(BigDecimal(period)) // 원금
                                    val grossInterest = balance.subtract(deposit)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    // Goal divided by the after-tax value of one unit installment,
                                    // built from the same factor as the balance above.
                                    target = evaluateExpression("$principal / (((1+$rate/12*3)^(1/3)*(1-(1+$rate/12*3)^($period/3))/(1-(1+$rate/12*3)^(1/3))-$period)*(1-$tax)+$period)")
                                    interest = evaluateExpression("$principal - $target * $period")
                                }
                                else -> {}
                            }


                        }
                        InterestFrequency.COMPOUNDED_HALF_YEARLY -> {
                            val type = AmountType.valueOf(getString(CalcConfig.amountType))
                            when (type) {
                                AmountType.INSTALLMENT_AMOUNT -> {
                                    // Same geometric sum with a half-year factor 1 + r / 2 spread
                                    // over 6 months.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 12 * 6) ^ (1 / 6) * (1 - (1 + $rate / 12 * 6) ^ ($period / 6)) / (1 - (1 + $rate / 12 * 6) ^ (1 / 6))")
                                    val deposit = principal.multiply(BigDecimal(period)) // 원금
                                    val grossInterest = balance.subtract(deposit)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    target = evaluateExpression("$principal / (((1+$rate/12*6)^(1/6)*(1-(1+$rate/12*6)^($period/6))/(1-(1+$rate/12*6)^(1/6))-$period)*(1-$tax)+$period)")
                                    interest = evaluateExpression("$principal - $target * $period")
                                }
                                else -> {}
                            }

                        }
                        InterestFrequency.COMPOUNDED_YEARLY -> {
                            val type = AmountType.valueOf(getString(CalcConfig.amountType))
                            when (type) {
                                AmountType.INSTALLMENT_AMOUNT -> {
                                    // Same geometric sum with a yearly factor 1 + r spread over 12
                                    // months; a zero rate makes each denominator 1 − 1 = 0.
                                    val balance = evaluateExpression("$principal * (1 + $rate / 12 * 12) ^ (1 / 12) * (1 - (1 + $rate / 12 * 12) ^ ($period / 12)) / (1 - (1 + $rate / 12 * 12) ^ (1 / 12))")
                                    val deposit = principal.multiply(BigDecimal(period)) // 원금
                                    val grossInterest = balance.subtract(deposit)
                                    interest = evaluateExpression("$grossInterest * (1 - $tax)")
                                    total = evaluateExpression("$balance - ($grossInterest - $interest)")
                                }
                                AmountType.TARGET_AMOUNT -> {
                                    target = evaluateExpression("$principal / (((1+$rate/12*12)^(1/12)*(1-(1+$rate/12*12)^($period/12))/(1-(1+$rate/12*12)^(1/12))-$period)*(1-$tax)+$period)")
                                    interest = evaluateExpression("$principal - $target * $period")
                                }
                                else -> {}
                            }


                        }
                    }
                }
            }

            // 통화 형식
            val currency = Currency.getInstance(getString(CalcConfig.currencyCode))
            // Results use the currency's fraction digits and HALF_EVEN rounding, like amountText.
            val df = ExpressionEvaluator.createNumberFormat(currency.defaultFractionDigits, RoundingMode.HALF_EVEN)

            // Each text has its own try, so a formatting failure on one does not blank the other.
            interestText.value = try {
                "${currency.symbol} ${df.format(interest)}"
            } catch (e: Exception) {
                ""
            }
            totalText.value = try {
                // TARGET_AMOUNT shows the required deposit or monthly installment, the other
                // amount types the final after-tax balance.
                when (AmountType.valueOf(getString(CalcConfig.amountType))) {
                    AmountType.TARGET_AMOUNT -> "${currency.symbol} ${df.format(target)}"
                    else -> "${currency.symbol} ${df.format(total)}"
                }

            } catch (e: Exception) {
                ""
            }

        } catch (e: Exception) {
            // Reached on any parse or evaluation failure, including the empty inputs that
            // resetDefaults() sets.
            interestText.value = ""
            totalText.value = ""
        }


        // Dims only when both results are blank; a zero result still counts as shown.
        if (interestText.value.isNullOrEmpty() && totalText.value.isNullOrEmpty()) {
            background.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
        } else {
            background.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output, null)
        }

    }

    /**
     * Resets through the setters so storage, labels and results change together; each setter calls
     * calculate(), and with the amount empty each run blanks the results. The savings type goes
     * first so the later setAmountType label reads the default savings type.
     */
    override fun resetDefaults() {
        // 기본값으로 초기화
        // 바인딩 객체의 설정값 바꾸고 저장함
        setSavingsType(defaultSavingsType)
        setInterestFrequency(defaultFrequency)
        setAmount("")

        // Reset after the amount, which is already empty, so there is no formatted amount to keep
        // in step with the currency.
        setCurrencyCode(defaultCurrencyCode)
        // DEPOSIT_AMOUNT pairs with the default FIXED_DEPOSIT, so the reset pair has a formula
        // branch in calculate().
        setAmountType(defaultAmountType)
        setInterestRate("")
        setPeriod("")
        setPeriodType(defaultPeriodType)

        setIncomeTaxRate("15.4") // 이자 소득세율 기본값: 15.4%

    }

    // The stored inputs, as SavingsFragment reads them
    val savingsType get() = getString(CalcConfig.savingsType)
    val interestFrequency get() = getString(CalcConfig.interestFrequency)
    val amountType get() = getString(CalcConfig.amountType)
    /**
     * Returns the raw stored string, e.g. "1234.5", not the formatted amountText.
     */
    val amount get() = getString(CalcConfig.savingsAmount)
    val interestRate get() = getString(CalcConfig.interestRate)
    val period get() = getString(CalcConfig.period)
    val incomeTaxRate get() = getString(CalcConfig.interestIncomeTaxRate)
    /**
     * Functions rather than properties, but like them they read storage on every call.
     */
    fun readCurrencyCode() = getString(CalcConfig.currencyCode)
    fun readPeriodType() = getString(CalcConfig.periodType)
}
