/*
 * Computes a taxed price, the discount on it and the final price from three stored string inputs,
 * and exposes each as formatted LiveData text. Each setter saves its raw input, formats a display
 * copy (blank if parsing fails) and then calls recalculate. recalculate builds two expressions,
 * taxed total and discount amount, through evaluateExpression and subtracts them for the final
 * price. Stored inputs are loaded synchronously in init by blocking on the first value of each
 * flow.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import java.text.NumberFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DiscountViewModel : ExpressionCalculator("discount") {
    val outputBackground = MutableLiveData<Drawable>()
    val totalPriceText = MutableLiveData<String>()
    val finalPriceText = MutableLiveData<String>()
    val discountAmountText = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    val taxRateText = MutableLiveData<String>()
    val discountPercentText = MutableLiveData<String>()

    init {
        outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)

        // Each setter recalculates, so the results are refreshed three times during construction.
        runBlocking {
            setPrice(getValueFlow(CalcConfig.price, "").first())
            setTaxRate(getValueFlow(CalcConfig.addedTax, "").first())
            setDiscountPercent(getValueFlow(CalcConfig.discountPercent, "").first())
        }
    }

    fun setTaxRate(taxRate: String) {
        saveValue(CalcConfig.addedTax, taxRate)

        var taxRateText = ""

        try {
            taxRateText = NumberFormat.getNumberInstance().format(taxRate.toDouble())
        } catch (ignored: Exception) {
        }

        this.taxRateText.value = taxRateText

        recalculate()
    }

    fun setDiscountPercent(discountPercent: String) {
        saveValue(CalcConfig.discountPercent, discountPercent)

        var discountPercentText = ""

        try {
            discountPercentText = NumberFormat.getNumberInstance().format(discountPercent.toDouble())
        } catch (ignored: Exception) {
        }

        this.discountPercentText.value = discountPercentText

        recalculate()
    }

    fun setPrice(price: String) {
        saveValue(CalcConfig.price, price)

        var priceText = ""

        try {
            // Uses the locale's currency format, unlike the tax and discount fields, which use
            // plain numbers.
            priceText = NumberFormat.getCurrencyInstance().format(price.toDouble())
        } catch (ignored: Exception) {
        }

        this.priceText.value = priceText

        recalculate()
    }

    override fun recalculate() {
        // A blank tax or discount is replaced by "0", but price is not. For example, price 200,
        // tax 10 and discount 25 give a total of 220, a discount of 55 and a final price of 165.
        val totalPrice = evaluateExpression("${getValue(CalcConfig.price)} * (1 + ${getValue(CalcConfig.addedTax).takeUnless { it.isNullOrEmpty() } ?: "0"} / 100)")
        val discountAmount = evaluateExpression("$totalPrice * (${getValue(CalcConfig.discountPercent).takeUnless { it.isNullOrEmpty() } ?: "0"} / 100)")
        var totalPriceText = ""
        var finalPriceText = ""
        var discountAmountText = ""

        try {
            totalPriceText = NumberFormat.getCurrencyInstance().format(totalPrice)
        } catch (ignored: Exception) {
        }

        this.totalPriceText.value = totalPriceText

        try {
            discountAmountText = NumberFormat.getCurrencyInstance().format(discountAmount)
        } catch (ignored: Exception) {
        }

        this.discountAmountText.value = discountAmountText

        try {
            // If either evaluation returned null, this line throws, and the catch leaves the final
            // text empty.
            finalPriceText = NumberFormat.getCurrencyInstance().format(totalPrice?.subtract(discountAmount!!))
        } catch (ignored: Exception) {
        }

        this.finalPriceText.value = finalPriceText

        // The background dims only when all three outputs are empty.
        if (this.totalPriceText.value.isNullOrEmpty() && this.discountAmountText.value.isNullOrEmpty() && this.finalPriceText.value.isNullOrEmpty()) {
            outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
        } else {
            outputBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output, null)
        }
    }

    /**
     * Each call saves an empty value and recalculates, so clearing runs recalculate three times.
     */
    fun clear() {
        setPrice("")
        setTaxRate("")
        setDiscountPercent("")
    }

    fun getTaxRate(): String? = getValue(CalcConfig.addedTax)

    fun getDiscountPercent(): String? = getValue(CalcConfig.discountPercent)

    fun getPrice(): String? = getValue(CalcConfig.price)
}
