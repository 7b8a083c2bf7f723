package app.unit;

import com.zensatia.calculator.R;

/**
 * Celsius is the base. The scales have offsets, so UnitViewModel converts through Celsius
 * with them (°F = °C × 9/5 + 32, K = °C + 273.15, °R = (°C + 273.15) × 9/5); a factor is only the
 * size of one degree against a Celsius degree.
 */
public enum TemperatureUnit implements Unit {
    CELSIUS(R.string.celsius, 1.0, "\u00B0C"),
    FAHRENHEIT(R.string.fahrenheit, 1.8, "\u00B0F"),
    KELVIN(R.string.kelvin, 1.0, "K"),
    RANKINE(R.string.rankine, 1.8, "\u00B0R");

    private final int labelRes;
    private final double factor;
    private final String symbol;

    TemperatureUnit(int labelRes, double factor, String symbol) {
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
