/*
 * Keeps a health calculator's inputs (height, weight, age, gender) in stored settings and in
 * LiveData, and derives a BMI and a BMR text from them. Every setter saves its value first, then
 * updates its own display field, then calls updateResults, which reads all inputs back from
 * storage, converts height to centimetres and weight to kilograms, and builds both results as
 * arithmetic strings for evaluateExpression. Unit setters also rescale the stored measure through
 * the matching value setter. The init block replays the saved inputs through the same setters, so
 * the displays and results are filled before first use.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.format.ExpressionEvaluator
import app.unit.LengthUnit
import app.unit.MassUnit
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import com.zensatia.calculator.type.Gender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class HealthViewModel : ExpressionCalculator("health") {

    /**
     * Starts dim and switches to the normal background only while updateResults has a BMI or BMR
     * text to show.
     */
    val background = MutableLiveData<Drawable>()
    val bmi = MutableLiveData<String>()
    val bmr = MutableLiveData<String>()

    val heightValue = MutableLiveData<String>()
    val heightUnit = MutableLiveData<String>()

    val weightValue = MutableLiveData<String>()
    val weightUnit = MutableLiveData<String>()

    val ageValue = MutableLiveData<String>()
    val genderValue = MutableLiveData<String>()

    init {
        background.value = ResourcesCompat.getDrawable(
            App.instance.resources, R.drawable.bg_output_dim, null
        )

        // load the stored inputs before the view model is used
        runBlocking {
            // runBlocking holds construction until each saved value has been read and applied in
            // turn, so observers never see unset fields.
            setHeight(observeValue(CalcConfig.healthHeight, "").first())
            setHeightUnit(observeValue(CalcConfig.healthHeightUnit, defaultHeightUnit).first())
            setWeight(observeValue(CalcConfig.healthWeight, "").first())
            setWeightUnit(observeValue(CalcConfig.healthWeightUnit, defaultWeightUnit).first())
            setAge(observeValue(CalcConfig.healthAge, "").first())
            setGender(observeValue(CalcConfig.healthGender, defaultGender).first())
        }
    }

    fun readHeight() = getStoredValue(CalcConfig.healthHeight)
    fun readHeightUnit() = getStoredValue(CalcConfig.healthHeightUnit)

    fun readWeight() = getStoredValue(CalcConfig.healthWeight)
    fun readWeightUnit() = getStoredValue(CalcConfig.healthWeightUnit)

    fun readAge() = getStoredValue(CalcConfig.healthAge)
    fun readGender() = getStoredValue(CalcConfig.healthGender)

    /**
     * Saves the raw text unchanged but shows it only if it parses as a BigDecimal, so "abc" is
     * stored while the display becomes empty.
     */
    fun setHeight(height: String) {
        var newValue = height
        saveValue(CalcConfig.healthHeight, newValue)
        newValue = ""
        try {
            val decimal = BigDecimal(height)
            val format = ExpressionEvaluator.createNumberFormat()
            newValue = format.format(decimal)
        } catch (ignored: Exception) {
        }
        heightValue.value = newValue

        updateResults()
    }

    fun setHeightUnit(unit: String) {
        val oldValue = getStoredValue(CalcConfig.healthHeightUnit)
        // The symbol is shown even when the unit is unchanged, and this lookup sits outside the
        // try below, so the name must be a LengthUnit constant.
        heightUnit.value = LengthUnit.valueOf(unit).symbol

        // Rescales only on a real change, so reapplying the same unit leaves the height alone.
        if (oldValue != unit) {
            saveValue(CalcConfig.healthHeightUnit, unit)

            try {
                val oldUnit = LengthUnit.valueOf(oldValue)
                val newUnit = LengthUnit.valueOf(unit)
                val oldHeight = getStoredValue(CalcConfig.healthHeight)

                // convert the stored height from the old unit to the new one
                val expression = """(1.0 / ${oldUnit.factor}) * $oldHeight * ${newUnit.factor}"""
                val newHeight = evaluateExpression(expression)

                // When the evaluator gives no result, for example from an empty height, the height
                // is cleared rather than kept in the old unit.
                if (newHeight == null) {
                    setHeight("")
                } else {
                    setHeight(newHeight.toPlainString())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun setWeight(weight: String) {
        var newValue = weight
        // Normalises before saving: "70.123456" rounds HALF_EVEN at five places to "70.12346",
        // "70.500" becomes "70.5", and unparseable text is saved as "".
        newValue = try {
            BigDecimal(newValue).setScale(5, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString()
        } catch (ignored: Exception) {
            ""
        }
        saveValue(CalcConfig.healthWeight, newValue)

        var displayValue = ""
        try {
            val decimal = BigDecimal(newValue)
            // Displays with the default locale's number format, while the height display uses the
            // evaluator's formatter.
            val format = NumberFormat.getNumberInstance()
            displayValue = format.format(decimal)
        } catch (ignored: Exception) {
        }
        weightValue.value = displayValue

        updateResults()
    }

    /**
     * Follows the same steps as setHeightUnit, using MassUnit and the stored weight.
     */
    fun setWeightUnit(unit: String) {
        val oldValue = getStoredValue(CalcConfig.healthWeightUnit)
        weightUnit.value = MassUnit.valueOf(unit).symbol

        if (oldValue != unit) {
            saveValue(CalcConfig.healthWeightUnit, unit)

            try {
                val oldUnit = MassUnit.valueOf(oldValue)
                val newUnit = MassUnit.valueOf(unit)
                val oldWeight = getStoredValue(CalcConfig.healthWeight)

                // convert the stored weight from the old unit to the new one
                val expression = "(1.0 / ${oldUnit.factor}) * $oldWeight * ${newUnit.factor}"
                val newWeight = evaluateExpression(expression)

                if (newWeight == null) {
                    setWeight("")
                } else {
                    setWeight(newWeight.toPlainString())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun setAge(age: String) {
        saveValue(CalcConfig.healthAge, age)
        ageValue.value = age
        updateResults()
    }

    fun setGender(gender: String) {
        saveValue(CalcConfig.healthGender, gender)
        // Gender.valueOf fails on an unknown name, and that happens after the value has been
        // saved.
        genderValue.value = when (Gender.valueOf(gender)) {
            Gender.MALE -> App.instance.getString(R.string.male)
            Gender.FEMALE -> App.instance.getString(R.string.female)
        }
        updateResults()
    }

    /**
     * Reads every input back from storage rather than from the LiveData fields, and falls back to
     * the default unit when a stored unit name is unknown.
     */
    override fun updateResults() {
        var height = getStoredValue(CalcConfig.healthHeight)
        val heightUnit = try {
            LengthUnit.valueOf(getStoredValue(CalcConfig.healthHeightUnit))
        } catch (exception: Exception) {
            LengthUnit.valueOf(defaultHeightUnit)
        }
        var weight = getStoredValue(CalcConfig.healthWeight)
        val weightUnit = try {
            MassUnit.valueOf(getStoredValue(CalcConfig.healthWeightUnit))
        } catch (exception: Exception) {
            MassUnit.valueOf(defaultWeightUnit)
        }
        val age = getStoredValue(CalcConfig.healthAge)
        val gender = getStoredValue(CalcConfig.healthGender)

        // change input measure to standard
        var expression = """(1.0 / ${heightUnit.factor}) * $height * ${LengthUnit.CENTIMETER.factor}"""
        val newHeight = evaluateExpression(expression)
        // If the conversion fails, the raw stored text is kept and still goes into the formulas
        // below.
        if (newHeight != null) {
            height = newHeight.toPlainString()
        }
        expression = """(1.0 / ${weightUnit.factor}) * $weight * ${MassUnit.KILOGRAM.factor}"""
        val newWeight = evaluateExpression(expression)
        if (newWeight != null) {
            weight = newWeight.toPlainString()
        }

        // calculate score based on standard measure
        val bmiScore = evaluateExpression("""$weight / ($height / 100) ^ 2""")
        val bmiText = when (bmiScore) {
            null -> ""
            else -> {
                val bmiNumber = ExpressionEvaluator.createNumberFormat(2, RoundingMode.HALF_EVEN).format(bmiScore)
                // The bounds rise in order, so the first bound that the score is below picks the
                // label; with about 22.86 that is the second one.
                val bmiType = when {
                    bmiScore < BigDecimal(18.5) -> App.instance.getString(R.string.under_weight)
                    bmiScore < BigDecimal(23) -> App.instance.getString(R.string.standard_weight)
                    bmiScore < BigDecimal(25) -> App.instance.getString(R.string.over_weight)
                    else -> App.instance.getString(R.string.obesity)
                }

                "$bmiNumber : $bmiType"
            }
        }
        bmi.value = bmiText

        // Any stored gender other than MALE's name takes the second formula.
        val bmrExpression = if (gender == Gender.MALE.name) {
            "66 + (13.7 * $weight) + (5 * $height) - (6.8 * $age)"
        } else {
            "655 + (9.6 * $weight) + (1.8 * $height) - (4.7 * $age)"
        }
        val bmrScore = evaluateExpression(bmrExpression)
        val bmrText = when (bmrScore) {
            null -> ""
            else -> {
                // A formatting failure gives an empty BMR text instead of ending the update.
                try {
                    val bmrNumber = ExpressionEvaluator.createNumberFormat(2, RoundingMode.HALF_EVEN).format(bmrScore)
                    val bmrUnit = "kcal"

                    "$bmrNumber $bmrUnit"
                } catch (exception: Exception) {
                    ""
                }
            }
        }
        bmr.value = bmrText

        // dim the output while there is no result
        if (bmi.value.isNullOrEmpty() && bmr.value.isNullOrEmpty()) {
            background.value = ResourcesCompat.getDrawable(
                App.instance.resources, R.drawable.bg_output_dim, null
            )
        } else {
            background.value = ResourcesCompat.getDrawable(
                App.instance.resources, R.drawable.bg_output, null
            )
        }
    }

    override fun resetDefaults() {
        // Clears each value before resetting its unit, so any rescaling then acts on an empty
        // value and clears it.
        setHeight("")
        setHeightUnit(defaultHeightUnit)
        setWeight("")
        setWeightUnit(defaultWeightUnit)
        setAge("")
        setGender(defaultGender)
    }

    companion object {
        /**
         * Defaults are stored as enum names, because the setters and updateResults parse them back
         * with valueOf.
         */
        private val defaultHeightUnit = LengthUnit.CENTIMETER.name

        private val defaultWeightUnit = MassUnit.KILOGRAM.name

        private val defaultGender = Gender.MALE.name
    }
}
