/*
 * Base for calculators whose result comes from one expression string. calculate fetches the string
 * from getExpression, evaluates it, and passes the value to showResult.
 */
package app.viewmodel;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExpressionResultCalculator extends ExpressionCalculator {
    public ExpressionResultCalculator(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "name");
    }

    public void calculate() {
        showResult(evaluateExpression(getExpression()));
    }

    public abstract String getExpression();

    /**
     * Receives null when evaluation throws.
     */
    public abstract void showResult(BigDecimal bigDecimal);
}
