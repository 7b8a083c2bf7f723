/*
 * Defines time units relative to the second, whose factor is 1, with each constant giving its
 * factor, label resource and symbol. A companion lists the constants as Units in declaration
 * order, and getName returns the constant identifier.
 */
package app.unit;

import com.zensatia.calculator.R;

public enum TimeUnit implements Unit {
    MILLISECOND {
        @Override
        public double getFactor() {
            // 1000 milliseconds make one second, so a factor above 1 marks a unit smaller than the
            // base.
            return 1000;
        }

        @Override
        public int getLabelRes() {
            return R.string.millisecond;
        }

        @Override
        public String getSymbol() {
            return "ms";
        }
    },
    SECOND {
        @Override
        public double getFactor() {
            return 1;
        }

        @Override
        public int getLabelRes() {
            return R.string.second;
        }

        @Override
        public String getSymbol() {
            return "sec";
        }
    },
    MINUTE {
        @Override
        public double getFactor() {
            // Units longer than a second have factors below 1: one second is 1/60 of a minute.
            return 1 / 60.0;
        }

        @Override
        public int getLabelRes() {
            return R.string.minute;
        }

        @Override
        public String getSymbol() {
            return "min";
        }
    },
    HOUR {
        @Override
        public double getFactor() {
            // Math.pow(60, 2) is 3600 seconds per hour; DAY and WEEK multiply it by 24 and then by
            // 7, giving 86400 and 604800 seconds.
            return 1 / Math.pow(60, 2);
        }

        @Override
        public int getLabelRes() {
            return R.string.hour;
        }

        @Override
        public String getSymbol() {
            return "hr";
        }
    },
    DAY {
        @Override
        public double getFactor() {
            return 1 / (Math.pow(60, 2) * 24.0);
        }

        @Override
        public int getLabelRes() {
            return R.string.day;
        }

        @Override
        public String getSymbol() {
            return "d";
        }
    },
    WEEK {
        @Override
        public double getFactor() {
            return 1 / (Math.pow(60, 2) * 24.0 * 7);
        }

        @Override
        public int getLabelRes() {
            return R.string.week;
        }

        @Override
        public String getSymbol() {
            return "wk";
        }
    },
    MONTH {
        @Override
        public double getFactor() {
            // A month here is a twelfth of a 365-day year: 3600 × 24 × 365 / 12 = 2,628,000
            // seconds, about 30.42 days, so the factor is about 3.805e-7.
            return 1 / (Math.pow(60, 2) * 24.0 * 365 / 12);
        }

        @Override
        public int getLabelRes() {
            return R.string.month;
        }

        @Override
        public String getSymbol() {
            return "mo";
        }
    },
    YEAR {
        @Override
        public double getFactor() {
            // Counts 365 days with no leap day, so a year is 31,536,000 seconds, twelve times the
            // MONTH span above.
            return 1 / (Math.pow(60, 2) * 24.0 * 365);
        }

        @Override
        public int getLabelRes() {
            return R.string.year;
        }

        @Override
        public String getSymbol() {
            return "yr";
        }
    };

    public final static TimeUnitCompanion companion = new TimeUnitCompanion();

    public static final class TimeUnitCompanion {
        public TimeUnitCompanion() {
        }

        /**
         * values() is cloned on each call, so every call returns a new Unit array in declaration
         * order.
         */
        public final Unit[] getAll() {
            TimeUnit[] values = values();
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
        // Returns the enum identifier such as "HOUR", not the symbol "hr".
        return this.name();
    }
}
