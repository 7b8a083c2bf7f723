/*
 * Converts a whole number written in binary, octal, decimal or hexadecimal into another of these
 * radixes. It exposes the input, both unit labels, the result and two background drawables as
 * LiveData. Setters save their value through saveValue, publish it and recompute the result
 * through updateResult, which reads the units back through getValue3 and the input from its
 * LiveData. Changing the source unit also rewrites the current input into the new radix so the
 * number it denotes is kept. On creation the saved input and units are loaded from observeValue
 * flows, with decimal to hexadecimal as the defaults.
 */
package app.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import app.unit.RadixUnit
import com.zensatia.calculator.App
import com.zensatia.calculator.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class RadixViewModel : ExpressionCalculator("radix") {
    private val backgroundDrawable = MutableLiveData<Drawable?>()
    /**
     * Drawable for the selectable output area; it follows the same dim or normal rule as the
     * background.
     */
    private val selectedDrawable = MutableLiveData<Drawable?>()
    private val sourceUnitLabel = MutableLiveData<String?>()
    private val inputText = MutableLiveData<String?>()
    private val targetUnitLabel = MutableLiveData<String?>()
    private val resultText = MutableLiveData<String?>()

    init {
        backgroundDrawable.setValue(
            ResourcesCompat.getDrawable(
                App.appContext.resources, R.drawable.bg_output_dim, null
            )
        )
        selectedDrawable.setValue(
            ResourcesCompat.getDrawable(
                App.appContext.resources, R.drawable.bg_output_sel_dim_ripple, null
            )
        )
        // Restore the saved values before the view model is used
        runBlocking {
            // The input is restored first so inputText already holds a value when setSourceUnit
            // reads it; each setter recomputes the result, so the last call leaves it up to date.
            setInputValue(observeValue(CalcConfig.fromValue, "").first())
            setSourceUnit(observeValue(CalcConfig.fromUnit, DECIMAL_UNIT).first())
            setTargetUnit(observeValue(CalcConfig.toUnit, HEXADECIMAL_UNIT).first())
        }
    }

    fun getInputValue(): String = getValue3(CalcConfig.fromValue)
    val sourceUnit: String
        get() = getValue3(CalcConfig.fromUnit)

    val targetUnit: String
        /**
         * @return current target unit name
         */
        get() = getValue3(CalcConfig.toUnit)

    fun getBackgroundLiveData(): MutableLiveData<Drawable?> {
        return backgroundDrawable
    }

    fun getSelectedLiveData(): MutableLiveData<Drawable?> {
        return selectedDrawable
    }

    /**
     * Reads the previously stored unit before overwriting it; if that lookup fails, oldUnit stays
     * null and the input is left untouched.
     */
    fun setSourceUnit(unit: String) {
        var oldUnit: RadixUnit? = null
        try {
            oldUnit = RadixUnit.valueOf(getValue3(CalcConfig.fromUnit))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        saveValue(CalcConfig.fromUnit, unit)
        // valueOf throws for a name that is not a RadixUnit constant, and by then the new name has
        // already been saved.
        val unitEnum = RadixUnit.valueOf(unit)
        sourceUnitLabel.setValue(App.appContext.getString(unitEnum.labelResId))

        // Example: input 255 with the unit changing from DECIMAL to HEXADECIMAL becomes FF; input
        // that is not valid in the old radix converts to the empty default and clears the field.
        if ((oldUnit != null) && (oldUnit.name != unit)) {
            var text = inputText.getValue()!!
            text = convert(oldUnit, text, RadixUnit.valueOf(unit), "")
            setInputValue(text)
        }
    }

    fun getSourceUnitLabelLiveData(): MutableLiveData<String?> {
        return sourceUnitLabel
    }

    fun setInputValue(value: String) {
        saveValue(CalcConfig.fromValue, value)
        inputText.setValue(value)
        updateResult()
    }

    fun getInputLiveData(): MutableLiveData<String?> {
        return inputText
    }

    fun setTargetUnit(unit: String) {
        saveValue(CalcConfig.toUnit, unit)
        val unitEnum = RadixUnit.valueOf(unit)
        targetUnitLabel.setValue(App.appContext.getString(unitEnum.labelResId))
        updateResult()
    }

    fun getTargetUnitLabelLiveData(): MutableLiveData<String?> {
        return targetUnitLabel
    }


    /**
     * Parses sourceText as an arbitrary-size BigInteger in the source radix and prints it in the
     * target radix, upper-casing hexadecimal letters; for example BINARY 101 to DECIMAL gives 5.
     * Any parse failure, including empty text, returns def instead.
     */
    fun convert(sourceUnit: RadixUnit, sourceText: String, targetUnit: RadixUnit, def: String): String {
        var def = def
        try {
            val value = when (sourceUnit) {
                RadixUnit.BINARY -> sourceText.toBigInteger(2)
                RadixUnit.OCTAL -> sourceText.toBigInteger(8)
                RadixUnit.DECIMAL -> sourceText.toBigInteger(10)
                RadixUnit.HEXADECIMAL -> sourceText.toBigInteger(16)
            }
            def = when (targetUnit) {
                RadixUnit.BINARY -> value.toString(2).uppercase()
                RadixUnit.OCTAL -> value.toString(8).uppercase()
                RadixUnit.DECIMAL -> value.toString(10).uppercase()
                RadixUnit.HEXADECIMAL -> value.toString(16).uppercase()
            }
        } catch (ignore: Exception) {
        }
        return def
    }

    /**
     * A missing input or an unknown unit name leaves the result empty rather than throwing.
     */
    fun updateResult() {
        var result: String = ""
        try {
            val sourceUnit = RadixUnit.valueOf(getValue3(CalcConfig.fromUnit))
            val sourceText = inputText.value!!
            val targetUnit = RadixUnit.valueOf(getValue3(CalcConfig.toUnit))
            result = convert(sourceUnit, sourceText, targetUnit, "")
        } catch (ignore: Exception) {
        }

        resultText.setValue(result)

        // An empty result dims both drawables; a converted value switches both to the normal
        // styles.
        if (resultText.getValue().isNullOrEmpty()) {
            backgroundDrawable.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources, R.drawable.bg_output_dim, null
                )
            )
            selectedDrawable.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources, R.drawable.bg_output_sel_dim_ripple, null
                )
            )
        } else {
            backgroundDrawable.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources, R.drawable.bg_output, null
                )
            )
            selectedDrawable.setValue(
                ResourcesCompat.getDrawable(
                    App.appContext.resources, R.drawable.bg_output_sel_ripple, null
                )
            )
        }
    }

    fun getResultLiveData(): MutableLiveData<String?> {
        return resultText
    }

    /**
     * Clearing the input first means the unit change below converts an empty string, which stays
     * empty.
     */
    override fun reset() {
        setInputValue("")
        setSourceUnit(DECIMAL_UNIT)
        setTargetUnit(HEXADECIMAL_UNIT)
    }

    companion object {
        private val DECIMAL_UNIT = RadixUnit.DECIMAL.name
        private val HEXADECIMAL_UNIT = RadixUnit.HEXADECIMAL.name
    }
}
