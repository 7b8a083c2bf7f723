package app.unit;

/**
 * To convert, divide by the source factor and multiply by the target factor. For example, 90 min /
 * (1/60) = 5,400 sec.
 */
public interface Unit {
    public String getName();

    // How many of this unit make up one base unit
    public double getFactor();

    public int getLabelRes();

    public String getSymbol();
}
