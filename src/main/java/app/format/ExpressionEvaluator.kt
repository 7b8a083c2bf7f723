/*
 * Evaluates arithmetic either from a plain string through the EvalEx library or from the app's
 * token arrays. For token arrays, toPostfix reorders the tokens by precedence and evaluatePostfix
 * runs them on a value stack. Results are rounded with fractionDigits and roundingMode, mutable
 * settings shared by every caller and read by createNumberFormat as defaults. evaluatePostfix also
 * fills a caller's list with the last operation and treats % by looking ahead to the next
 * operator.
 */
package app.format

import app.calc.CloseParenToken
import app.calc.NumberToken
import app.calc.OpenParenToken
import app.calc.OperatorToken
import app.calc.Token
import app.unit.RadixUnit
import com.udojava.evalex.Expression
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.ArrayDeque
import java.util.Currency

object ExpressionEvaluator {
    val MATH_CONTEXT = MathContext.DECIMAL128
    /**
     * Changing these affects every later result and every format created without explicit
     * arguments. Formats already created keep their values.
     */
    var roundingMode = RoundingMode.HALF_EVEN
    var fractionDigits = 10

    fun evaluate(expression: String): BigDecimal? {
        val prs = Expression(expression, MATH_CONTEXT)
        val evaluated = prs.eval(false)
        // Example: 2/3 with ten digits and HALF_EVEN gives 0.6666666667, and 1/4 gives
        // 0.2500000000, stripped to 0.25.
        return evaluated?.setScale(fractionDigits, roundingMode)?.stripTrailingZeros()
    }

    fun evaluatePostfix(tokens: Array<Token>,
                        lastOperation: MutableList<Token> = mutableListOf()): BigDecimal? {
        val stack = ArrayDeque<BigDecimal>()
        // set when the operator following a % has already been applied and must be skipped
        var prevIsPercent: Boolean
        var i = -1
        val postfix = toPostfix(tokens)
        var lastIdx = postfix.size - 1
        prevIsPercent = false
        // The post-increment compares the old index, so the body sees i from 0 through lastIdx. An
        // empty postfix skips the loop, and the final pop throws NoSuchElementException.
        while (i++ < lastIdx) {
            if (prevIsPercent) {
                prevIsPercent = false
                continue
            }
            val currToken = postfix[i]
            when (currToken) {
                is NumberToken -> stack.push(BigDecimal(currToken.expression))
                is OperatorToken -> {
                    // Cleared at each operator, so the list only holds the most recent operation.
                    lastOperation.clear()
                    if (currToken.operator == "%") {
                        // A lone value just becomes a fraction, e.g. 50 % gives 0.5.
                        if (stack.size == 1) {
                            val result = stack.pop().divide(BigDecimal(100), MATH_CONTEXT)
                            stack.push(result)
                            prevIsPercent = false
                            continue
                        }
                        val percent = stack.pop()
                        val operand = stack.pop()

                        val nextToken = if (postfix.size <= i + 1) null else postfix[i + 1]
                        // Example: 200 10 % + gives 200 + 200*0.1 = 220, and 200 10 % - gives 180.
                        // 50 20 % * gives 10, and 50 20 % / gives 250. The following operator is
                        // used up here, so prevIsPercent skips it on the next pass.
                        if (nextToken is OperatorToken) {
                            when (nextToken.operator) {
                                "*" -> stack.push(operand * percent.divide(BigDecimal(100), MATH_CONTEXT))
                                "/" -> stack.push(operand.divide(percent.divide(BigDecimal(100), MATH_CONTEXT), MATH_CONTEXT))
                                "+" -> stack.push(operand + operand.multiply(percent.divide(BigDecimal(100), MATH_CONTEXT), MATH_CONTEXT))
                                "-" -> stack.push(operand - operand.multiply(percent.divide(BigDecimal(100), MATH_CONTEXT), MATH_CONTEXT))
                                else -> throw Exception("invalid operation for %")
                            }
                            lastOperation.add(nextToken)
                            val numberToken = NumberToken(RadixUnit.DECIMAL, createNumberFormat())
                            val percentStr = percent.toPlainString()
                            numberToken.text = percentStr
                            lastOperation.add(numberToken)
                            lastOperation.add(currToken)
                            prevIsPercent = true
                            continue
                        } else {
                            // Without a following operator the percentage becomes a plain
                            // fraction, and both values go back on the stack for a later operator.
                            stack.push(operand)
                            stack.push(percent.divide(BigDecimal(100), MATH_CONTEXT))
                            prevIsPercent = false
                            continue
                        }
                    }
                    val val2 = stack.pop()
                    val val1 = stack.pop()
                    val result = currToken.apply(val1, val2, MATH_CONTEXT)
                    // Results beyond the double range, about 1.8e308, are rejected even though
                    // BigDecimal could hold them.
                    if (result.toDouble().isInfinite()) {
                        throw Exception("value is very large: $result  ${result.toDouble()}")
                    }
                    stack.push(result)
                    lastOperation.add(currToken)
                    val numberToken = NumberToken(RadixUnit.DECIMAL, createNumberFormat())
                    val percentStr = val2.toPlainString()
                    numberToken.text = percentStr
                    lastOperation.add(numberToken)
                }
            }
        }
        val result = stack.pop().stripTrailingZeros()
        // compareTo ignores scale, so any zero such as 0.000 comes back as the scale-0
        // BigDecimal.ZERO. Other results are rounded as in evaluate.
        return if (BigDecimal.ZERO.compareTo(result) == 0) BigDecimal.ZERO else
            result?.setScale(fractionDigits, roundingMode)?.stripTrailingZeros()
    }

    fun createNumberFormat(nbrFractionDigit: Int? = null,
                           rm: RoundingMode? = null,
                           currencyUnit: String? = null): NumberFormat {
        var numFmtInst: NumberFormat? = null
        // With a currency code the default locale's currency format is used. Currency.getInstance
        // throws IllegalArgumentException for an unknown code.
        if (currencyUnit != null) {
            numFmtInst = NumberFormat.getCurrencyInstance()
            numFmtInst.currency = Currency.getInstance(currencyUnit)
            numFmtInst.maximumFractionDigits = nbrFractionDigit ?: ExpressionEvaluator.fractionDigits
            numFmtInst.roundingMode = rm ?: ExpressionEvaluator.roundingMode
        }
        if (numFmtInst == null) {
            numFmtInst = NumberFormat.getNumberInstance()
            numFmtInst.maximumFractionDigits = nbrFractionDigit ?: fractionDigits
            numFmtInst.roundingMode = rm ?: roundingMode
        }
        return numFmtInst!!
    }

    /**
     * Shunting-yard conversion: numbers go straight to output, and operators wait on a stack until
     * a later operator of equal or lower precedence pops them. For example, 2 * ( 3 + 4 ) becomes
     * 2 3 4 + *.
     */
    fun toPostfix(tokens: Array<Token>): Array<Token> {
        val output = ArrayList<Token>()
        val operatorStack = ArrayDeque<Token>()
        var prev: Token? = null

        for (token in tokens) {
            when (token) {
                is NumberToken -> output.add(token) // Add numbers to output
                is OperatorToken -> {
                    // An operator right after an opening parenthesis has no left operand. An
                    // operator at the very start is not checked.
                    if (prev != null && prev is OpenParenToken) {
                        throw Exception("missing parameter(s) for operator")
                    }
                    // Popping on equal precedence makes operators left-associative: 8 - 3 - 2
                    // becomes 8 3 - 2 -, which is 3. A parenthesis on top stops the loop.
                    while (!operatorStack.isEmpty() &&
                            operatorStack.peek()?.let { it is OperatorToken &&
                                it.precedence >= token.precedence } == true) {
                        output.add(operatorStack.pop())
                    }

                    operatorStack.push(token)
                }
                is OpenParenToken -> operatorStack.push(token) // Push "(" to stack
                is CloseParenToken -> {
                    while (!operatorStack.isEmpty() && operatorStack.peek() !is OpenParenToken) {
                        output.add(operatorStack.pop())
                    }
                    if (operatorStack.isEmpty()) {
                        throw Exception("mismatched parentheses")
                    }
                    operatorStack.pop() // Discard "("
                }
                else -> {
                    throw Exception("unknown token")
                }
            }
            prev = token
        }

        while (!operatorStack.isEmpty()) {
            val op = operatorStack.pop()
            if (op is OpenParenToken || op is CloseParenToken) {
                throw Exception("mismatched parentheses")
            }
            output.add(op)
        }

        return output.toTypedArray()
    }
}
