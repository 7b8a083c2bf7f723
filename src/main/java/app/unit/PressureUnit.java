package app.unit;

import com.zensatia.calculator.R;

/**
 * Factors count units per pascal.
 */
public enum PressureUnit implements Unit {
    PASCAL(R.string.pascal, 1.0, "Pa"),
    HECTOPASCAL(R.string.hectopascal, 1 / 100.0, "hPa"),
    KILOPASCAL(R.string.kilopascal, 1 / 1000.0, "kPa"),
    MEGAPASCAL(R.string.megapascal, 1 / 1000000.0, "MPa"),
    BAR(R.string.bar, 1 / 100000.0, "bar"),
    MILLIBAR(R.string.millibar, 1 / 100.0, "mbar"),
    // A standard atmosphere is exactly 101,325 Pa.,
    ATMOSPHERE(R.string.atmosphere, 1 / 101325.0, "atm"),
    MILLIMETER_OF_MERCURY(R.string.millimeter_of_mercury, 1 / 133.322387415, "mmHg"),
    INCH_OF_MERCURY(R.string.inch_of_mercury, 1 / 3386.389, "inHg"),
    // 1 lbf over 1 in² is about 6,894.76 Pa.,
    POUND_PER_SQUARE_INCH(R.string.pound_per_square_inch, 1 / 6894.757293168, "psi"),
    // 1 kgf/cm² is exactly 98,066.5 Pa.,
    KILOGRAM_FORCE_PER_SQUARE_CENTIMETER(R.string.kilogram_force_per_square_centimeter, 1 / 98066.5, "kgf/cm\u00B2");

    private final int labelRes;
    private final double factor;
    private final String symbol;

    PressureUnit(int labelRes, double factor, String symbol) {
        this.labelRes = labelRes;
        this.factor = factor;
        this.symbol = symbol;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public double getFactor() {
        return factor;
    }

    @Override
    public int getLabelRes() {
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
