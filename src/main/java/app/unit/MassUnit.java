/*
 * Defines mass units for conversion, each constant overriding the Unit methods to give its factor
 * relative to the gram (the constant whose factor is 1), a string-resource id for its label and a
 * short symbol. The nested companion, held in a static field, hands out all constants as a Unit
 * array in declaration order, and getName returns the constant's identifier.
 */
package app.unit;

import com.zensatia.calculator.R;

public enum MassUnit implements Unit {
    MILLIGRAM {
        @Override
        public double getFactor() {
            // By the rule in Unit, this is how many of the unit make one gram, so 1000 mg per
            // gram; KILOGRAM's 0.001 means one kilogram is 1000 g, and TON's 1e-06 means one ton
            // is 1,000,000 g.
            return 1000;
        }

        @Override
        public int getLabelRes() {
            return R.string.milligram;
        }

        @Override
        public String getSymbol() {
            return "mg";
        }
    },
    GRAM {
        @Override
        public double getFactor() {
            return 1;
        }

        @Override
        public int getLabelRes() {
            return R.string.gram;
        }

        @Override
        public String getSymbol() {
            return "g";
        }
    },
    KILOGRAM {
        @Override
        public double getFactor() {
            return 0.001;
        }

        @Override
        public int getLabelRes() {
            return R.string.kilogram;
        }

        @Override
        public String getSymbol() {
            return "kg";
        }
    },
    TON {
        @Override
        public double getFactor() {
            return 1e-06;
        }

        @Override
        public int getLabelRes() {
            return R.string.ton;
        }

        @Override
        public String getSymbol() {
            return "t";
        }
    },
    GRAIN {
        @Override
        public double getFactor() {
            return 15.43235835294143;
        }

        @Override
        public int getLabelRes() {
            return R.string.grain;
        }

        @Override
        public String getSymbol() {
            return "gr";
        }
    },
    OUNCE {
        @Override
        public double getFactor() {
            // Sixteen times POUND's factor: 0.002204622621848776 × 16 ≈ 0.0352740, so sixteen
            // ounces make a pound.
            return 0.035273961949580414;
        }

        @Override
        public int getLabelRes() {
            return R.string.ounce;
        }

        @Override
        public String getSymbol() {
            return "oz";
        }
    },
    POUND {
        @Override
        public double getFactor() {
            // The reciprocal gives the size in grams: 1 / 0.002204622621848776 ≈ 453.59 g per
            // pound.
            return 0.002204622621848776;
        }

        @Override
        public int getLabelRes() {
            return R.string.pound;
        }

        @Override
        public String getSymbol() {
            return "lb";
        }
    },
    TROY_OUNCE {
        @Override
        public double getFactor() {
            return 0.03215074656862798;
        }

        @Override
        public int getLabelRes() {
            return R.string.troy_ounce;
        }

        @Override
        public String getSymbol() {
            return "oz t";
        }
    },
    CARAT {
        @Override
        public double getFactor() {
            // Five carats per gram, so one carat is 0.2 g.
            return 5.0;
        }

        @Override
        public int getLabelRes() {
            return R.string.carat;
        }

        @Override
        public String getSymbol() {
            return "ct";
        }
    },
    DON {
        @Override
        public double getFactor() {
            // 0.26666… is 1 / 3.75, so one don is 3.75 g; NYANG's factor is ten times smaller
            // (37.5 g), and GEUN's 1/600 gives 600 g.
            return 0.26666666666666666;
        }

        @Override
        public int getLabelRes() {
            return R.string.don;
        }

        @Override
        public String getSymbol() {
            return "錢";
        }
    },
    NYANG {
        @Override
        public double getFactor() {
            return 0.02666666666666667;
        }

        @Override
        public int getLabelRes() {
            return R.string.nyang;
        }

        @Override
        public String getSymbol() {
            return "\uf978";
        }
    },
    GEUN {
        @Override
        public double getFactor() {
            return 0.0016666666666666668;
        }

        @Override
        public int getLabelRes() {
            return R.string.geun;
        }

        @Override
        public String getSymbol() {
            return "斤";
        }
    },
    GWAN {
        @Override
        public double getFactor() {
            // Evaluated as a division on each call; 1 / 3750 means one gwan is 3750 g, a thousand
            // times a don.
            return 1 / 3750.0;
        }

        @Override
        public int getLabelRes() {
            return R.string.gwan;
        }

        @Override
        public String getSymbol() {
            return "\u8cab";
        }
    };

    /**
     * One shared companion instance; it holds no state, so every caller sees the same behaviour.
     */
    public final static MassUnitCompanion companion = new MassUnitCompanion();

    public static final class MassUnitCompanion {
        public MassUnitCompanion() {
        }

        /**
         * values() yields a new array on each call, and the loop copies it into a Unit[] in
         * declaration order. Callers therefore get a fresh array they may change, and moving a
         * constant changes its position in the result.
         */
        public final Unit[] getAll() {
            MassUnit[] values = values();
            int length = values.length;
            Unit[] units = new Unit[length];
            for (int i = 0; i < length; ++i) {
                units[i] = (Unit) values[i];
            }
            return units;
        }
    }

    @Override
    public String getName() {
        // name() is the declared identifier, e.g. "TROY_OUNCE", so renaming a constant changes
        // this value, while the symbol and label stay as they are.
        return this.name();
    }
}
