/*
 * Computes the net price and tax portion of a tax-inclusive price, and exposes them as LiveData
 * along with the formatted inputs and an output background. Price and rate are stored through the
 * inherited value store under the CalcConfig keys. Each setter saves its value, formats its own
 * display text, then recomputes the result. Construction blocks until the stored values are read,
 * so all LiveData fields are filled during construction.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.text.NumberFormat

class SalesTaxViewModel : ExpressionCalculator("sales_tax") {
    companion object {}

    val background: MutableLiveData<Drawable?> = MutableLiveData()
    val netPrice = MutableLiveData<String?>()
    val taxAmount = MutableLiveData<String?>()
    val priceText = MutableLiveData<String?>()
    val rateText = MutableLiveData<String?>()

    init {
        background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        // load the current price and tax rate
        runBlocking {
            // Reads only the first emitted value, defaulting to an empty string. setTaxRate runs
            // second, so the first updateResult here uses whatever rate is already stored.
            setPrice(observeValue(CalcConfig.price, "").first())
            setTaxRate(observeValue(CalcConfig.taxRate, "").first())
        }
    }

    fun updateResult() {
        try {
            val pTxt: String = getPrice()
            // An empty or non-numeric price throws here, and the outer catch clears both outputs.
            val price = BigDecimal(pTxt)
            // A price of 119 and a rate of 19 give "119 / (1 + 19 / 100)". Read as arithmetic,
            // that is 100, leaving 19 as the tax.
            val expr: String = price.toString() + " / (1 + " + getTaxRate() + " / 100)"
            val net: BigDecimal? = evaluateExpression(expr)
            var priceStr = ""
            try {
                // A null net makes format throw, which leaves the text empty. The same null also
                // fails net!! below.
                priceStr = NumberFormat.getCurrencyInstance().format(net)
            } catch (ignored: Exception) {
            }
            netPrice.value = priceStr

            var vatStr = ""
            try {
                vatStr = NumberFormat.getCurrencyInstance().format(price.subtract(net!!))
            } catch (ignored: Exception) {
            }
            taxAmount.value = vatStr
        } catch (e: Exception) {
            netPrice.value = ""
            taxAmount.value = ""
        }

        background.value =
            if (netPrice.getValue().isNullOrEmpty() && taxAmount.getValue().isNullOrEmpty())
                ResourcesCompat.getDrawable(
                    App.instance.resources,
                    R.drawable.bg_output_dim,
                    null
                )
            else
                ResourcesCompat.getDrawable(
                    App.instance.resources,
                    R.drawable.bg_output,
                    null
                )
    }

    /**
     * Each setter recomputes the result, so the view ends with both results cleared and the
     * background dimmed.
     */
    override fun reset() {
        setPrice("")
        setTaxRate("")
    }

    fun getPrice(): String {
        return getValue3(CalcConfig.price)
    }

    fun getTaxRate(): String {
        return getValue3(CalcConfig.taxRate)
    }

    fun setPrice(price: String) {
        this.saveValue(CalcConfig.price, price)
        var s = ""
        try {
            // Non-numeric text leaves the display empty, but the raw string has still been saved
            // above.
            s = NumberFormat.getCurrencyInstance().format(price.toDouble())
        } catch (ignored: Exception) {
        }
        this.priceText.value = s
        updateResult()
    }

    fun setTaxRate(rate: String) {
        this.saveValue(CalcConfig.taxRate, rate)
        var s = ""
        try {
            s = NumberFormat.getNumberInstance().format(rate.toDouble())
        } catch (ignored: Exception) {
        }
        this.rateText.value = s
        updateResult()
    }
}
