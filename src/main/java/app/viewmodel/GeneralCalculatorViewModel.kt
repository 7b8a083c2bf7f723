/*
 * Drives a general-purpose calculator screen by passing every editing action to an inner
 * CalculatorViewModel and exposing that object's display and result LiveData directly. It also
 * keeps a list of past expressions, which is stored as JSON under CalcConfig.historyKey(). The
 * init block loads that list synchronously and then resets the input to "0". submit evaluates the
 * current tokens, moves the expression to the front of the history, trims the history to 30
 * entries, saves it and replaces the input with the plain-string result.
 */
package app.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import app.calculator.config.CalcConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal

class GeneralCalculatorViewModel : ExpressionCalculator("general") {

    val history = MutableLiveData<MutableList<String>>()

    private val calculator = CalculatorViewModel()
    val expressionText: MutableLiveData<SpannableStringBuilder> = calculator.displayText
    val resultText: MutableLiveData<String> = calculator.resultText

    /** 입력 문자열을 계산기 표시값으로 설정 */
    fun setInput(input: String) {
        calculator.setInputString(input)
    }

    // ---------- 히스토리 ----------

    fun removeHistoryItem(idx: Int) {
        // With no history loaded this does nothing, and idx must be within range or removeAt
        // throws.
        val list = history.value ?: return
        list.removeAt(idx)
        savePreference(CalcConfig.historyKey(), Gson().toJson(list))
        // The list is changed in place, so it is assigned back to notify observers.
        history.value = list
    }

    // ---------- 입력 액션 ----------
    fun negate() {
        calculator.negateAndEvaluate()
    }

    fun inputDigit(digit: String) {
        calculator.addDigit(digit)
    }

    fun inputDecimal() {
        calculator.addDecimalAndEvaluate()
    }

    fun inputOperator(operator: String) {
        calculator.addOperator(operator)
    }

    fun toggleParenthesis() {
        calculator.toggleParenthesisAndEvaluate()
    }

    override fun reset() {
        setInput("0")
    }

    fun submit() {
        // When tokenArray holds exactly one token and getExpressionTokenArray is non-empty, the
        // two are joined before evaluation; otherwise tokenArray is used unchanged.
        val tokens = calculator.tokenArray.let {
            if (it.size == 1 && calculator.getExpressionTokenArray().isNotEmpty()) it +
            calculator.getExpressionTokenArray() else it}

        val expr = StringBuilder().apply {
            for (token in tokens)append(token.value)
        }

        val result: BigDecimal? = evaluateTokens(tokens)
        // An expression that fails to evaluate leaves the history, storage and input untouched.
        if ( result==null ) return

        history.value?.apply {

            // A repeated expression is removed first, so it appears only once, at index 0.
            val i = indexOf(expr.toString() )
            if (i > -1) removeAt(i)
            add(0, expr.toString() )
            // 최대 30개까지만 노출
            history.value = if (size > 30) subList(0, 30) else this
        }

        savePreference(CalcConfig.historyKey(), Gson().toJson(history.value))

        calculator.setInputString(result.toPlainString(), false)
    }

    // ---------- 히스토리 ----------
    fun clearHistory() {
        history.value?.apply {
            clear()
            savePreference(CalcConfig.historyKey(), Gson().toJson(this))
            history.value = this
        }
    }

    fun backspace() {
        calculator.deleteLast()
        // Deleting the last character never leaves the display blank.
        if (calculator.isEmpty()) setInput("0")
    }

    init{
        // Blocks the constructing thread until the first stored value arrives; "[]" is the
        // fallback when nothing is saved.
        runBlocking {
            val str = loadPreference(CalcConfig.historyKey(), "[]").first()
            val list: MutableList<String>?

            list = try {
                Gson().fromJson<MutableList<String>>(str, object : TypeToken<MutableList<String>>() {}.type)
            } catch (e: Exception) {
                mutableListOf()
            }

            history.value = list
        }
        setInput("0")
    }

    // 외부에서 결과 읽기 위한 접근자
    fun getExpression(): String = calculator.getDisplayString()
    fun getResult(): String = calculator.resultText.value ?: ""

    companion object
}
