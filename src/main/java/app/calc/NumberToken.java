/*
 * Holds one number being typed into the calculator as digit text in a chosen radix, with the sign
 * kept apart in a flag. addDigit, addDecimalPoint, toggleSign and the trimming isOperand edit that
 * state. getDisplay, getExpression and getValue then render the same state three ways: formatted
 * for display, converted to decimal for evaluation, or raw. The text starts null, so every reader
 * treats null as "no digits yet".
 */
package app.calc;

import app.unit.RadixUnit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;

import kotlin.NoWhenBranchMatchedException;

public final class NumberToken extends Token {
    public static final Companion companion = new Companion();
    public final NumberFormat format;
    /**
     * Sign kept outside the text, so the text itself never starts with "-"; toggleSign flips it.
     */
    public boolean negative;
    public final RadixUnit radix;
    /**
     * Digits as typed in the radix, possibly with one ".", or null before the first digit.
     */
    public String text;

    public static final class Companion {
        public Companion() {
        }

    }

    // Drops the last character; returns true when nothing more can be dropped.
    @Override
    public boolean isOperand() {
        // A null or one-character text is left unchanged, so the last digit is never removed and
        // the text never becomes empty.
        String str = text;
        if (str == null || str.length() <= 1) {
            return true;
        }
        String substring = str.substring(0, str.length() - 1);
        text = substring;
        return false;
    }

    @Override
    public String getDisplay() {
        StringBuilder sb = new StringBuilder();
        // The sign is written even when text is null, so a negative empty token displays as "-".
        if (negative) {
            sb.append("-");
        }
        if (text != null) {
            String value = text;
            try {
                int dotIndex = value.indexOf(".");
                NumberFormat numberFormat = getFormat();
                // With a point, only the whole part goes through the formatter and the fraction is
                // appended raw, e.g. "1234.5" gives format(1234) followed by ".5", so trailing
                // zeros like "2.50" survive.
                if (dotIndex > -1) {
                    String substring = value.substring(0, dotIndex);
                    sb.append(numberFormat.format(new BigDecimal(substring)));
                    sb.append(value.substring(dotIndex));
                } else if (getRadix() != RadixUnit.DECIMAL) {
                    sb.append(text);
                } else {
                    sb.append(getFormat().format(new BigDecimal(value)));
                }
            } catch (Exception e) {
                // the text built so far is returned
            }
        }
        return sb.toString();
    }

    @Override
    public String getExpression() {
        BigInteger bigInteger;
        StringBuilder sb = new StringBuilder();
        // Null text yields "" with no sign, unlike getDisplay.
        if (text != null) {
            String value = text;
            if (negative) {
                sb.append("-");
            }
            try {
                // Text with a point is passed through without radix conversion; integer text is
                // converted to decimal, e.g. hexadecimal "FF" becomes "255".
                if (value.contains(".")) {
                    sb.append(value);
                } else {
                    switch (getRadix()) {
                        case BINARY:
                            bigInteger = new BigInteger(value, 2);
                            break;
                        case OCTAL:
                            bigInteger = new BigInteger(value, 8);
                            break;
                        case DECIMAL:
                            bigInteger = new BigInteger(value, 10);
                            break;
                        case HEXADECIMAL:
                            bigInteger = new BigInteger(value, 16);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    sb.append(bigInteger);
                }
            } catch (Exception e) {
                // the text built so far is returned
            }
        }
        return sb.toString();
    }

    @Override
    public String getValue() {
        String str = text;
        if (str != null) {
            if (negative) {
                str = "-" + str;
            }
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    public final void addDigit(String digit) {
        try {
            // Parsing the digit first rejects characters invalid for the radix: the exception
            // skips the update.
            BigInteger integer = toInteger(digit);
            String current = text;
            if (current == null) {
                // The first digit starts the text, and any zero-valued first entry is stored as
                // "0".
                if (integer.equals(BigInteger.ZERO)) {
                    digit = "0";
                }
            } else if (toInteger(current).equals(BigInteger.ZERO)) {
                // a plain zero is replaced by the digit, a zero with a decimal point is extended
                String value = text;
                // Text is non-null in this branch, so the test is simply whether it holds a point:
                // "0" plus "5" becomes "5", but "0." plus "5" becomes "0.5".
                if (!Boolean.FALSE.equals(value == null ? null : Boolean.valueOf(value.contains(".")))) {
                    digit = text + digit;
                }
            } else {
                digit = text + digit;
            }
            text = digit;
        } catch (Exception e) {
            // the text stays unchanged
        }
    }

    public final void addDecimalPoint() {
        String value = text;
        // A point is added only when text exists and has none yet, so it needs a digit first and a
        // second point is ignored.
        if (Boolean.FALSE.equals(value == null ? null : Boolean.valueOf(value.contains(".")))) {
            String str = text;
            text = str + ".";
        }
    }

    public final NumberFormat getFormat() {
        return format;
    }

    public final RadixUnit getRadix() {
        return radix;
    }

    /**
     * Uses getValue, so "" is not numeric, and neither is hexadecimal text with letters such as
     * "FF".
     */
    public final boolean isNumeric() {
        try {
            Double.parseDouble(getValue());
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean isZero() {
        // Only the exact text "0" counts; "0.0" is false, and the sign is ignored.
        String str = text;
        if (str == null) {
            return false;
        }
        return str.equals("0");
    }

    public final BigInteger toInteger(String str) {
        BigInteger bigInteger;
        // The mode is chosen by this token's text, not by the argument: once the text has a point,
        // arguments are parsed as decimal doubles and truncated, e.g. "2.7" gives 2.
        if (Boolean.TRUE.equals(text == null ? null : Boolean.valueOf(text.contains(".")))) {
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(Double.parseDouble(str)));
            return bigDecimal.toBigInteger();
        }
        switch (radix) {
            case BINARY:
                bigInteger = new BigInteger(str, 2);
                break;
            case OCTAL:
                bigInteger = new BigInteger(str, 8);
                break;
            case DECIMAL:
                bigInteger = new BigInteger(str, 10);
                break;
            case HEXADECIMAL:
                bigInteger = new BigInteger(str, 16);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return bigInteger;
    }

    public final void toggleSign() {
        this.negative = !negative;
    }

    /**
     * Text starts null and negative false.
     */
    public NumberToken(RadixUnit radixUnit, NumberFormat numberFormat) {
        radix = radixUnit;
        format = numberFormat;
    }

}
