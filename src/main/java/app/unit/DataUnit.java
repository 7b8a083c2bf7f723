/*
 * Defines data-size units whose factors count how many of each unit make one megabyte, the
 * constant returning 1.0, in binary steps of 1024. Each constant also supplies a label resource id
 * and a fixed symbol, and lister returns all constants as a Unit array in declaration order.
 */
package app.unit;

import com.zensatia.calculator.R;

public enum DataUnit implements Unit {
    BIT {
        @Override
        public double getFactor() {
            // 1 MB is 1024² = 1048576 bytes, and eight bits per byte gives 8388608 bits per
            // megabyte.
            return 8 * Math.pow(1024.0, 2);
        }

        @Override
        public String getSymbol() {
            return "bit";
        }

        @Override
        public int getLabelRes() {
            return R.string.bit;
        }
    },
    BYTE {
        @Override
        public double getFactor() {
            return Math.pow(1024.0, 2);
        }

        @Override
        public String getSymbol() {
            return "B";
        }

        @Override
        public int getLabelRes() {
            return R.string.byte_unit;
        }
    },
    KILOBYTE {
        @Override
        public int getLabelRes() {
            return R.string.kilobyte;
        }

        @Override
        public double getFactor() {
            return 1024.0;
        }

        @Override
        public String getSymbol() {
            return "KB";
        }
    },
    MEGABYTE {
        @Override
        public int getLabelRes() {
            return R.string.megabyte;
        }

        @Override
        public double getFactor() {
            return 1.0;
        }

        @Override
        public String getSymbol() {
            return "MB";
        }
    },
    GIGABYTE {
        @Override
        public int getLabelRes() {
            return R.string.gigabyte;
        }

        @Override
        public double getFactor() {
            // A factor below 1 marks a unit larger than a megabyte: 2 GB divided by 1/1024 gives
            // 2048 MB.
            return 1 / 1024.0;
        }

        @Override
        public String getSymbol() {
            return "GB";
        }
    },
    TERABYTE {
        @Override
        public double getFactor() {
            return 1 /Math.pow(1024.0, 2);
        }

        @Override
        public int getLabelRes() {
            return R.string.terabyte;
        }

        @Override
        public String getSymbol() {
            return "TB";
        }
    },
    PETABYTE {
        @Override
        public double getFactor() {
            return 1 /Math.pow(1024.0, 3);
        }

        @Override
        public int getLabelRes() {
            return R.string.petabyte;
        }

        @Override
        public String getSymbol() {
            return "PB";
        }
    },
    EXABYTE {
        @Override
        public double getFactor() {
            return 1 /Math.pow(1024.0, 4);
        }

        @Override
        public int getLabelRes() {
            return R.string.exabyte;
        }

        @Override
        public String getSymbol() {
            return "EB";
        }
    };

    @Override
    public String getName() {
        // Returns the constant's identifier rather than its localized label, so renaming a
        // constant changes this value.
        return name();
    }
    public static final Companion lister = new Companion();

    public static final class Companion {
        /**
         * Copies values() into a new Unit[] in declaration order, so callers get an array that
         * accepts any Unit, not only DataUnit.
         */
        public Unit[] getAll() {
            DataUnit[] list = DataUnit.values();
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
