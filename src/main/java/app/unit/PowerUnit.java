package app.unit;

import com.zensatia.calculator.R;

/**
 * Factors count units per watt. The two decibel units are logarithmic (dBm: 0 dBm = 1 mW,
 * dBW: 0 dBW = 1 W); UnitViewModel converts them through watts, so their factor is not used.
 */
public enum PowerUnit implements Unit {
    WATT(R.string.watt, 1.0, "W"),
    KILOWATT(R.string.kilowatt, 1 / 1000.0, "kW"),
    MEGAWATT(R.string.megawatt, 1 / 1000000.0, "MW"),
    // A mechanical horsepower is 550 ft·lbf/s, about 745.7 W.,
    HORSEPOWER(R.string.horsepower, 1 / 745.6998715822702, "hp"),
    // A metric horsepower is 75 kgf·m/s, exactly 735.49875 W.,
    METRIC_HORSEPOWER(R.string.metric_horsepower, 1 / 735.49875, "PS"),
    // 1 kcal (IT) is 4,186.8 J.,
    KILOCALORIE_PER_HOUR(R.string.kilocalorie_per_hour, 3600 / 4186.8, "kcal/h"),
    // 1 BTU (IT) is 1,055.05585262 J.,
    BTU_PER_HOUR(R.string.btu_per_hour, 3600 / 1055.05585262, "BTU/h"),
    DECIBEL_MILLIWATT(R.string.decibel_milliwatt, 1.0, "dBm"),
    DECIBEL_WATT(R.string.decibel_watt, 1.0, "dBW");

    private final int labelRes;
    private final double factor;
    private final String symbol;

    PowerUnit(int labelRes, double factor, String symbol) {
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
