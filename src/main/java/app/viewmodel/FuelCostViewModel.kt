/*
 * Holds a fuel-cost calculator's state: each setter saves one raw input through saveValue,
 * refreshes its display LiveData and then calls updateResults. updateResults reads the inputs back
 * with getValue under the same CalcConfig keys. It converts the fuel efficiency into the unit that
 * pairs the chosen distance and volume units, divides the distance by it to get the fuel needed,
 * and multiplies that by the price. The init block restores saved inputs by feeding them through
 * the same setters, and reset feeds the defaults through them. Units are stored as enum names and
 * rebuilt with valueOf, and the currency code must be set before the price because price
 * formatting reads it.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import app.unit.FuelUnit
import app.unit.LengthUnit
import app.unit.VolumeUnit
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

class FuelCostViewModel : ExpressionCalculator("fuel_cost") {
    /**
     * Unit defaults are enum names, matching how units are saved and later parsed with valueOf;
     * the currency default follows the device locale's currency.
     */
    companion object {
        val defaultDistanceUnit = LengthUnit.KILOMETER.name
        val defaultEfficiencyUnit = FuelUnit.KILOMETER_LITER.name
        val defaultCurrency = Currency.getInstance(Locale.getDefault()).currencyCode
        val defaultVolumeUnit: String = VolumeUnit.LITER.name
    }

    /**
     * These LiveData fields must stay declared above the init block, because Kotlin runs
     * initializers in declaration order and the setters called from init write to them.
     */
    val totalPrice = MutableLiveData<String>()
    val fuelAmount = MutableLiveData<String>()
    val distanceText = MutableLiveData<String>()
    val distanceUnitLabel = MutableLiveData<String>()
    val efficiencyText = MutableLiveData<String>()
    val efficiencyUnitLabel = MutableLiveData<String>()
    val currencySymbol = MutableLiveData<String>()
    val fuelUnitLabel = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    /**
     * Starts dim; updateResults switches it to the bright background once either result is
     * non-empty.
     */
    val background = MutableLiveData<Drawable>().apply {
        setValue(ResourcesCompat.getDrawable(App.instance.resources,R.drawable.bg_output_dim,null))
    }

    fun getDistance() = getValue(CalcConfig.distance)
    fun getDistanceUnit() = getValue(CalcConfig.distanceUnit)
    fun getCurrencyCode() = getValue(CalcConfig.currencyCode)
    fun getFuelUnit() = getValue(CalcConfig.fuelUnit)
    fun getEfficiencyUnit() = getValue(CalcConfig.fuelEfficiencyUnit)
    fun getFuelEfficiency() = getValue(CalcConfig.fuelEfficiency)
    fun getPrice() = getValue(CalcConfig.fuelPrice)

    fun getDistanceUnitSymbol(): String = LengthUnit.valueOf(getDistanceUnit()).symbol
    fun getFuelUnitSymbol(): String = VolumeUnit.valueOf(getFuelUnit()).symbol
    fun getEfficiencyUnitSymbol(): String = FuelUnit.valueOf(getEfficiencyUnit()).symbol

    init {
        // Restore the saved inputs synchronously before the view model is used
        runBlocking {
            // Each setter saves and recomputes, so updateResults runs once per line here and may
            // clear the outputs until later inputs are in place; setCurrency comes before setPrice
            // because setPrice formats with the saved currency.
            setDistance(observeValue(CalcConfig.distance,"").first())
            setDistanceUnit(observeValue(CalcConfig.distanceUnit,defaultDistanceUnit).first())
            setFuelEfficiency(observeValue(CalcConfig.fuelEfficiency,"").first())
            setEfficiencyUnit(observeValue(CalcConfig.fuelEfficiencyUnit,defaultEfficiencyUnit).first())
            setCurrency(observeValue(CalcConfig.currencyCode, defaultCurrency).first())
            setFuelUnit(observeValue(CalcConfig.fuelUnit, defaultVolumeUnit).first())
            setPrice(observeValue(CalcConfig.fuelPrice,"").first())
        }
    }

    fun setCurrency(currencyCode: String) {
        saveValue(CalcConfig.currencyCode,currencyCode)
        val currency = Currency.getInstance(currencyCode)
        currencySymbol.setValue(currency.symbol)
        updateResults()
    }

    fun setDistance(distance: String) {
        saveValue(CalcConfig.distance,distance)
        var formatted = ""
        try {
            val value = distance.toDouble()
            formatted = ExpressionEvaluator.createNumberFormat().format(value)
        } catch (e: Exception) {}
        distanceText.setValue(formatted)
        updateResults()
    }

    fun setDistanceUnit(unit: String) {
        saveValue(CalcConfig.distanceUnit,unit)
        distanceUnitLabel.setValue(LengthUnit.valueOf(unit).symbol)
        updateResults()
    }

    fun setFuelEfficiency(fuelEfficiency: String) {
        saveValue(CalcConfig.fuelEfficiency,fuelEfficiency)
        var formatted = ""
        try {
            val value = fuelEfficiency.toDouble()
            formatted = ExpressionEvaluator.createNumberFormat().format(value)
        } catch (e: Exception) {}
        efficiencyText.setValue(formatted)
        updateResults()
    }

    fun setEfficiencyUnit(unit: String) {
        saveValue(CalcConfig.fuelEfficiencyUnit,unit)
        efficiencyUnitLabel.setValue(App.instance.getString(FuelUnit.valueOf(unit).labelRes))
        updateResults()
    }

    fun setPrice(price: String) {
        saveValue(CalcConfig.fuelPrice,price)
        var formatted = ""
        try {
            // Formats with the saved currency's default fraction digits and HALF_EVEN rounding; an
            // unknown currency code or a non-numeric price leaves the text empty.
            val currency = Currency.getInstance(getCurrencyCode())
            formatted = ExpressionEvaluator.createNumberFormat(currency.defaultFractionDigits,RoundingMode.HALF_EVEN).format(price.toDouble())
        } catch (e: Exception) {}
       priceText.setValue(formatted)
        updateResults()
    }

    fun setFuelUnit(unit: String) {
        saveValue(CalcConfig.fuelUnit,unit)
        fuelUnitLabel.setValue(App.instance.getString(VolumeUnit.valueOf(unit).labelRes))
        updateResults()
    }

    override fun updateResults() {
        try {
            val fuelUnit = VolumeUnit.valueOf(getFuelUnit())
            val distanceUnit = LengthUnit.valueOf(getDistanceUnit())
            val effUnit = FuelUnit.valueOf(getEfficiencyUnit())
            // Picks the efficiency unit that pairs the selected distance and volume units; the !!
            // throws when no pair exists, which lands in the outer catch.
            val baseFuelUnit = FuelUnit.converter.findUnit(distanceUnit,fuelUnit)!!
            val efficiencyValue = getFuelEfficiency()

            val converted = convertFuel(effUnit,efficiencyValue, baseFuelUnit)

            val distance = getDistance()
            // Example: 300 km at 15 km/L with matching units gives 300 / 15 = 20 litres, and a
            // price of 1.5 then gives a total of 1.5 * 20 = 30.
            val requiredFuel = evaluateExpression("$distance / $converted")

            val price = getPrice()

            val totalPrice = evaluateExpression("$price * $requiredFuel")

            // A formatting failure here clears only this output, not the price.
            val fuelString = try {
                val fuelFormat = ExpressionEvaluator.createNumberFormat(2)
                "${fuelFormat.format(requiredFuel)} ${App.instance.getString(fuelUnit.labelRes)}"
            }catch (e: Exception) {
                ""
            }
            fuelAmount.setValue(fuelString)

            val priceString = try {
                val currencyCode = getCurrencyCode()
                val currency = Currency.getInstance(currencyCode)
                val format = ExpressionEvaluator.createNumberFormat(currency.defaultFractionDigits)
                currency.symbol + " " + format.format(totalPrice)
            }catch (e: Exception) {
                ""
            }
            this.totalPrice.setValue(priceString)
        } catch (e: Exception) {
            e.printStackTrace()
            fuelAmount.setValue("")
            totalPrice.setValue("")
        }

        // The dim background shows only when both outputs are empty.
        if(fuelAmount.getValue().isNullOrEmpty() && totalPrice.getValue().isNullOrEmpty()){
            background.setValue(ResourcesCompat.getDrawable(App.instance.resources,R.drawable.bg_output_dim,null))
        }else{
            background.setValue(ResourcesCompat.getDrawable(App.instance.resources,R.drawable.bg_output,null))
        }
    }

    override fun reset() {
        setDistance("")
        setDistanceUnit(defaultDistanceUnit)
        setFuelEfficiency("")
        setEfficiencyUnit(defaultEfficiencyUnit)
        // Currency is reset before the price so the cleared price is formatted against the default
        // currency.
        setCurrency(defaultCurrency)
        setPrice("")
        setFuelUnit(defaultVolumeUnit)
    }

    fun convertFuel(fromUnit: FuelUnit, value: String, baseUnit: FuelUnit): BigDecimal {
        // When the units already match, the value is parsed directly, so an empty efficiency
        // string throws NumberFormatException here and updateResults clears its outputs.
        if(fromUnit == baseUnit) return BigDecimal(value)
        val toBase = FuelUnit.converter.convert(fromUnit,value,baseUnit)
        return evaluateExpression(toBase)
    }
}
