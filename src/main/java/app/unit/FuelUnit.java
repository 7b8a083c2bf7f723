/*
 * Defines fuel-economy units and turns a conversion between two of them into an arithmetic
 * expression string instead of a number. Distance-per-volume units scale linearly from km/ℓ, where
 * KILOMETER_LITER returns 1.0, so the converter divides by the source factor and multiplies by the
 * target's. The three volume-per-100-distance units are reciprocal, so convert handles them with
 * explicit cases and never reads their factors of 0. findUnit maps a length and volume pair to the
 * matching distance-per-volume unit, and getAll lists every constant.
 */
package app.unit;

import com.zensatia.calculator.R;

public enum FuelUnit implements Unit {
    KILOMETER_LITER {
        @Override
        public int getLabelRes() {
            return R.string.kilometer_liter;
        }

        @Override
        public double getFactor() {
            return 1.0;
        }

        @Override
        public String getSymbol() {
            return "km/\u2113";
        }
    },
    MILE_LITER {
        @Override
        public int getLabelRes() {
            return R.string.mile_liter;
        }

        @Override
        public double getFactor() {
            // One km/ℓ equals 0.621371192237334 mi/ℓ. The gallon factors read the same way, for
            // example 1 km/ℓ is 4.54609 km/gal for the UK entry.
            return 0.621371192237334;
        }

        @Override
        public String getSymbol() {
            return "mi/\u2113";
        }
    },
    LITER_100KILOMETER {
        @Override
        public int getLabelRes() {
            return R.string.liter_100kilometer;
        }

        @Override
        public double getFactor() {
            // Returns 0 because convert branches on this constant and never uses its factor. A
            // direct getFactor call on it gives no usable scale.
            return 0;
        }

        @Override
        public String getSymbol() {
            return "\u2113/100km";
        }
    },
    KILOMETER_GALLON_UK {
        @Override
        public int getLabelRes() {
            return R.string.kilometer_gallon_uk;
        }

        @Override
        public double getFactor() {
            return 4.54609;
        }

        @Override
        public String getSymbol() {
            return "km/gal";
        }
    },
    MILE_GALLON_UK {
        @Override
        public int getLabelRes() {
            return R.string.mile_gallon_uk;
        }

        @Override
        public double getFactor() {
            // This literal is repeated inside convert's two UK branches. Changing it here alone
            // would make the reciprocal and linear UK paths disagree.
            return 2.824809363318222;
        }

        @Override
        public String getSymbol() {
            return "mi/gal";
        }
    },
    GALLON_100MILE_UK {
        @Override
        public int getLabelRes() {
            return R.string.gallon_100mile_uk;
        }

        @Override
        public double getFactor() {
            return 0;
        }

        @Override
        public String getSymbol() {
            return "gal/100mi";
        }
    },
    KILOMETER_GALLON_US {
        @Override
        public int getLabelRes() {
            return R.string.kilometer_gallon_us;
        }

        @Override
        public double getFactor() {
            return 3.785411784;
        }

        @Override
        public String getSymbol() {
            return "km/gal";
        }
    },
    MILE_GALLON_US {
        @Override
        public int getLabelRes() {
            return R.string.mile_gallon_us;
        }

        @Override
        public double getFactor() {
            // Repeated as a literal in convert's two US branches, so any change must be made there
            // too.
            return 2.352145833333333;
        }

        @Override
        public String getSymbol() {
            return "mi/gal";
        }
    },
    GALLON_100MILE_US {
        @Override
        public int getLabelRes() {
            return R.string.gallon_100mile_us;
        }

        @Override
        public double getFactor() {
            return 0;
        }

        @Override
        public String getSymbol() {
            return "gal/100mi";
        }
    };

    @Override
    public String getName() {
        return name();
    }

    /**
     * Single stateless converter shared by every caller.
     */
    public static final Converter converter = new Converter();

    public static final class Converter {
        // Builds an expression string that converts fromValue from one fuel unit to another
        public String convert(FuelUnit from, String fromValue, FuelUnit to) {
            String converted;
            String fromStr;

            // Volume-per-100-distance units are inverse to the base unit, so they need their own expressions
            switch (from) {
                case LITER_100KILOMETER:
                    // 100 / value turns ℓ/100km into km/ℓ: an input of 5 becomes (100 / 5), which
                    // is 20 km/ℓ.
                    fromStr = "(100 / " + fromValue + ")";
                    break;
                case GALLON_100MILE_UK:
                    // 100 / value gives UK mi/gal, and multiplying by 1 over MILE_GALLON_UK's
                    // factor brings it to km/ℓ. For example, 10 gal/100mi becomes 10 mpg, which is
                    // about 3.54 km/ℓ.
                    fromStr = "((100 / " + fromValue + ") * (1.0 / 2.824809363318222))";
                    break;
                case GALLON_100MILE_US:
                    fromStr = "((100 / " + fromValue + ") * (1.0 / 2.352145833333333))";
                    break;
                default:
                    /** other cases are trivial cases of a single linear equation
                     * for which we can use  (1 / factor of the FROM unit) * "FROM_VALUE" */
                    fromStr = "(1.0 / " + from.getFactor() + ") * " + fromValue;
                    break;
            }

            switch (to) {
                case LITER_100KILOMETER:
                    // Going to ℓ/100km is 100 over km/ℓ. Continuing the example, 100 / ((100 / 5))
                    // gives back 5, so a same-unit conversion round-trips.
                    converted = "100 / (" + fromStr + ")";
                    break;
                case GALLON_100MILE_UK:
                    // km/ℓ times MILE_GALLON_UK's factor gives UK mpg, and 100 over that gives
                    // gallons per 100 miles. The US branch below does the same with the US factor.
                    converted = "100 / (" + fromStr + " * 2.824809363318222)";
                    break;
                case GALLON_100MILE_US:
                    converted = "100 / (" + fromStr + " * 2.352145833333333)";
                    break;
                default:
                    // linear units: multiply by the factor of the TO unit
                    converted = fromStr + " * " + to.getFactor();
                    break;
            }

            // The string is returned unevaluated, with fromValue spliced in verbatim. For example,
            // from LITER_100KILOMETER with "5" to MILE_GALLON_US yields "(100 / 5) *
            // 2.352145833333333", about 47.04 once evaluated.
            return converted;
        }

        public FuelUnit findUnit(
                LengthUnit length,
                VolumeUnit volume) {
            // The result stays null unless both switches match. Only KILOMETER or MILE combined
            // with LITER, GALLON_UK or GALLON_US produce a unit, and the reciprocal units are
            // never returned. A null volume, or a null length paired with a matched volume, throws
            // NullPointerException in the switch.
            FuelUnit fu = null;
            switch (volume) {
                case LITER:
                    switch (length) {
                        case KILOMETER:
                            fu = KILOMETER_LITER;
                            break;
                        case MILE:
                            fu = MILE_LITER;
                            break;
                    }
                    break;
                case GALLON_UK:
                    switch (length) {
                        case KILOMETER:
                            fu = KILOMETER_GALLON_UK;
                            break;
                        case MILE:
                            fu = MILE_GALLON_UK;
                            break;
                    }
                    break;
                case GALLON_US:
                    switch (length) {
                        case KILOMETER:
                            fu = KILOMETER_GALLON_US;
                            break;
                        case MILE:
                            fu = MILE_GALLON_US;
                            break;
                    }
                    break;
            }
            return fu;
        }

        public Unit[] getAll() {
            // Copies values() into a new Unit[] in declaration order, as the other unit enums do,
            // but here the method lives on the converter rather than a separate lister.
            FuelUnit[] list = FuelUnit.values();
            Unit[] units = new Unit[list.length];

            for (int i = 0; i < units.length; ++i) {
                units[i] = list[i];
            }

            return units;
        }

        public Converter() {
            super();
        }
    }
}
