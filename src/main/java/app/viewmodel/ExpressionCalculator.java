package app.viewmodel;

import java.math.BigDecimal;

import app.calc.Token;
import app.format.ExpressionEvaluator;

import i.g0.d.DefaultConstructorMarker;
import i.g0.d.Intrinsics;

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
        Intrinsics.e(str, "name");
    }

    /**
     * Any exception during evaluation yields null instead, so callers must treat null as "no
     * result".
     */
    public final BigDecimal evaluateExpression(String str) {
        Intrinsics.e(str, "expression");
        try {
            return ExpressionEvaluator.INSTANCE.evaluate(str);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public final BigDecimal evaluateTokens(Token[] tokenArr) {
        Intrinsics.e(tokenArr, "tokens");
        try {
            // Evaluates an already-tokenized postfix sequence with the default second argument.
            // Failure yields null, as in evaluateExpression.
            return ExpressionEvaluator.evaluatePostfix$default(ExpressionEvaluator.INSTANCE, tokenArr, null, 2, null);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
