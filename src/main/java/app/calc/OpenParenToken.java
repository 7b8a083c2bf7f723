/*
 * Token for an opening parenthesis: its display, expression and value text are all "(", and
 * isOperand always returns true.
 */
package app.calc;

public final class OpenParenToken extends Token {
    @Override
    public boolean isOperand() {
        return true;
    }

    @Override
    public String getDisplay() {
        return "(";
    }

    @Override
    public String getExpression() {
        return "(";
    }

    @Override
    public String getValue() {
        return "(";
    }

}
