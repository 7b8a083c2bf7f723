/*
 * Wraps one operator symbol and gives it three jobs in the calculator. It renders the symbol for
 * display and for the expression string, ranks it with a precedence number, and evaluates it on
 * two BigDecimal operands. Each lookup switches on the string's hashCode, which for a
 * one-character string is its char code, and then confirms the match with equals. Any other string
 * falls through to a neutral result: empty display text, precedence 0, or a zero result from
 * apply.
 */
package app.calc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public final class OperatorToken extends Token {
    public static final Companion companion = new Companion();
    public String operator;

    public static final class Companion {
        public Companion() {
        }

    }

    @Override
    public boolean isOperand() {
        return true;
    }

    @Override
    public String getDisplay() {
        String str = operator;
        int hashCode = str.hashCode();
        if (hashCode != 37) {
            if (hashCode != 45) {
                if (hashCode != 47) {
                    if (hashCode != 94) {
                        if (hashCode != 42) {
                            if (hashCode == 43 && str.equals("+")) {
                                return "+";
                            }
                        } else if (str.equals("*")) {
                            // Multiplication and division are shown as "x" and "÷", while
                            // getExpression keeps "*" and "/".
                            return "x";
                        }
                    } else if (str.equals("^")) {
                        return "^";
                    }
                } else if (str.equals("/")) {
                    return "\u00f7";
                }
            } else if (str.equals("-")) {
                return "-";
            }
        } else if (str.equals("%")) {
            return "%";
        }
        return "";
    }

    @Override
    public String getExpression() {
        String str = operator;
        // Percent becomes a division, so "50%" in the expression reads as 50/100.
        return "%".equals(str) ? "/100" : str;
    }

    @Override
    public String getValue() {
        return operator;
    }

    public final BigDecimal apply(BigDecimal operand1, BigDecimal operand2, MathContext mathContext) {
        BigDecimal bigDecimal3;
        String str = operator;
        int hashCode = str.hashCode();
        if (hashCode != 42) {
            if (hashCode != 43) {
                if (hashCode != 45) {
                    if (hashCode != 47) {
                        // The exponent is split as |b| = n + f with n whole, so a^|b| = a^n · a^f;
                        // a negative exponent then takes the reciprocal. Example: 4 ^ -1.5 gives
                        // signum -1, |b| 1.5, f 0.5, n 1; 4^1 · 2.0 = 8, and 1/8 = 0.125. An
                        // exponent of zero yields 1.
                        if (hashCode == 94 && str.equals("^")) {
                            // fractional power: integer part exactly, fractional part through Math.pow
                            int signum = operand2.signum();
                            double doubleValue = operand1.doubleValue();
                            BigDecimal multiply = operand2.multiply(new BigDecimal(signum));
                            BigDecimal remainder = multiply.remainder(BigDecimal.ONE);
                            BigDecimal subtract = multiply.subtract(remainder);
                            // intValueExact throws ArithmeticException when the whole part does
                            // not fit in an int.
                            BigDecimal pow = operand1.pow(subtract.intValueExact(), mathContext);
                            // Goes through double, so a negative base with a fractional exponent
                            // gives NaN, which BigDecimal.valueOf rejects with
                            // NumberFormatException.
                            BigDecimal valueOf = BigDecimal.valueOf(Math.pow(doubleValue, remainder.doubleValue()));
                            bigDecimal3 = pow.multiply(valueOf, mathContext);
                            if (signum == -1) {
                                return BigDecimal.ONE.divide(bigDecimal3, mathContext.getPrecision(), RoundingMode.HALF_UP);
                            }
                            return bigDecimal3;
                        }
                    } else if (str.equals("/")) {
                        // A zero divisor throws ArithmeticException, as does a non-terminating
                        // quotient when the context has unlimited precision.
                        return operand1.divide(operand2, mathContext);
                    }
                } else if (str.equals("-")) {
                    return operand1.subtract(operand2, mathContext);
                }
            } else if (str.equals("+")) {
                return operand1.add(operand2, mathContext);
            }
        } else if (str.equals("*")) {
            return operand1.multiply(operand2, mathContext);
        }
        // Reached for "%" as well as for any unknown operator, because percent is evaluated
        // through the "/100" expression text.
        return BigDecimal.ZERO;
    }

    public final String getOperator() {
        return this.operator;
    }

    /**
     * The ranking is ^ 40, then *, / and % 30, then + and - 20; anything else gets 0.
     */
    public final int getPrecedence() {
        String str = operator;
        int hashCode = str.hashCode();
        if (hashCode != 37) {
            if (hashCode != 45) {
                if (hashCode != 47) {
                    if (hashCode != 94) {
                        if (hashCode != 42) {
                            if (hashCode == 43 && str.equals("+")) {
                                return 20;
                            }
                        } else if (str.equals("*")) {
                            return 30;
                        }
                    } else if (str.equals("^")) {
                        return 40;
                    }
                } else if (str.equals("/")) {
                    return 30;
                }
            } else if (str.equals("-")) {
                return 20;
            }
        } else if (str.equals("%")) {
            return 30;
        }
        return 0;
    }

    public final void setOperator(String str) {
        operator = str;
    }

    public OperatorToken(String str) {
        operator = str;
    }

}
