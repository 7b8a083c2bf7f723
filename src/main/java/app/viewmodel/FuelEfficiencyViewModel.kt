/*
 * Holds a fuel-efficiency calculator that saves a driven distance, an amount of fuel and three
 * unit choices, and shows distance per unit of fuel in a chosen efficiency unit. Each setter saves
 * its raw input, updates its label or formatted text, then calls updateResults. updateResults
 * divides distance by amount, converts the quotient from the unit that pairs the chosen distance
 * and volume units into the output unit, and formats it. The init block restores saved values
 * through the setters, and reset applies the defaults the same way.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.unit.FuelUnit
import app.unit.LengthUnit
import app.unit.VolumeUnit
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.text.NumberFormat

class FuelEfficiencyViewModel : ExpressionCalculator("fuel_efficiency") {


    /**
     * Unit defaults are enum names because units are saved as names and parsed back with valueOf.
     */
    companion object {
        val defaultEfficiencyUnit = FuelUnit.KILOMETER_LITER.name
        val defaultDistanceUnit = LengthUnit.KILOMETER.name
        val defaultVolumeUnit: String = VolumeUnit.LITER.name
        val defaultAmount = ""

    }


    /**
     * All LiveData fields sit above init so they exist when the setters called from init write to
     * them.
     */
    val result = MutableLiveData<String>()
    val priceUnitLabel = MutableLiveData<String>()
    val distanceUnitLabel = MutableLiveData<String>()
    val mileageText = MutableLiveData<String>()
    val fuelUnitLabel = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    val background = MutableLiveData<Drawable>().apply {
        setValue(
            ResourcesCompat.getDrawable(
                App.instance.resources, R.drawable.bg_output_dim, null))
    }
    fun getDistance() = getValue(CalcConfig.distance)
    fun getDistanceUnit() = getValue(CalcConfig.distanceUnit)
    fun getFuelUnit() = getValue(CalcConfig.fuelUnit)
    /**
     * The output efficiency unit is stored under CalcConfig.unit, which setPriceUnit writes.
     */
    fun getEfficiencyUnit() = getValue(CalcConfig.unit)
    fun getFuelAmount() = getValue(CalcConfig.addedFuel)

    fun getDistanceUnitSymbol(): String = LengthUnit.valueOf(getDistanceUnit()).symbol
    fun getFuelUnitSymbol(): String = VolumeUnit.valueOf(getFuelUnit()).symbol

    init {
        // Restore the saved inputs synchronously before the view model is used
        runBlocking {
            // Every setter ends in updateResults, so the result is recomputed after each restored
            // value, and each pass sees only the values restored so far.
            setPriceUnit(observeValue(CalcConfig.unit, defaultEfficiencyUnit).first())
            setDistanceUnit(observeValue(CalcConfig.distanceUnit,defaultDistanceUnit).first())
            setMileage(observeValue(CalcConfig.distance,"").first())
            setFuelUnit(observeValue(CalcConfig.fuelUnit,defaultVolumeUnit).first())
            setAmount(observeValue(CalcConfig.addedFuel,defaultAmount).first())
        }
    }

    fun setAmount(amount: String) {
        saveValue(CalcConfig.addedFuel,amount)
        var formatted = ""
        try {
            val df = NumberFormat.getNumberInstance()
            formatted = df.format(amount.toDouble())
        } catch (e: Exception) {}
        amountText.setValue(formatted)
        updateResults()
    }

    fun setFuelUnit(selectedUnit: String) {
        saveValue(CalcConfig.fuelUnit, selectedUnit)
        fuelUnitLabel.setValue(App.instance.getString(VolumeUnit.valueOf(selectedUnit).labelRes))
        updateResults()
    }

    fun setMileage(mileage: String) {
        saveValue(CalcConfig.distance, mileage)
        var formatted = ""
        try {
            val df = NumberFormat.getNumberInstance()
            formatted = df.format(mileage.toDouble())
        } catch (e: Exception) {
        }
        mileageText.setValue(formatted)
        updateResults()
    }

    fun setDistanceUnit(selectedUnit: String) {
        saveValue(CalcConfig.distanceUnit, selectedUnit)
        distanceUnitLabel.setValue(App.instance.getString(LengthUnit.valueOf(selectedUnit).labelRes))
        updateResults()
    }

    fun setPriceUnit(selectedUnit: String) {
        saveValue(CalcConfig.unit,selectedUnit)
        priceUnitLabel.setValue(App.instance.getString(FuelUnit.valueOf(selectedUnit).labelRes))
        updateResults()
    }

    override fun updateResults() {
        var resultString = ""
        try {
            val distance = getDistance()
            val amount = getFuelAmount()

            val unit = FuelUnit.valueOf(getEfficiencyUnit())
            // Example: 450 km on 30 litres gives 450 / 30 = 15, expressed in the unit that
            // diffUnit pairs with kilometres and litres before conversion to the chosen unit.
            val efficiency = evaluateExpression("$distance / $amount")
            // The !! throws when no unit pairs the two selections; like any other failure in this
            // block, it leaves resultString empty.
            val diffUnit = FuelUnit.converter.findUnit(
                LengthUnit.valueOf(getDistanceUnit()),
                VolumeUnit.valueOf(getFuelUnit()))!!

            val mileage = FuelUnit.converter.convert(diffUnit,efficiency.toString(),unit)
            val calculatedResult = evaluateExpression(mileage)

            // A default number instance keeps at most three fraction digits, so 15.123456 shows as
            // 15.123 in an English locale.
            val format = NumberFormat.getNumberInstance()

            resultString = format.format(calculatedResult) + " " + App.instance.getString(unit.labelRes)
        } catch (e: Exception) {}


        result.setValue(resultString)

        // Dim while no result is shown, bright otherwise.
        if (result.getValue().isNullOrEmpty()) {
            background.setValue(
                ResourcesCompat.getDrawable(
                    App.instance.resources, R.drawable.bg_output_dim, null)
            )
        } else {
            background.setValue(
                ResourcesCompat.getDrawable(
                    App.instance.resources, R.drawable.bg_output, null)
            )
        }
    }

    override fun reset() {
        setPriceUnit(defaultEfficiencyUnit)
        setDistanceUnit(defaultDistanceUnit)
        setMileage("")
        setFuelUnit(defaultVolumeUnit)
        setAmount(defaultAmount)
    }


}
