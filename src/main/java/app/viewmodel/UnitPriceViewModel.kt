/*
 * Keeps four named price-and-quantity entries in storage as one Gson JSON string and derives a
 * unit price for each. savePrices stores the raw entries, rounds their price and quantity text for
 * display and then calls formatPrices. formatPrices reads the stored JSON back into fresh objects,
 * divides price by quantity through the expression evaluator and publishes the array again. The
 * output background stays dimmed while no entry has a unit price. The constructor blocks until the
 * stored JSON, or the four empty defaults, is loaded.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zensatia.calculator.App
import com.zensatia.calculator.Config
import com.zensatia.calculator.R
import app.format.ExpressionEvaluator
import com.zensatia.calculator.model.UnitPrice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

class UnitPriceViewModel : ExpressionCalculator("unit_price") {

    val prices = MutableLiveData<Array<UnitPrice>>()
    val background = MutableLiveData<Drawable>()


    companion object {
        val defaultPrices = arrayOf(
                UnitPrice("A", "", "", ""),
                UnitPrice("B", "", "", ""),
                UnitPrice("C", "", "", ""),
                UnitPrice("D", "", "", "")
        )
    }


    init {
        background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        // Load the stored prices synchronously before the view model is used
        runBlocking {
            // When nothing is stored, the default value is the JSON of the four empty entries A to
            // D.
            var json = observeValue(Config.KEY_UNIT_PRICE, Gson().toJson(defaultPrices)).first()
            val p =
                    Gson().fromJson<Array<UnitPrice>>(json, DefaultPricesType().type)
            savePrices(p)
        }

    }

    class FormattedPricesType : com.google.gson.reflect.TypeToken<Array<UnitPrice>?>()
    class DefaultPricesType : com.google.gson.reflect.TypeToken<Array<UnitPrice>>()

    fun formatPrices() {
        val json = getValue(Config.KEY_UNIT_PRICE)
        /**
         * Reading the stored JSON gives unformatted entries, so the division below works on the
         * user's own text rather than on rounded display strings.
         */
        val prices = Gson().fromJson<Array<UnitPrice>>(json, FormattedPricesType().type)
        val format = ExpressionEvaluator.createNumberFormat()
        val priceFormat = ExpressionEvaluator.createNumberFormat(
                Currency.getInstance(Locale.getDefault()).defaultFractionDigits,
                RoundingMode.HALF_EVEN)
        var empty = true
        for (p in prices) {
            p.unitPrice = try {
                // Runs before price and quantity are overwritten. For price "300" and quantity "4"
                // it evaluates "300 / 4" and formats 75. Any failure leaves the unit price empty.
                format.format(evaluateExpression("${p.price} / ${p.quantity}"))
            } catch (e: Exception) {
                ""
            }
            p.price = try {
                priceFormat.format(p.price.toDouble())
            } catch (e: Exception) {
                ""
            }
            p.quantity = try {
                priceFormat.format(p.quantity.toDouble())
            } catch (e: Exception) {
                ""
            }
            // Stays true only while every entry so far lacks a unit price.
            empty = empty && p.unitPrice.isEmpty()
        }
        this.prices.value = prices
        if (empty) {
            background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        } else {
            background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output, null)
        }
    }

    fun resetPrices() {

        savePrices(defaultPrices)
    }

    fun loadPrices(): Array<UnitPrice> {
        class LoadedPricesType : com.google.gson.reflect.TypeToken<Array<UnitPrice>?>()

        val json = getValue(Config.KEY_UNIT_PRICE)
        // Returns the raw stored entries, not the rounded display values.
        return Gson().fromJson(json, LoadedPricesType().type)
    }

    fun savePrices(unitPrice: Array<UnitPrice>) {
        // The array is serialized before the loop below rewrites its fields, so storage keeps the
        // entered text.
        saveValue(Config.KEY_UNIT_PRICE, Gson().toJson(unitPrice))
        // Rounds to the default currency's fraction digits with HALF_EVEN, so with two digits
        // 3.456 becomes 3.46. Non-numeric text becomes empty.
        val format = ExpressionEvaluator.createNumberFormat(
                Currency.getInstance(Locale.getDefault()).defaultFractionDigits,
                RoundingMode.HALF_EVEN)
        for (p in unitPrice) {
            p.quantity = try {
                format.format(p.quantity.toDouble())
            } catch (e: Exception) {
                ""
            }
            p.price = try {
                format.format(p.price.toDouble())
            } catch (e: Exception) {
                ""
            }

        }
        this.prices.value = unitPrice
        formatPrices()
    }
}
