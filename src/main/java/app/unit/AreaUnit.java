/*
 * Defines the area units as enum constants. Each constant gives a string resource id for its
 * label, a display symbol, and a factor that counts how many of that unit make one square meter,
 * so SQUARE_METER returns 1.0. A value therefore converts by dividing by the source factor and
 * multiplying by the target factor, as the fuel converter does for its linear units. The static
 * lister hands out every constant, in declaration order, as a Unit array.
 */
package app.unit;

import com.zensatia.calculator.App;
import com.zensatia.calculator.R;

public enum AreaUnit implements Unit {
    SQUARE_CENTIMETER {
        @Override
        public int getLabelRes() {
            return R.string.square_centimeter;
        }

        @Override
        public double getFactor() {
            // Larger units get smaller factors: 1 / 0.0001 gives 10000 square centimeters per
            // square meter, while HECTARE further down gives 1/10000.
            return 1 / 0.0001;
        }

        @Override
        public String getSymbol() {
            return "cm\u00B2";
        }
    },
    SQUARE_DECIMETER {
        @Override
        public int getLabelRes() {
            return R.string.square_decimeter;
        }

        @Override
        public double getFactor() {
            return 1 / 0.01;
        }

        @Override
        public String getSymbol() {
            return "dm\u00B2";
        }
    },
    SQUARE_METER {
        @Override
        public int getLabelRes() {
            return R.string.square_meter;
        }

        @Override
        public double getFactor() {
            return 1.0;
        }

        @Override
        public String getSymbol() {
            return "m\u00B2";
        }
    },
    ARE {
        @Override
        public int getLabelRes() {
            return R.string.are;
        }

        @Override
        public double getFactor() {
            return 1 / 100.0;
        }

        @Override
        public String getSymbol() {
            return "a";
        }
    },
    HECTARE {
        @Override
        public int getLabelRes() {
            return R.string.hectare;
        }

        @Override
        public double getFactor() {
            return 1 / 10000.0;
        }

        @Override
        public String getSymbol() {
            return "ha";
        }
    },
    SQUARE_KILOMETER {
        @Override
        public int getLabelRes() {
            return R.string.square_kilometer;
        }

        @Override
        public double getFactor() {
            // The unit's length in meters is squared and then inverted. 1000² is 1e6 square meters
            // per square kilometer, so the factor is 1e-6.
            return 1 / Math.pow(1000.0, 2);
        }

        @Override
        public String getSymbol() {
            return "km\u00B2";
        }
    },
    SQUARE_INCH {
        @Override
        public double getFactor() {
            // 0.0254² = 0.00064516 square meters per square inch, so the factor comes out near
            // 1550.0031.
            return 1 / Math.pow(0.0254, 2);
        }

        @Override
        public String getSymbol() {
            // Unlike most symbols here, this one is read from a string resource through App's
            // getInstance() on every call, so its text follows the app's resources rather than a
            // fixed literal.
            return App.Companion.getInstance().getString(R.string.symbol_square_inch);
        }

        @Override
        public int getLabelRes() {
            return R.string.square_inch;
        }
    },
    SQUARE_FEET {
        @Override
        public double getFactor() {
            return 1 / Math.pow(0.3048, 2);
        }

        @Override
        public String getSymbol() {
            return App.Companion.getInstance().getString(R.string.symbol_square_feet);
        }

        @Override
        public int getLabelRes() {
            return R.string.square_feet;
        }
    },
    SQUARE_YARD {
        @Override
        public double getFactor() {
            return 1 / Math.pow(0.9144, 2);
        }

        @Override
        public String getSymbol() {
            return App.Companion.getInstance().getString(R.string.symbol_square_yard);
        }

        @Override
        public int getLabelRes() {
            return R.string.square_yard;
        }
    },
    SQUARE_MILE {
        @Override
        public double getFactor() {
            return 1 / Math.pow(1609.344, 2);
        }

        @Override
        public int getLabelRes() {
            return R.string.square_mile;
        }

        @Override
        public String getSymbol() {
            return "mi\u00B2";
        }
    },
    ACRE {
        @Override
        public double getFactor() {
            // The acre is built as 4840 times the square-yard area: 4840 × 0.9144² = 4046.8564224
            // square meters, inverted to about 0.000247105.
            return 1 / (4840.0 * Math.pow(0.9144, 2));
        }

        @Override
        public int getLabelRes() {
            return R.string.acre;
        }

        @Override
        public String getSymbol() {
            return "ac";
        }
    },
    PYEONG_BANG_JA {
        @Override
        public int getLabelRes() {
            return R.string.pyeong_bang_ja;
        }

        @Override
        public double getFactor() {
            return 10.89;
        }

        @Override
        public String getSymbol() {
            return "平方尺";
        }
    },
    PYEONG {
        @Override
        public int getLabelRes() {
            return R.string.pyeong;
        }

        @Override
        public double getFactor() {
            return 0.3025;
        }

        @Override
        public String getSymbol() {
            return "坪";
        }
    },
    DAN_BO {
        @Override
        public int getLabelRes() {
            return R.string.dan_bo;
        }

        @Override
        public double getFactor() {
            return 0.0010083333333333333;
        }

        @Override
        public String getSymbol() {
            return "段步";
        }

    },
    JUNG_BO {
        @Override
        public int getLabelRes() {
            return R.string.jung_bo;
        }

        @Override
        public double getFactor() {
            // The last four factors are plain literals rather than formulas. This one is exactly
            // one tenth of DAN_BO's, so the two must be edited together to stay consistent.
            return 0.00010083333333333334;
        }

        @Override
        public String getSymbol() {
            return "町步";
        }
    };

    @Override
    public String getName() {
        // Returns the constant's identifier, not the localized label from getLabelRes, so renaming
        // a constant changes this string.
        return name();
    }

    /**
     * Stateless shared instance through which callers list every area unit.
     */
    public static final Companion lister = new Companion();

    public static final class Companion {
        /**
         * Builds a fresh Unit[] in declaration order. Because the array's runtime type is Unit[],
         * callers can store any Unit in it, whereas storing another enum's constant into the
         * AreaUnit[] from values() would throw ArrayStoreException.
         */
        public Unit[] getAll() {
            AreaUnit[] list = AreaUnit.values();
            Unit[] units = new Unit[list.length];

            for (int i = 0; i < units.length; ++i) {
                units[i] = list[i];
            }

            return units;
        }

        public Companion() {
            super();
        }
    }
}
