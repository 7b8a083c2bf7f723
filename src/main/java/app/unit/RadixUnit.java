package app.unit;

import com.zensatia.calculator.R;

/**
 * Number bases for the radix converter and the calculator tokens. A base changes only how a number
 * is written, not its size, so every factor is 1.
 */
public enum RadixUnit implements Unit {
    BINARY(R.string.binary, "BIN"),
    OCTAL(R.string.octal, "OCT"),
    DECIMAL(R.string.decimal, "DEC"),
    HEXADECIMAL(R.string.hexadecimal, "HEX");

    private final int labelRes;
    private final String symbol;

    RadixUnit(int labelRes, String symbol) {
        this.labelRes = labelRes;
        this.symbol = symbol;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public double getFactor() {
        return 1.0;
    }

    @Override
    public int getLabelRes() {
        return labelRes;
    }

    public int getLabelResId() {
        return labelRes;
    }

    public int getStringId() {
        return labelRes;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    public static Unit[] getAll() {
        return values();
    }
}
