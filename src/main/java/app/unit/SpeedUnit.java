package app.unit;

import com.zensatia.calculator.R;

/**
 * Factors count units per metre per second.
 */
public enum SpeedUnit implements Unit {
    METER_PER_SECOND(R.string.meter_per_second, 1.0, "m/s"),
    KILOMETER_PER_HOUR(R.string.kilometer_per_hour, 3.6, "km/h"),
    MILE_PER_HOUR(R.string.mile_per_hour, 3600 / 1609.344, "mph"),
    FEET_PER_SECOND(R.string.feet_per_second, 1 / 0.3048, "ft/s"),
    // A knot is one nautical mile (1,852 m) per hour.,
    KNOT(R.string.knot, 3600 / 1852.0, "kn");

    private final int labelRes;
    private final double factor;
    private final String symbol;

    SpeedUnit(int labelRes, double factor, String symbol) {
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
