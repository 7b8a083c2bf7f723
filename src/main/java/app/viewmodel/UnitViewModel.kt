/*
 * Drives a unit-conversion screen. It keeps the chosen category, the raw input and the two unit
 * names through the base class's getValue and saveValue, and mirrors them into LiveData for the
 * view. Each setter saves its value, refreshes its text and calls calculate(). getExpression turns
 * the stored state into an arithmetic string, and showResult formats a BigDecimal into resultText
 * and switches the output backgrounds. The category must be stored before either unit, because
 * unit names are resolved against whatever type is currently saved.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import app.unit.AreaUnit
import app.unit.DataUnit
import app.unit.EnergyUnit
import app.unit.ForceUnit
import app.unit.FuelUnit
import app.unit.LengthUnit
import app.unit.MassUnit
import app.unit.PowerUnit
import app.unit.PressureUnit
import app.unit.RadixUnit
import app.unit.RealEstateAreaUnit
import app.unit.SpeedUnit
import app.unit.TemperatureUnit
import app.unit.TimeUnit as TimeUnit2
import app.unit.Unit
import app.unit.VolumeUnit
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import kotlin.math.log10

class UnitViewModel : ExpressionResultCalculator("unit") {
    /**
     * Starts with the dim drawables, the same pair showResult picks for an empty result, so the
     * output looks empty until a result arrives.
     */
    val dimBackground = MutableLiveData<Drawable>().apply {
        value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
    }
    val dimRippleBackground = MutableLiveData<Drawable>().apply {
        value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_sel_dim_ripple, null)
    }

    val typeTitle = MutableLiveData<String>()
    val valueText = MutableLiveData<String>()
    val fromUnitText = MutableLiveData<String>()
    val resultText = MutableLiveData<String>()
    val toUnitText = MutableLiveData<String>()
    val expressionText = MutableLiveData<String>()

    private val numberFormat = ExpressionEvaluator.createNumberFormat()

    init {
        // Restore the last saved conversion state
        runBlocking {
            // The type is restored first: setFromUnit and setToUnit read the stored type to
            // resolve a name, so a unit restored before its category would be looked up in the
            // wrong enum and fall back. runBlocking waits for the first value of each flow on the
            // calling thread.
            setType(getValueFlow(CalcConfig.type, "Length").first())
            setInputValue(getValueFlow(CalcConfig.fromValue, "").first())
            setFromUnit(getValueFlow(CalcConfig.fromUnit, centimeterName).first())
            setToUnit(getValueFlow(CalcConfig.toUnit, meterName).first())
        }
    }

    /**
     * Maps a category name to its enum and calls valueOf on the unit name. An unknown category, or
     * a name valueOf rejects, yields the first LengthUnit constant, so getUnit("Length", "FOO")
     * returns LengthUnit.values()[0] instead of throwing.
     */
    fun getUnit(typeName: String, unitName: String) : Unit {
        return try {
            when (typeName) {
                "Volume" -> VolumeUnit.valueOf(unitName)
                "RealEstateArea" -> RealEstateAreaUnit.valueOf(unitName)
                "Length" -> LengthUnit.valueOf(unitName)
                "Weight" -> MassUnit.valueOf(unitName)
                "Time" -> TimeUnit2.valueOf(unitName)
                "Area" -> AreaUnit.valueOf(unitName)
                "Speed" -> SpeedUnit.valueOf(unitName)
                "Energy" -> EnergyUnit.valueOf(unitName)
                "Power" -> PowerUnit.valueOf(unitName)
                "Force" -> ForceUnit.valueOf(unitName)
                "Pressure" -> PressureUnit.valueOf(unitName)
                "Radix" -> RadixUnit.valueOf(unitName)
                "Temperature" -> TemperatureUnit.valueOf(unitName)
                "FuelEfficiency" -> FuelUnit.valueOf(unitName)
                "Data" -> DataUnit.valueOf(unitName)
                else -> LengthUnit.values()[0]
            }
        } catch (e: Exception) {
            LengthUnit.values()[0]
        }
    }

    val type: String
        get() = getValue(CalcConfig.type)
    val fromUnit: String
        get() = getValue(CalcConfig.fromUnit)
    val inputValue: String
        get() = getValue(CalcConfig.fromValue)
    val toUnit: String
        get() = getValue(CalcConfig.toUnit)

    /**
     * Reports the symbol of the from unit only.
     */
    val typeUnitName: String
        get() = getUnit(type, fromUnit).symbol

    /**
     * The label comes from the unit's labelRes. An empty label is neither saved nor shown; the
     * call retries with the centimeter name instead.
     */
    fun setFromUnit(unit: String) {
        val typeName = type
        val unitLabel = App.appContext.getString(getUnit(typeName, unit).labelRes)
        if (unitLabel.isNotEmpty()) {
            saveValue(CalcConfig.fromUnit, unit)
            fromUnitText.value = unitLabel
            expressionText.value = buildExpression()
            calculate()
        } else {
            setFromUnit(centimeterName)
        }
    }

    fun setInputValue(value: String) {
        saveValue(CalcConfig.fromValue, value)
        valueText.value = try { numberFormat.format(value.toDouble()) } catch (e: Exception) { "" }
        calculate()
    }

    fun setToUnit(unit: String) {
        val typeName = type
        val unitLabel = App.appContext.getString(getUnit(typeName, unit).labelRes)
        if (unitLabel.isNotEmpty()) {
            saveValue(CalcConfig.toUnit, unit)
            toUnitText.value = unitLabel
            expressionText.value = buildExpression()
            calculate()
        } else {
            setToUnit(meterName)
        }
    }

    fun setType(type: String) {
        // Read before saving so a real change of category can be detected.
        val oldType = this.type
        saveValue(CalcConfig.type, type)
        typeTitle.value = lookupTypeTitle(type)
        val units = getUnitsOfType(type)

        // Only a change of category clears the input and selects the first two units of the new
        // category, so getUnitsOfType must return at least two entries. Re-selecting the current
        // type keeps the input and units and just recalculates.
        if (oldType != type) {
            setInputValue("")
            setFromUnit(units[0].name)
            setToUnit(units[1].name)
        }

        calculate()
    }

    fun lookupTypeTitle(type: String) : String {
        return try {
            when (type) {
                "Data" -> App.appContext.getString(R.string.unit_data)
                "Volume" -> App.appContext.getString(R.string.unit_volume)
                "Length" -> App.appContext.getString(R.string.unit_length)
                "Weight" -> App.appContext.getString(R.string.unit_weight)
                "Time" -> App.appContext.getString(R.string.unit_time)
                "Area" -> App.appContext.getString(R.string.unit_area)
                "Speed" -> App.appContext.getString(R.string.unit_speed)
                "Energy" -> App.appContext.getString(R.string.unit_energy)
                "Power" -> App.appContext.getString(R.string.unit_power)
                "Force" -> App.appContext.getString(R.string.unit_force)
                "Pressure" -> App.appContext.getString(R.string.unit_pressure)
                "Temperature" -> App.appContext.getString(R.string.unit_temperature)
                "FuelEfficiency" -> App.appContext.getString(R.string.unit_fuel_efficiency)
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds the "1 from = x to" hint from the ratio toUnit.factor / fromUnit.factor. If the from
     * factor is 100 and the to factor is 1, the ratio is 0.01, giving "1 <from> = 0.01 <to>".
     * Temperature, Power and FuelEfficiency are skipped because they are not plain ratios; for
     * them, and whenever evaluation throws, the result is "".
     */
    fun buildExpression(): String {
        val type = type
        val fromUnit = getUnit(type, fromUnit)
        val toUnit = getUnit(type, toUnit)
        var expression = ""
        if (type != "Temperature" && type != "Power" && type != "FuelEfficiency") {
            try {
                val s = evaluateExpression("${toUnit.factor} / ${fromUnit.factor}")
                expression = "1 ${fromUnit.symbol} = ${numberFormat.format(s)} ${toUnit.symbol}"
            } catch (e: Exception) {
            }
        }
        return expression
    }

    override fun getExpression(): String {
        val type = type
        val fromUnit = getUnit(type, fromUnit)
        val toUnit = getUnit(type, toUnit)
        val sourceValue = inputValue

        // Same unit on both sides returns the raw input unchanged, with no arithmetic.
        if (fromUnit == toUnit) return sourceValue

        if (type == "Temperature") {
            // Temperature passes through Celsius. The source is first rewritten as a Celsius
            // expression, then wrapped in the target's formula. 212 Fahrenheit to Kelvin becomes
            // "((212 - 32) / 9 * 5) + 273.15", which is 100 + 273.15 = 373.15.
            var baseUnit = sourceValue
            if (fromUnit == TemperatureUnit.FAHRENHEIT) {
                baseUnit = "($baseUnit - 32) / 9 * 5"
            } else if (fromUnit == TemperatureUnit.KELVIN) {
                baseUnit = "$baseUnit - 273.15"
            } else if (fromUnit == TemperatureUnit.RANKINE) {
                baseUnit = "($baseUnit - 491.67) / 9 * 5"
            }

            var expression = when (toUnit) {
                TemperatureUnit.FAHRENHEIT -> "($baseUnit) * 9 / 5 + 32"
                TemperatureUnit.KELVIN -> "($baseUnit) + 273.15"
                TemperatureUnit.RANKINE -> "($baseUnit) * 9 / 5 + 491.67"
                else -> "($baseUnit) * ${toUnit.factor}"
            }
            return expression
        }

        if (type == "Power") {
            var siUnit = when (fromUnit) {
                // Decibel inputs are turned into watts: 30 dBm gives 10^((30 - 30) / 10) = 1 and 0
                // dBW gives 10^0 = 1. Other units divide by their factor.
                PowerUnit.DECIBEL_MILLIWATT -> "(1.0 * (10.0 ^ (($sourceValue - 30) / 10.0)))"
                PowerUnit.DECIBEL_WATT -> "(1.0 * (10.0 ^ ($sourceValue / 10.0)))"
                else -> "(1.0 / ${fromUnit.factor}) * $sourceValue"
            }
            val expression = when(toUnit) {
                // For decibel targets the watt expression is evaluated now and log10 is taken in
                // Kotlin, so the returned string holds a numeric literal. 1 W gives "(10.0 * 0.0)
                // + 30", which is 30 dBm.
                PowerUnit.DECIBEL_MILLIWATT -> "(10.0 * ${evaluateExpression(siUnit)?.let { log10(it.toDouble()) }}) + 30"
                PowerUnit.DECIBEL_WATT -> "(10.0 * ${evaluateExpression(siUnit)?.let { log10(it.toDouble()) }})"
                else -> "($siUnit) * ${toUnit.factor}"
            }
            return expression
        }

        if (type == "FuelEfficiency") {
            return try {
                // Fuel efficiency is delegated to FuelUnit.converter, which returns the
                // expression. Any exception, including a failed cast, yields "".
                FuelUnit.converter.convert(fromUnit as FuelUnit, sourceValue, toUnit as FuelUnit)
            } catch (e: Exception) {
                ""
            }
        }

        // Linear conversion: divide by the from factor to reach the base unit, then multiply by
        // the to factor. Input 250 with factors 100 and 1 gives 250 / 100 * 1 = 2.5.
        return "(1.0 / ${fromUnit.factor}) * $sourceValue * ${toUnit.factor}"
    }

    /**
     * A null result or a formatting failure leaves resultText empty.
     */
    override fun showResult(result: BigDecimal?) {
        resultText.value = if (result != null) {
            try { numberFormat.format(result) } catch (e: Exception) { "" }
        } else ""

        val resultChars = resultText.value?: ""
        // An empty result gets the dim drawables; any text switches to the normal output and
        // ripple backgrounds.
        if (resultChars.isEmpty()) {
            dimBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_dim, null)
            dimRippleBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_sel_dim_ripple, null)
        } else {
            dimBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output, null)
            dimRippleBackground.value = ResourcesCompat.getDrawable(App.appContext.resources, R.drawable.bg_output_sel_ripple, null)
        }
    }

    override fun reset() {
        // setType resets units and input only when the category changes, so the explicit calls
        // that follow also cover the case where Length was already selected.
        setType("Length")
        setFromUnit(centimeterName)
        setToUnit(meterName)
        setInputValue("")
    }

    /**
     * Lists the units of a category. An unknown name or any exception falls back to the length
     * units.
     */
    fun getUnitsOfType(type: String): Array<Unit> {
        return try {
            when (type) {
                "Data" -> DataUnit.lister.getAll()
                "Time" -> TimeUnit2.companion.getAll()
                "Area" -> AreaUnit.lister.getAll()
                "Speed" -> SpeedUnit.getAll()
                "Energy" -> EnergyUnit.lister.getAll()
                "Power" -> PowerUnit.getAll()
                "Force" -> ForceUnit.lister.getAll()
                "Pressure" -> PressureUnit.getAll()
                "Radix" -> RadixUnit.getAll()
                "Temperature" -> TemperatureUnit.getAll()
                "FuelEfficiency" -> FuelUnit.converter.getAll()
                "Volume" -> VolumeUnit.companion.getAll()
                "RealEstateArea" -> RealEstateAreaUnit.getAll()
                "Length" -> LengthUnit.getAll()
                "Weight" -> MassUnit.companion.getAll()
                else -> LengthUnit.getAll()
            }
        } catch (e: Exception) {
            LengthUnit.getAll()
        }
    }

    /**
     * Thirteen categories are offered. Radix and RealEstateArea are not listed, though getUnit and
     * getUnitsOfType still accept them.
     */
    fun getTypeNames() : Array<String> {
        return arrayOf("Length", "Area", "Weight", "Volume", "Temperature", "Pressure",
            "Speed", "FuelEfficiency", "Data", "Time", "Energy", "Power", "Force")
    }

    /**
     * Default unit names used by init, reset and the empty-label fallbacks in setFromUnit and
     * setToUnit.
     */
    companion object {
        val centimeterName = LengthUnit.CENTIMETER.name
        val meterName = LengthUnit.METER.name
    }
}
