package app.unit;

import com.zensatia.calculator.R;

/**
 * Factors are per metre. CENTIMETER's 100 makes a centimetre 0.01 m, and KILOMETER's 0.001 makes a
 * kilometre 1,000 m.
 */
public enum LengthUnit implements Unit {
    MILLIMETER {
        @Override
        public double getFactor() {
            return 1000;
        }

        @Override
        public int getLabelRes() {
            return R.string.millimeter;
        }

        @Override
        public String getSymbol() {
            return "mm";
        }
    },
    CENTIMETER {
        @Override
        public double getFactor() {
            return 100;
        }

        @Override
        public int getLabelRes() {
            return R.string.centimeter;
        }

        @Override
        public String getSymbol() {
            return "cm";
        }
    },
    METER {
        @Override
        public double getFactor() {
            return 1;
        }

        @Override
        public int getLabelRes() {
            return R.string.meter;
        }

        @Override
        public String getSymbol() {
            return "m";
        }
    },
    KILOMETER {
        @Override
        public double getFactor() {
            return 0.001;
        }

        @Override
        public int getLabelRes() {
            return R.string.kilometer;
        }

        @Override
        public String getSymbol() {
            return "km";
        }
    },
    INCH {
        @Override
        public double getFactor() {
            // An inch is exactly 2.54 cm.
            return 1 / 0.0254;
        }

        @Override
        public int getLabelRes() {
            return R.string.inch;
        }

        @Override
        public String getSymbol() {
            return "in";
        }
    },
    FEET {
        @Override
        public double getFactor() {
            // A foot is 12 inches, exactly 30.48 cm.
            return 1 / 0.3048;
        }

        @Override
        public int getLabelRes() {
            return R.string.feet;
        }

        @Override
        public String getSymbol() {
            return "ft";
        }
    },
    YARD {
        @Override
        public double getFactor() {
            // A yard is 3 feet, exactly 91.44 cm.
            return 1 / 0.9144;
        }

        @Override
        public int getLabelRes() {
            return R.string.yard;
        }

        @Override
        public String getSymbol() {
            return "yd";
        }
    },
    MILE {
        @Override
        public double getFactor() {
            // A mile is 1,760 yards, exactly 1,609.344 m.
            return 1 / 1609.344;
        }

        @Override
        public int getLabelRes() {
            return R.string.mile;
        }

        @Override
        public String getSymbol() {
            return "mi";
        }
    },
    NAUTICAL_MILE {
        @Override
        public double getFactor() {
            // A nautical mile is exactly 1,852 m.
            return 1 / 1852.0;
        }

        @Override
        public int getLabelRes() {
            return R.string.nautical_mile;
        }

        @Override
        public String getSymbol() {
            return "NM";
        }
    },
    JA {
        @Override
        public double getFactor() {
            // One ja (자) is 10/33 m, about 30.3 cm.
            return 3.3;
        }

        @Override
        public int getLabelRes() {
            return R.string.ja;
        }

        @Override
        public String getSymbol() {
            return "尺";
        }
    },
    GAN {
        @Override
        public double getFactor() {
            // One gan (간) is 6 ja, about 1.818 m.
            return 0.55;
        }

        @Override
        public int getLabelRes() {
            return R.string.gan;
        }

        @Override
        public String getSymbol() {
            return "間";
        }
    },
    JEONG {
        @Override
        public double getFactor() {
            // One jeong (정) is 60 gan, about 109.09 m.
            return 0.0091666666666666667;
        }

        @Override
        public int getLabelRes() {
            return R.string.jeong;
        }

        @Override
        public String getSymbol() {
            return "町";
        }
    },
    RI {
        @Override
        public double getFactor() {
            // One ri (리) is 36 jeong (12,960 ja), about 3,927.27 m.
            return 0.00025462962962962963;
        }

        @Override
        public int getLabelRes() {
            return R.string.ri;
        }

        @Override
        public String getSymbol() {
            return "里";
        }
    };

    /**
     * A new Unit[] in declaration order, so callers can store any Unit in it.
     */
    public static Unit[] getAll() {
        LengthUnit[] values = values();
        Unit[] units = new Unit[values.length];
        for (int i = 0; i < values.length; ++i) {
            units[i] = values[i];
        }
        return units;
    }

    /**
     * This returns the constant's identifier, so renaming a constant changes the string.
     */
    @Override
    public String getName() {
        return this.name();
    }
}
