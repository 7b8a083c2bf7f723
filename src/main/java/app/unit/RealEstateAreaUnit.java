package app.unit;

import com.zensatia.calculator.R;

/**
 * Floor areas as Korean listings give them. Factors count units per square metre; a pyeong
 * is 400/121 m² (about 3.3058 m²).
 */
public enum RealEstateAreaUnit implements Unit {
    SQUARE_METER(R.string.square_meter, 1.0, "m\u00B2"),
    PYEONG(R.string.pyeong, 121 / 400.0, "坪");

    private final int labelRes;
    private final double factor;
    private final String symbol;

    RealEstateAreaUnit(int labelRes, double factor, String symbol) {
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
