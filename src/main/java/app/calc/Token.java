/*
 * Abstract calculator token exposing display, expression and value text plus an operand flag.
 */
package app.calc;

public abstract class Token {
    public abstract String getDisplay();

    public abstract String getExpression();

    public abstract boolean isOperand();

    public abstract String getValue();

}
