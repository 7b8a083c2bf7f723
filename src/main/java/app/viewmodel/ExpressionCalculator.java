/*
 * Abstract base for calculator view models, built on StoreViewModel with a name. It adds two
 * evaluation helpers over the ExpressionEvaluator singleton, one for an expression string and one
 * for postfix tokens. Both turn any Exception into a null result. It also declares empty hooks
 * that subclasses override as they need.
 */
package app.viewmodel;

import java.math.BigDecimal;

import app.calc.Token;
import app.format.ExpressionEvaluator;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExpressionCalculator extends StoreViewModel {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ExpressionCalculator(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "name");
    }

    /**
     * Returns null on any evaluation error, so callers must treat null as "no result".
     */
    public final BigDecimal evaluateExpression(String str) {
        Intrinsics.checkNotNullParameter(str, "expression");
        try {
            return ExpressionEvaluator.INSTANCE.evaluate(str);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Passes a new empty list on every call, so nothing from an earlier evaluation is handed to
     * evaluatePostfix.
     */
    public final BigDecimal evaluateTokens(Token[] tokenArr) {
        Intrinsics.checkNotNullParameter(tokenArr, "tokens");
        try {
            return ExpressionEvaluator.INSTANCE.evaluatePostfix(tokenArr, new ArrayList<>());
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    // Hooks that the calculator view models override; the base does nothing.
    public void reset() {
    }

    public void resetDefaults() {
    }

    public void resetInputs() {
    }

    public void resetToDefaults() {
    }

    public void updateResults() {
    }

    public void updateDisplay() {
    }

    public void recalculate() {
    }

    public void recalculateDeductions() {
    }

    public void calculate() {
    }
}
