/*
 * Defines energy units with factors counting how many of each unit make one joule. JUOLE and
 * WATT_SECOND both return 1.0, so those two convert one-to-one. Each constant also gives a label
 * resource id and a fixed symbol, and lister returns all constants as a Unit array in declaration
 * order. The joule multiples are computed from powers of 1000, while most other factors are
 * written as decimal literals.
 */
package app.unit;

import com.zensatia.calculator.R;

public enum EnergyUnit implements Unit {
    JUOLE {
        @Override
        public int getLabelRes() {
            return R.string.joule;
        }

        @Override
        public double getFactor() {
            return 1.0;
        }

        @Override
        public String getSymbol() {
            return "J";
        }
    },
    KILOJOULE {
        @Override
        public int getLabelRes() {
            return R.string.kilojoule;
        }

        @Override
        public double getFactor() {
            return 1 / 1000.0;
        }

        @Override
        public String getSymbol() {
            return "kJ";
        }
    },
    MEGAJOULE {
        @Override
        public int getLabelRes() {
            return R.string.megajoule;
        }

        @Override
        public double getFactor() {
            // 1000² joules per megajoule gives a factor of 1e-6. GIGAJOULE uses the cube and gets
            // 1e-9.
            return 1 / Math.pow(1000.0, 2);
        }

        @Override
        public String getSymbol() {
            return "MJ";
        }
    },
    GIGAJOULE {
        @Override
        public int getLabelRes() {
            return R.string.gigajoule;
        }

        @Override
        public double getFactor() {
            return 1 / Math.pow(1000.0, 3);
        }

        @Override
        public String getSymbol() {
            return "GJ";
        }
    },
    CALORIE {
        @Override
        public int getLabelRes() {
            return R.string.calorie;
        }

        @Override
        public double getFactor() {
            return 0.2390057361376673;
        }

        @Override
        public String getSymbol() {
            return "cal";
        }
    },
    KILOCALORIE {
        @Override
        public int getLabelRes() {
            return R.string.kilocalorie;
        }

        @Override
        public double getFactor() {
            // This literal is CALORIE's factor divided by 1000, so a change to one must be
            // mirrored in the other or the pair will disagree.
            return 0.0002390057361376673;
        }

        @Override
        public String getSymbol() {
            return "kcal";
        }
    },
    WATT_SECOND {
        @Override
        public int getLabelRes() {
            return R.string.watt_second;
        }

        @Override
        public double getFactor() {
            return 1.0;
        }

        @Override
        public String getSymbol() {
            return "Ws";
        }
    },
    WATT_HOUR {
        @Override
        public int getLabelRes() {
            return R.string.watt_hour;
        }

        @Override
        public double getFactor() {
            // 3600 watt-seconds make a watt-hour, so the factor is 1/3600, about 0.000277778.
            return 1 / 3600.0;
        }

        @Override
        public String getSymbol() {
            return "Wh";
        }
    },
    KILOWATT_HOUR {
        @Override
        public int getLabelRes() {
            return R.string.kilowatt_hour;
        }

        @Override
        public double getFactor() {
            // This literal equals WATT_HOUR's 1/3600 divided by 1000. MEGAWATT_HOUR and
            // GIGAWATT_HOUR continue in further steps of 1000, all written out rather than
            // computed.
            return 2.7777777777777776e-07;
        }

        @Override
        public String getSymbol() {
            return "kWh";
        }
    },
    MEGAWATT_HOUR {
        @Override
        public int getLabelRes() {
            return R.string.megawatt_hour;
        }

        @Override
        public double getFactor() {
            return 2.7777777777777777e-10;
        }

        @Override
        public String getSymbol() {
            return "MWh";
        }
    },
    GIGAWATT_HOUR {
        @Override
        public int getLabelRes() {
            return R.string.gigawatt_hour;
        }

        @Override
        public double getFactor() {
            return 2.777777777777778e-13;
        }

        @Override
        public String getSymbol() {
            return "GWh";
        }
    },
    KILOGRAM_FORCE_METER {
        @Override
        public int getLabelRes() {
            return R.string.kilogram_force_meter;
        }

        @Override
        public double getFactor() {
            // This is the same literal as ForceUnit.KILOGRAM_FORCE's factor, since a newton acting
            // over one meter is one joule. Keep the two identical when editing either.
            return 0.10197162129779283;
        }

        @Override
        public String getSymbol() {
            return "kgf\u00B7m";
        }
    },
    FOOT_POUND_FORCE {
        @Override
        public int getLabelRes() {
            return R.string.foot_pound_force;
        }

        @Override
        public double getFactor() {
            return 0.7375621492772654;
        }

        @Override
        public String getSymbol() {
            return "ft·lbf";
        }
    },
    BRITISH_THERMAL_UNIT {
        @Override
        public int getLabelRes() {
            return R.string.british_thermal_unit;
        }

        @Override
        public double getFactor() {
            return 0.0009478171203133172;
        }

        @Override
        public String getSymbol() {
            return "BTU";
        }
    };

    @Override
    public String getName() {
        // Returns the constant's identifier, so JUOLE is reported exactly as spelled here, and
        // renaming any constant changes this value.
        return name();
    }

    public static final Companion lister = new Companion();

    public static final class Companion {
        /**
         * Copies values() into a new Unit[] in declaration order, giving callers an array that can
         * hold any Unit implementation.
         */
        public Unit[] getAll() {
            EnergyUnit[] list = EnergyUnit.values();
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
