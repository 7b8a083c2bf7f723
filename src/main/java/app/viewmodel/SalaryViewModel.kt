/*
 * Keeps the salary inputs (pay type, amount, non-taxable amount, family and children counts) in
 * the base class's storage and exposes formatted LiveData strings for the screen. Each setter
 * saves the raw value, publishes its display text, then calls recalculateDeductions. That method
 * reads every stored value back, converts annual figures to monthly, derives each deduction and
 * the net pay, and switches the backgrounds between dim and normal. Because every setter
 * recalculates from storage, the order in which the setters run matters during restore and reset.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.timezone.WithholdingTaxTable
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.SalaryType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Supplies the recalculateDeductions and resetToDefaults overrides for the ExpressionCalculator
 * base type.
 */
class SalaryViewModel : ExpressionCalculator("salary") {
    companion object {
        /**
         * Kept as the enum name string so it round-trips through SalaryType.valueOf in
         * setSalaryType and recalculateDeductions.
         */
        val defaultSalaryType = SalaryType.MONTHLY_SALARY.name
    }

    /**
     * Starts dim because no output exists yet; recalculateDeductions swaps it once net salary
     * values are available.
     */
    val outputBackground = MutableLiveData<Drawable>().apply {
        value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
    }

    val dropdownBackground = MutableLiveData<Drawable>().apply {
        value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.btn_box_dropdown_dim, null)
    }

    val annualNetSalary = MutableLiveData<String>()
    val monthlyNetSalary = MutableLiveData<String>()
    val warningVisible = MutableLiveData<Boolean>() // Initial value will be false

    /**
     * These deduction strings are set to empty whenever a calculation throws.
     */
    val nationalPension = MutableLiveData<String>()
    val nationalHealthInsurance = MutableLiveData<String>()
    val longTermCareInsurance = MutableLiveData<String>()
    val employmentInsurance = MutableLiveData<String>()
    val withholdingTax = MutableLiveData<String>()
    val localIncomeTax = MutableLiveData<String>()

    val salaryTypeLabel = MutableLiveData<String>()
    val salaryAmount = MutableLiveData<String>()
    val nonTaxableAmount = MutableLiveData<String>()
    val familyCount = MutableLiveData<String>()
    val childrenCount = MutableLiveData<String>()

    init {
        // Waits for the first emission of each saved value before the view model is used. Family
        // count is restored before children count because setChildrenCount checks against the
        // family count already in storage. Calls that run before a salary amount is stored end in
        // the catch branch of recalculateDeductions.
        runBlocking {
            warningVisible.value = false

            // Load saved values
            setSalaryType(observeValue(CalcConfig.salaryType, defaultSalaryType).first())
            setSalaryAmount(observeValue(CalcConfig.salaryAmount, "").first())
            setNonTaxableAmount(observeValue(CalcConfig.taxFreeAmount, "100000").first())
            setFamilyCount(observeValue(CalcConfig.familyNumber, "1").first().toInt())
            setChildrenCount(observeValue(CalcConfig.childrenNumber, "0").first().toInt())
        }
    }

    /**
     * These getters return the raw stored string, not the formatted LiveData text.
     */
    val childrenCountValue: String
        get() = getStoredValue(CalcConfig.childrenNumber)
    /**
     * The children count must stay strictly below the family count. For example, with a family
     * count of 3, values 0 to 2 are accepted, while 3 shows a toast and leaves storage unchanged.
     */
    fun setChildrenCount(newValue: Int) {
        if (newValue >= getStoredValue(CalcConfig.familyNumber).toInt()) {
            Toast.makeText(App.appContext, R.string.warning_children, Toast.LENGTH_SHORT).show()
            return
        }
        saveValue(CalcConfig.childrenNumber, newValue.toString())
        childrenCount.value = try {
            NumberFormat.getNumberInstance().format(newValue)
        } catch (e: Exception) {
            ""
        }
        recalculateDeductions()
    }
    val familyCountValue: String
        get() = getStoredValue(CalcConfig.familyNumber)
    fun setFamilyCount(newValue: Int) {
        // Counts of 0 or below are clamped to 1.
        val normalizedValue = maxOf(newValue, 1)
        saveValue(CalcConfig.familyNumber, normalizedValue.toString())
        familyCount.value = try {
            NumberFormat.getNumberInstance().format(normalizedValue)
        } catch (e: Exception) {
            ""
        }
        recalculateDeductions()
    }

    val salaryAmountValue: String
        get() = getStoredValue(CalcConfig.salaryAmount)
    /**
     * The raw text is saved even when it does not parse. In that case the display shows empty, and
     * the recalculation fails and blanks the outputs.
     */
    fun setSalaryAmount(newValue: String) {
        saveValue(CalcConfig.salaryAmount, newValue)
        salaryAmount.value = try {
            NumberFormat.getCurrencyInstance().format(newValue.toDouble())
        } catch (e: Exception) {
            ""
        }
        recalculateDeductions()
    }

    val salaryTypeValue: String
        get() = getStoredValue(CalcConfig.salaryType)
    fun setSalaryType(newValue: String) {
        saveValue(CalcConfig.salaryType, newValue)
        // A name that is not a SalaryType constant makes valueOf throw after the value has already
        // been saved.
        salaryTypeLabel.value = App.appContext.getString(SalaryType.valueOf(newValue).stringId)
        recalculateDeductions()
    }

    val nonTaxableAmountValue: String
        get() = getStoredValue(CalcConfig.taxFreeAmount)
    fun setNonTaxableAmount(newValue: String) {
        saveValue(CalcConfig.taxFreeAmount, newValue)
        nonTaxableAmount.value = try {
            NumberFormat.getCurrencyInstance().format(newValue.toDouble())
        } catch (e: Exception) {
            ""
        }
        recalculateDeductions()
    }

    /**
     * True before the first successful calculation and after any failed one, because only the
     * catch branch leaves both net values empty.
     */
    val isInputEmpty: Boolean
        get() = monthlyNetSalary.value.isNullOrEmpty() && annualNetSalary.value.isNullOrEmpty()

    /**
     * Hiding is always applied; showing only takes effect when net salary output exists.
     */
    fun setWarningVisible(value: Boolean) {
        if (!value || !isInputEmpty)
            warningVisible.value = value
    }

    override fun recalculateDeductions() {
        try {
            val numberFormat = NumberFormat.getCurrencyInstance()
            // An empty stored amount makes the BigDecimal constructor throw, which routes control
            // to the catch below.
            var totalSalary = BigDecimal(getStoredValue(CalcConfig.salaryAmount))
            var totalNonTaxableAmount = BigDecimal(getStoredValue(CalcConfig.taxFreeAmount))
            if (SalaryType.valueOf(getStoredValue(CalcConfig.salaryType)) == SalaryType.ANNUAL_SALARY) {
                // Division keeps the dividend's scale with HALF_EVEN rounding. For example,
                // 1,000,000 / 12 becomes 83,333, and 36,000,000 / 12 becomes 3,000,000.
                totalSalary = totalSalary.divide(BigDecimal(12), RoundingMode.HALF_EVEN)
                totalNonTaxableAmount = totalNonTaxableAmount.divide(BigDecimal(12), RoundingMode.HALF_EVEN)
            }
            val familyCount = getStoredValue(CalcConfig.familyNumber).toInt()
            val childrenCount = getStoredValue(CalcConfig.childrenNumber).toInt()

            // Floored at zero and truncated to whole units. For example, 3,000,000 minus 100,000
            // gives 2,900,000.
            val taxableSalary = if (totalSalary > totalNonTaxableAmount) (totalSalary - totalNonTaxableAmount).setScale(0, RoundingMode.DOWN) else BigDecimal.ZERO

            // The pension base is clamped to the range 320,000 to 5,030,000 before the 4.5% rate
            // is applied. A taxable amount of 2,900,000 gives 130,500, and a taxable amount of 0
            // uses 320,000 and gives 14,400.
            val nationalPension = if (taxableSalary <= BigDecimal(320_000)) evaluateExpression("${BigDecimal(320_000)} * (4.5 / 100)") ?: BigDecimal.ZERO
                else if(taxableSalary >= BigDecimal(5_030_000)) evaluateExpression("${BigDecimal(5_030_000)} * (4.5 / 100)") ?: BigDecimal.ZERO
                else evaluateExpression("$taxableSalary * (4.5 / 100)") ?: BigDecimal.ZERO
            // Rounds to a whole number, then drops the units digit. For example, 130,503.6 becomes
            // 130,504 and then 130,500.
            val nationalPensionRounded = nationalPension.setScale(0, RoundingMode.HALF_EVEN).setScale(-1, RoundingMode.DOWN)
            this.nationalPension.value = try { numberFormat.format(nationalPensionRounded) } catch (_: Exception) { "" }

            // At 3.43%, a taxable amount of 2,900,000 gives 99,470.
            val nationalHealthInsurance = evaluateExpression("$taxableSalary * (3.43 / 100)")?.setScale(0, RoundingMode.HALF_EVEN)?.setScale(-1, RoundingMode.DOWN) ?: BigDecimal.ZERO
            this.nationalHealthInsurance.value = try { numberFormat.format(nationalHealthInsurance) } catch (_: Exception) { "" }

            // Based on the already rounded health insurance amount, not on taxable salary. For
            // example, 99,470 × 11.52% = 11,458.944, which rounds to 11,459 and then becomes
            // 11,450.
            val longTermCareInsurance = evaluateExpression("$nationalHealthInsurance * (11.52 / 100)")?.setScale(0, RoundingMode.HALF_EVEN)?.setScale(-1, RoundingMode.DOWN) ?: BigDecimal.ZERO
            this.longTermCareInsurance.value = try { numberFormat.format(longTermCareInsurance) } catch (_: Exception) { "" }

            // At 0.8%, a taxable amount of 2,900,000 gives 23,200.
            val employmentInsurance = evaluateExpression("$taxableSalary * (0.8 / 100)")?.setScale(0, RoundingMode.HALF_EVEN)?.setScale(-1, RoundingMode.DOWN) ?: BigDecimal.ZERO
            this.employmentInsurance.value = try { numberFormat.format(employmentInsurance) } catch (_: Exception) { "" }

            // The table takes the taxable amount as a Long and family plus children as one count.
            // Its result is routed through the evaluator so it gets the same round-then-truncate
            // treatment as the other deductions.
            val withholdingTax = evaluateExpression(WithholdingTaxTable.calculateWithholdingTax(taxableSalary.toLong(), familyCount + childrenCount).toString())?.setScale(0, RoundingMode.HALF_EVEN)?.setScale(-1, RoundingMode.DOWN) ?: BigDecimal.ZERO
            this.withholdingTax.value = try { numberFormat.format(withholdingTax) } catch (_: Exception) { "" }

            // Uses the already truncated withholding tax.
            val localIncomeTax = evaluateExpression("$withholdingTax * (10 / 100)")?.setScale(0, RoundingMode.HALF_EVEN)?.setScale(-1, RoundingMode.DOWN) ?: BigDecimal.ZERO
            this.localIncomeTax.value = try { numberFormat.format(localIncomeTax) } catch (_: Exception) { "" }

            // Deductions are subtracted from the monthly total salary, not from the taxable
            // amount, so the non-taxable portion stays in the net pay.
            val monthlyNetSalary = totalSalary - nationalPensionRounded - nationalHealthInsurance - longTermCareInsurance - employmentInsurance - withholdingTax - localIncomeTax
            this.monthlyNetSalary.value = try { numberFormat.format(monthlyNetSalary) } catch (_: Exception) { "" }
            // This is the monthly net times 12. For annual input, the rounding from the
            // divide-by-12 step carries into this figure.
            this.annualNetSalary.value = try { numberFormat.format(monthlyNetSalary * BigDecimal(12)) } catch (_: Exception) { "" }
        } catch (e: Exception) {
            // Blanking all eight outputs makes isInputEmpty true, which selects the dim styling
            // below.
            e.printStackTrace()
            nationalPension.value = ""
            nationalHealthInsurance.value = ""
            longTermCareInsurance.value = ""
            employmentInsurance.value = ""
            withholdingTax.value = ""
            localIncomeTax.value = ""
            monthlyNetSalary.value = ""
            annualNetSalary.value = ""
        }
        if (isInputEmpty) {
            outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
            dropdownBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.btn_box_dropdown_dim, null)
            // The warning is forced hidden while there is no output to warn about.
            warningVisible.value = false
        } else {
            outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output, null)
            dropdownBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.btn_box_dropdown, null)
        }
    }

    /**
     * Mirrors the defaults used in init. Because the salary amount becomes empty, the final
     * recalculation blanks the outputs and dims the backgrounds.
     */
    override fun resetToDefaults() {
        setSalaryType(defaultSalaryType)
        setSalaryAmount("")
        setNonTaxableAmount("100000")
        setFamilyCount(1)
        setChildrenCount(0)
    }
}
