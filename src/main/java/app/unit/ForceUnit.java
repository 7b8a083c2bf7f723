/*
 * Defines force units with factors counting how many of each unit make one newton, where NEWTON
 * returns 1. Each constant also gives a label resource id and a symbol, and lister returns all of
 * them as a Unit array in declaration order.
 */
package app.unit;

import com.zensatia.calculator.R;

public enum ForceUnit implements Unit {
    NEWTON {
        @Override
        public int getLabelRes() {
            return R.string.newton;
        }

        @Override
        public double getFactor() {
            return 1;
        }

        @Override
        public String getSymbol() {
            return "N";
        }
    },
    KILONEWTON {
        @Override
        public int getLabelRes() {
            return R.string.kilonewton;
        }

        @Override
        public double getFactor() {
            return 1 / 1000.0;
        }

        @Override
        public String getSymbol() {
            return "kN";
        }
    },
    DYNE {
        @Override
        public int getLabelRes() {
            return R.string.dyne;
        }

        @Override
        public double getFactor() {
            // A factor above 1 marks a unit smaller than a newton: 100000 dynes make one newton,
            // so 3 N becomes 300000 dyn.
            return 100000.0;
        }

        @Override
        public String getSymbol() {
            return "dyn";
        }
    },
    GRAM_FORCE {
        @Override
        public int getLabelRes() {
            return R.string.gram_force;
        }

        @Override
        public double getFactor() {
            // This literal is 1000 times KILOGRAM_FORCE's, and KILOGRAM_FORCE's own value matches
            // EnergyUnit.KILOGRAM_FORCE_METER. All three must be kept consistent.
            return 101.97162129779284;
        }

        @Override
        public String getSymbol() {
            return "gf";
        }
    },
    KILOGRAM_FORCE {
        @Override
        public int getLabelRes() {
            return R.string.kilogram_force;
        }

        @Override
        public double getFactor() {
            return 0.10197162129779283;
        }

        @Override
        public String getSymbol() {
            return "kgf";
        }
    },
    POUND_FORCE {
        @Override
        public int getLabelRes() {
            return R.string.pound_force;
        }

        @Override
        public double getFactor() {
            return 0.2248089430997105;
        }

        @Override
        public String getSymbol() {
            return "lbf";
        }
    },
    POUNDAL {
        @Override
        public int getLabelRes() {
            return R.string.poundal;
        }

        @Override
        public double getFactor() {
            return 7.233013851209894;
        }

        @Override
        public String getSymbol() {
            return "pdl";
        }
    };

    @Override
    public String getName() {
        // Returns the constant's identifier rather than its label, so renaming a constant changes
        // this string.
        return name();
    }

    public static final Companion lister = new Companion();

    public static final class Companion {
        public Unit[] getAll() {
            // Copies values() into a new Unit[] in declaration order, so the result accepts any
            // Unit, not only ForceUnit.
            ForceUnit[] list = ForceUnit.values();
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
