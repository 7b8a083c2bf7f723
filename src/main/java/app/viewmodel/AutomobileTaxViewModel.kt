/*
 * Computes an automobile tax from a stored vehicle type and price and publishes the display text
 * through LiveData. Each save stores the value through the ExpressionCalculator base, updates its
 * label and then calls updateTax. updateTax reads both stored values again, evaluates price times
 * the type's percentage rate and switches the output background between dim and normal. The
 * constructor blocks until the stored type and price are read, so the LiveData fields hold values
 * before any observer attaches.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.zensatia.calculator.App
import com.zensatia.calculator.Config
import com.zensatia.calculator.R
import com.zensatia.calculator.type.Automobile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.text.NumberFormat

class AutomobileTaxViewModel : ExpressionCalculator("automobile_tax") {
    val typeLabel: MutableLiveData<String> = MutableLiveData()
    val priceText: MutableLiveData<String> = MutableLiveData()
    val taxAmount: MutableLiveData<String> = MutableLiveData()
    val background = MutableLiveData<Drawable>()

    companion object {
        val defaultType = Automobile.PASSENGER.name
    }

    /**
     * Returns a percentage. The when has no else branch, so adding an Automobile constant requires
     * a branch here.
     */
    fun getTaxRate(ty: Automobile): Double {
        return when (ty) {
            Automobile.COMPACT -> 4.0
            Automobile.BUSINESS -> 4.0
            Automobile.PASSENGER -> 7.0
            Automobile.MINIVAN -> 7.0
            Automobile.VAN -> 5.0
            Automobile.TRUCK -> 5.0
        }
    }

    init {
        background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        // Load the stored type and price synchronously before the view model is used
        runBlocking {

            var ty = observeValue(Config.automobileType, defaultType).first()
            saveType(ty)
            // The type is saved first, so the tax that savePrice computes below already sees the
            // restored type.
            var price = observeValue(Config.automobilePrice, "").first()
            savePrice(price)
        }
    }

    fun updateTax() {
        val ty = Automobile.valueOf(getValue(Config.automobileType))

        val tax = try {
            val priceText = getValue(Config.automobilePrice)
            // For PASSENGER at a price of 2000000 this evaluates "2000000 * (7.0 / 100)" to
            // 140000. A null result is turned into an exception, so the catch yields an empty
            // amount.
            val decimal = evaluateExpression("$priceText * (${getTaxRate(ty)} / 100)") ?: throw Exception()
            if (ty == Automobile.COMPACT) {
                // Compact cars: 500000 is deducted from the tax, never below zero
                var cost = decimal - 500000.toBigDecimal()
                if (cost < BigDecimal.ZERO) {
                    cost = BigDecimal.ZERO
                }
                NumberFormat.getCurrencyInstance().format(cost)
            } else {
                NumberFormat.getCurrencyInstance().format(decimal)
            }
        } catch (e: Exception) {
            ""
        }
        this.taxAmount.value = tax
        // An empty amount, from blank or unparsable input, dims the output area.
        if (taxAmount.value.isNullOrEmpty()) {
            background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output_dim, null)
        } else {
            background.value = ResourcesCompat.getDrawable(App.instance.resources, R.drawable.bg_output, null)
        }
    }

    fun resetValues() {
        saveType(defaultType)
        savePrice("")
    }

    fun loadPrice(): String {
        return getValue(Config.automobilePrice)
    }

    fun loadType(): String {
        return getValue(Config.automobileType)
    }

    fun savePrice(price: String) {
        saveValue(Config.automobilePrice, price)
        priceText.value = try {
            // Only plain numbers are formatted here. An empty price or an expression such as
            // "100+5" leaves priceText empty, although updateTax may still evaluate it.
            NumberFormat.getCurrencyInstance().format(price.toDouble())
        } catch (e: Exception) {
            ""
        }
        updateTax()
    }

    fun saveType(type: String) {
        saveValue(Config.automobileType, type)
        typeLabel.value =
                App.instance.getString(Automobile.valueOf(type).stringId)
        updateTax()
    }
}
