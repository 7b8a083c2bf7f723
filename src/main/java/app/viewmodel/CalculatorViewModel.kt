/*
 * Turns key presses, or a typed expression string, into a token list of numbers, operators and
 * parentheses, and publishes a coloured display text and a formatted result through LiveData. Each
 * edit method takes a shouldEvaluate flag: the public wrappers pass true, while setInputString
 * passes false for every character and evaluates once at the end. openParenCount must stay equal
 * to the number of unmatched open parentheses in tokens, because toggleParenthesis uses it to
 * choose between opening and closing. evaluate joins the tokens' texts, colours operators and
 * hands the tokens to ExpressionEvaluator.evaluatePostfix.
 */
package app.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calc.CloseParenToken
import app.calc.NumberToken
import app.calc.OpenParenToken
import app.calc.OperatorToken
import app.calc.Token
import app.format.ExpressionEvaluator
import app.unit.RadixUnit
import java.math.BigDecimal

open class CalculatorViewModel : ViewModel() {
	companion object
	
	val displayText = MutableLiveData<SpannableStringBuilder>()
	val resultText = MutableLiveData<String>()
	/**
	 * Unmatched OpenParenTokens in tokens; incremented on '(', decremented on ')', reset to zero
	 * by clearTokens.
	 */
	var openParenCount = 0
	
	/**
	 * Read only when a NumberToken is created, so only tokens made after a change receive the new
	 * notation.
	 */
	var notation: RadixUnit = RadixUnit.DECIMAL
		set(value) {
			field = value
		}
	private val numberFormat = ExpressionEvaluator.createNumberFormat()
	
	private val tokens = mutableListOf<Token>()
	/**
	 * Passed to evaluatePostfix on every evaluation and exposed by getExpressionTokenArray; it is
	 * emptied first only when evaluate's clear flag is true.
	 */
	private val expressionTokens = mutableListOf<Token>()
	/**
	 * Last evaluated value, set to null when evaluation throws.
	 */
	var result: BigDecimal? = null
		private set
	
	val tokenArray: Array<Token>
		get() = tokens.toTypedArray()
	
	fun isEmpty(): Boolean {
		return tokens.isEmpty()
	}
	
	/**
	 * Leaves openParenCount untouched; callers removing a parenthesis must adjust it themselves.
	 */
	fun removeToken(token: Token) {
		tokens.remove(token)
	}
	
	init {
		displayText.value = SpannableStringBuilder("")
		resultText.value = ""
	}
	
	/**
	 * Replays each character through the same append rules, so state decides the outcome: "2(3"
	 * becomes 2 * ( 3. Characters outside the handled set are skipped.
	 */
	fun setInputString(expression: String, clearFlag: Boolean = true) {
		// debug message (not logged)
		"setInputString: $expression clear: $clearFlag"
		clearTokens(clearFlag)
		var i = 0
		while (i < expression.length) {
			val operators = expression[i]
			when {
				// Both parenthesis characters toggle, so whether '(' or ')' is added depends on
				// openParenCount, not on the character.
				operators == '(' || operators == ')' -> {
					toggleParenthesis(false)
				}
				operators == '.' -> {
					addDecimalPoint(false)
				}
				// Letters A–F reach appendDigit in any notation; the NumberToken receives them as
				// it is given.
				operators in '0'..'9' || operators in 'A'..'F' -> {
					appendDigit("${expression[i]}", false)
				}
				operators == '+' || operators == '/' || operators == '*' || operators == '%' || operators == '^' -> {
					appendOperator("${expression[i]}", false)
				}
				// A minus after an operator, at the start or after '(' becomes a new negative
				// number token holding "0"; anywhere else it is a binary operator.
				operators == '-' -> {
					if (getLastToken() is OperatorToken) {
						NumberToken(notation, numberFormat).apply {
							addDigit("0")
							toggleSign()
							addToken(this)
						}
					} else if (getLastToken() == null || getLastToken() is OpenParenToken) {
						NumberToken(notation, numberFormat).apply {
							addDigit("0")
							toggleSign()
							addToken(this)
						}
					} else {
						appendOperator("${expression[i]}", false)
					}
				}
			}
			i++
		}
		evaluate(clearFlag)
	}
	
	fun negateAndEvaluate() {
		negateValue(true)
	}
	
	/**
	 * Flips the sign of a trailing number; after "%" nothing happens; after anything else a new
	 * negated number token with no digits is appended.
	 */
	fun negateValue(shouldEvaluate: Boolean) {
		val token = getLastToken()
		if (token is NumberToken) {
			token.toggleSign()
		} else if (token is OperatorToken && token.operator == "%") {
			return
		} else {
			NumberToken(notation, numberFormat).apply {
				toggleSign()
				addToken(this)
			}
		}
		if (shouldEvaluate) {
			evaluate()
		}
	}
	
	fun addDigit(digit: String) {
		appendDigit(digit, true)
	}
	
	/**
	 * After "%" the digit is dropped; after ')' an implicit "*" is inserted, so ")5" reads as
	 * ")*5".
	 */
	fun appendDigit(digit: String, shouldEvaluate: Boolean) {
		val token = getLastToken()
		
		if (token is NumberToken) {
			token.addDigit(digit)
		} else if (token is OperatorToken && token.operator == "%") {
			return
		} else if (token is CloseParenToken) {
			addOperator("*")
			NumberToken(notation, numberFormat).apply {
				addDigit(digit)
				addToken(this)
			}
		} else {
			NumberToken(notation, numberFormat).apply {
				addDigit(digit)
				addToken(this)
			}
		}
		if (shouldEvaluate) {
			evaluate()
		}
	}
	
	fun addDecimalAndEvaluate() {
		addDecimalPoint(true)
	}
	
	/**
	 * With no trailing number a new "0." token is started, even right after ')'.
	 */
	fun addDecimalPoint(shouldEvaluate: Boolean) {
		val token = getLastToken()
		
		if (token is NumberToken) {
			token.addDecimalPoint()
		} else {
			NumberToken(notation, numberFormat).apply {
				addDigit("0")
				addDecimalPoint()
				addToken(this)
			}
		}
		if (shouldEvaluate) {
			evaluate()
		}
	}
	
	fun addOperator(operator: String) {
		appendOperator(operator, true)
	}
	
	/**
	 * "%" is accepted only after a numeric number. Another operator replaces a trailing operator
	 * ("5+" then "*" gives "5*") unless that one is "%", which it follows instead; it is also
	 * appended after a numeric number or ')'. In every other case the operator is dropped.
	 */
	fun appendOperator(operator: String, shouldEvaluate: Boolean) {
		val token = getLastToken()
		
		if (operator == "%") {
			if (token is NumberToken && token.isNumeric()) {
				addToken(OperatorToken(operator))
			}
		} else if (token is OperatorToken) {
			if (token.operator == "%") {
				addToken(OperatorToken(operator))
			} else {
				token.operator = operator
			}
		} else if (token is NumberToken && token.isNumeric() || token is CloseParenToken) {
			addToken(OperatorToken(operator))
		}
		
		if (shouldEvaluate) {
			evaluate()
		}
	}
	
	fun toggleParenthesisAndEvaluate() {
		toggleParenthesis(true)
	}
	
	/**
	 * After a number or ')' it closes while any '(' is open, otherwise it opens with an implicit
	 * "*". When the whole expression is a single zero, that zero is replaced, so "0" becomes "("
	 * rather than "0*(".
	 */
	fun toggleParenthesis(shouldEvaluate: Boolean) {
		val token = getLastToken()
		
		if (token is NumberToken || token is CloseParenToken) {
			if (openParenCount > 0) {
				addToken(CloseParenToken())
				openParenCount--
			} else {
				if (getTokenCount() == 1 && token is NumberToken && token.isZero()) {
					removeToken(token)
				} else {
					addOperator("*")
				}
				addToken(OpenParenToken())
				openParenCount++
			}
		} else if (token is OperatorToken && token.operator == "%") {
			if (openParenCount > 0) {
				addToken(CloseParenToken())
				openParenCount--
			} else {
				addOperator("*")
				addToken(OpenParenToken())
				openParenCount++
			}
		} else {
			addToken(OpenParenToken())
			openParenCount++
		}
		if (shouldEvaluate) {
			evaluate()
		}
	}
	
	fun addToken(token: Token) {
		tokens.add(token)
	}
	
	fun clearAll() {
		clearTokens(true)
	}
	
	fun clearTokens(shouldEvaluate: Boolean) {
		tokens.clear()
		openParenCount = 0
		evaluate(shouldEvaluate)
	}
	
	/**
	 * Removes the whole last token, only when isOperand() is true. Deleting ')' reopens a
	 * parenthesis, so the count goes up.
	 */
	fun deleteLast() {
		val lastToken = getLastToken()
		if (lastToken != null && lastToken.isOperand()) {
			removeToken(lastToken)
			if (lastToken is OpenParenToken) {
				openParenCount--
			} else if (lastToken is CloseParenToken) {
				openParenCount++
			}
		}
		evaluate()
	}
	
	/**
	 * Rebuilds the display from every token, then evaluates; the result text is replaced on every
	 * call.
	 */
	fun evaluate(clear: Boolean = true) {
		val display = StringBuilder()
		val expressionDisplay = StringBuilder()
		
		tokens.forEach { token ->
			display.append(token.display)
			expressionDisplay.append(token.expression)
		}
		
		val spannable = SpannableStringBuilder(display.toString())
		var start = 0
		// add colors
		tokens.forEach { token ->
			val text = token.display
			val length = text.length
			
			when (token) {
				is OperatorToken -> {
					spannable.setSpan(
						ForegroundColorSpan(Color.parseColor("#B3FFCC00")),
						start,
						start + length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
					)
				}
			}
			
			// Advances by each token's display length so a span covers exactly that token: with
			// "12", "+", "3" the operator span is [2, 3).
			start += length
		}
		
		displayText.value = spannable
		
		// Any exception from evaluation or formatting leaves an empty result text and a null
		// result.
		resultText.value = try {
			// debug messages (not logged)
			"evaluate: display= $display"
			"evaluate: expression= $expressionDisplay"
			if (clear) {
				expressionTokens.clear()
			}
			val value = ExpressionEvaluator.evaluatePostfix(tokenArray, expressionTokens)
			result = value
			"evaluate: value= ${value?.toPlainString()}"
			
			numberFormat.format(value)
		} catch (e: Exception) {
			"evaluate: ${e.message}"
			result = null
			""
		}
	}
	
	fun getTokenCount(): Int {
		return tokens.size
	}
	
	fun getDisplayString(): String {
		val displayString = StringBuilder()
		tokens.forEach { token ->
			displayString.append(token.display)
		}
		
		return displayString.toString()
	}
	
	fun getExpressionTokenArray(): Array<Token> {
		return expressionTokens.toTypedArray()
	}
	
	/**
	 * Returns null for an empty list, which the edit methods treat as the start of an expression.
	 */
	fun getLastToken(): Token? {
		var lastToken: Token? = null
		if (tokens.size > 0) {
			lastToken = tokens[tokens.size - 1]
		}
		return lastToken
	}
}
