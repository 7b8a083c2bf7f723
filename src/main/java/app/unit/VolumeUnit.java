/*
 * Defines volume units relative to the litre, whose factor is 1, each constant overriding the Unit
 * methods with a factor, a label resource and a symbol. Most symbols are literals, but the three
 * cubic imperial units read theirs from string resources through the application context on every
 * call. Several constants share a symbol or a factor, so the constant name is what tells them
 * apart. The nested companion, held in a static field, returns all constants as Units in
 * declaration order, and getName returns the identifier.
 */
package app.unit;

import com.zensatia.calculator.App;
import com.zensatia.calculator.R;

public enum VolumeUnit implements Unit {
    CC {
        @Override
        public double getFactor() {
            // CC, MILLILITER and CUBIC_CENTIMETER all use 1000 per litre, so converting among them
            // leaves a value unchanged.
            return 1000;
        }

        @Override
        public int getLabelRes() {
            return R.string.cc;
        }

        @Override
        public String getSymbol() {
            return "cc";
        }
    },
    MILLILITER {
        @Override
        public double getFactor() {
            return 1000;
        }

        @Override
        public int getLabelRes() {
            return R.string.milliliter;
        }

        @Override
        public String getSymbol() {
            return "mℓ";
        }
    },
    CENTILITER {
        @Override
        public double getFactor() {
            // The metric prefixes step by powers of ten per litre: 100 cℓ, 10 dℓ, 1 ℓ, 0.01 hℓ and
            // 0.001 kℓ.
            return 100;
        }

        @Override
        public int getLabelRes() {
            return R.string.centiliter;
        }

        @Override
        public String getSymbol() {
            return "cℓ";
        }
    },
    DECILITER {
        @Override
        public double getFactor() {
            return 10;
        }

        @Override
        public int getLabelRes() {
            return R.string.deciliter;
        }

        @Override
        public String getSymbol() {
            return "dℓ";
        }
    },
    LITER {
        @Override
        public double getFactor() {
            return 1;
        }

        @Override
        public int getLabelRes() {
            return R.string.liter;
        }

        @Override
        public String getSymbol() {
            return "ℓ";
        }
    },
    HECTOLITER {
        @Override
        public double getFactor() {
            return 0.01;
        }

        @Override
        public int getLabelRes() {
            return R.string.hectoliter;
        }

        @Override
        public String getSymbol() {
            return "hℓ";
        }
    },
    KILOLITER {
        @Override
        public double getFactor() {
            return 0.001;
        }

        @Override
        public int getLabelRes() {
            return R.string.kiloliter;
        }

        @Override
        public String getSymbol() {
            return "kℓ";
        }
    },
    CUBIC_CENTIMETER {
        @Override
        public double getFactor() {
            return 1000;
        }

        @Override
        public int getLabelRes() {
            return R.string.cubic_centimeter;
        }

        @Override
        public String getSymbol() {
            return "cm³";
        }
    },
    CUBIC_METER {
        @Override
        public double getFactor() {
            // A cubic metre holds 1000 litres, so its factor equals KILOLITER's.
            return 0.001;
        }

        @Override
        public int getLabelRes() {
            return R.string.cubic_meter;
        }

        @Override
        public String getSymbol() {
            return "m³";
        }
    },
    CUBIC_INCH {
        @Override
        public double getFactor() {
            return 61.02374409473229;
        }

        @Override
        public int getLabelRes() {
            return R.string.cubic_inch;
        }

        @Override
        public String getSymbol() {
            // Unlike the literal symbols, this one is fetched with getString from the application
            // context each time. It therefore follows the current resource configuration, and it
            // needs App's context to be available when called.
            return App.Companion.getAppContext().getString(R.string.symbol_cubic_inch);
        }
    },
    CUBIC_FEET {
        @Override
        public double getFactor() {
            // One litre is 1000 cm³ and a foot is 30.48 cm, so a cubic foot is 30.48³ =
            // 28316.846592 cm³, and 1000 divided by that is about 0.0353 cubic feet per litre.
            return 1000 / Math.pow(30.48, 3);
        }

        @Override
        public int getLabelRes() {
            return R.string.cubic_feet;
        }

        @Override
        public String getSymbol() {
            return App.Companion.getAppContext().getString(R.string.symbol_cubic_feet);
        }
    },
    CUBIC_YARD {
        @Override
        public double getFactor() {
            // Same derivation with 91.44 cm per yard: 91.44³ = 764554.857984 cm³, giving about
            // 0.001308 cubic yards per litre.
            return 1000 / Math.pow(91.44, 3);
        }

        @Override
        public int getLabelRes() {
            return R.string.cubic_yard;
        }

        @Override
        public String getSymbol() {
            return App.Companion.getAppContext().getString(R.string.symbol_cubic_yard);
        }
    },
    GALLON_UK {
        @Override
        public double getFactor() {
            return 0.21996924829908776;
        }

        @Override
        public int getLabelRes() {
            return R.string.gallon_uk;
        }

        @Override
        public String getSymbol() {
            // UK and US gallons, quarts, pints and fluid ounces share symbols, so the symbol alone
            // does not show which system a constant uses; the name and label resource differ.
            return "gal";
        }
    },
    QUART_UK {
        @Override
        public double getFactor() {
            // Four UK quarts per gallon: 0.21996924829908776 × 4 = 0.879876993196351; pints double
            // that, and there are 20 fluid ounces per pint.
            return 0.879876993196351;
        }

        @Override
        public int getLabelRes() {
            return R.string.quart_uk;
        }

        @Override
        public String getSymbol() {
            return "qt";
        }
    },
    PINT_UK {
        @Override
        public double getFactor() {
            return 1.759753986392702;
        }

        @Override
        public int getLabelRes() {
            return R.string.pint_uk;
        }

        @Override
        public String getSymbol() {
            return "pt";
        }
    },
    FLUID_OUNCE_UK {
        @Override
        public double getFactor() {
            return 35.19507972785404;
        }

        @Override
        public int getLabelRes() {
            return R.string.fluid_ounce_uk;
        }

        @Override
        public String getSymbol() {
            return "fl oz";
        }
    },
    GALLON_US {
        @Override
        public double getFactor() {
            return 0.26417205235814845;
        }

        @Override
        public int getLabelRes() {
            return R.string.gallon_us;
        }

        @Override
        public String getSymbol() {
            return "gal";
        }
    },
    QUART_US {
        @Override
        public double getFactor() {
            // The US chain is 4 quarts per gallon and 2 pints per quart: 0.26417205235814845 × 4 ≈
            // 1.0567, then × 2 ≈ 2.1134, with 16 fluid ounces per pint.
            return 1.0566882094325938;
        }

        @Override
        public int getLabelRes() {
            return R.string.quart_us;
        }

        @Override
        public String getSymbol() {
            return "qt";
        }
    },
    PINT_US {
        @Override
        public double getFactor() {
            return 2.1133764188651876;
        }

        @Override
        public int getLabelRes() {
            return R.string.pint_us;
        }

        @Override
        public String getSymbol() {
            return "pt";
        }
    },
    FLUID_OUNCE_US {
        @Override
        public double getFactor() {
            return  33.814022701843;
        }

        @Override
        public int getLabelRes() {
            return R.string.fluid_ounce_us;
        }

        @Override
        public String getSymbol() {
            return "fl oz";
        }
    },
    TABLE_SPOON_US {
        @Override
        public double getFactor() {
            // Two US tablespoons per US fluid ounce and three teaspoons per tablespoon:
            // 33.814022701843 × 2 = 67.628045403686, then × 3 ≈ 202.884.
            return 67.628045403686;
        }

        @Override
        public int getLabelRes() {
            return R.string.table_spoon_us;
        }

        @Override
        public String getSymbol() {
            return "tbsp";
        }
    },
    TEA_SPOON_US {
        @Override
        public double getFactor() {
            return  202.88413621105798;
        }

        @Override
        public int getLabelRes() {
            return R.string.tea_spoon_us;
        }

        @Override
        public String getSymbol() {
            return "tsp";
        }
    },
    CUP_200 {
        @Override
        public double getFactor() {
            // Each cup factor is 1000 divided by the number in the constant's name: 1000 / 200 =
            // 5, 1000 / 240 ≈ 4.1667 and 1000 / 250 = 4 cups per litre, all with the symbol "cup".
            return 5;
        }

        @Override
        public int getLabelRes() {
            return R.string.cup_200;
        }

        @Override
        public String getSymbol() {
            return "cup";
        }
    },
    CUP_240 {
        @Override
        public double getFactor() {
            return 4.166666666666667;
        }

        @Override
        public int getLabelRes() {
            return R.string.cup_240;
        }

        @Override
        public String getSymbol() {
            return "cup";
        }
    },
    CUP_250 {
        @Override
        public double getFactor() {
            return 4;
        }

        @Override
        public int getLabelRes() {
            return R.string.cup_250;
        }

        @Override
        public String getSymbol() {
            return "cup";
        }
    },
    TABLE_SPOON_15 {
        @Override
        public double getFactor() {
            // Likewise 1000 / 15 ≈ 66.67 here, and 1000 / 5 = 200 for TEA_SPOON_5.
            return 66.66666666666667;
        }

        @Override
        public int getLabelRes() {
            return R.string.table_spoon_15;
        }

        @Override
        public String getSymbol() {
            return "tbsp";
        }
    },
    TEA_SPOON_5 {
        @Override
        public double getFactor() {
            return 200;
        }

        @Override
        public int getLabelRes() {
            return R.string.tea_spoon_5;
        }

        @Override
        public String getSymbol() {
            return "tsp";
        }
    },
    BARREL {
        @Override
        public double getFactor() {
            // The reciprocal, about 158.99, is the number of litres in one barrel.
            return 0.006293266205160478;
        }

        @Override
        public int getLabelRes() {
            return R.string.barrel;
        }

        @Override
        public String getSymbol() {
            return "bbl";
        }
    },
    OUNCE {
        @Override
        public double getFactor() {
            // Differs from FLUID_OUNCE_US only from the ninth significant digit on, so results for
            // the two agree to about eight digits.
            return 33.8140222016107;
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
    HOP {
        @Override
        public double getFactor() {
            // Each step down from HOP to DOE, MAL and SEOM divides the factor by ten, so one doe
            // is ten hop, one mal ten doe and one seom ten mal; one hop is 1 / 5.5435… ≈ 0.1804
            // litres.
            return 5.543544542380398;
        }

        @Override
        public int getLabelRes() {
            return R.string.hop;
        }

        @Override
        public String getSymbol() {
            return "";
        }
    },
    DOE {
        @Override
        public double getFactor() {
            return 0.5543544542380398;
        }

        @Override
        public int getLabelRes() {
            return R.string.doe;
        }

        @Override
        public String getSymbol() {
            return "";
        }
    },
    MAL {
        @Override
        public double getFactor() {
            return 0.05543544542380398;
        }

        @Override
        public int getLabelRes() {
            return R.string.mal;
        }

        @Override
        public String getSymbol() {
            return "";
        }
    },
    SEOM {
        @Override
        public double getFactor() {
            return 0.0055435445423803985;
        }

        @Override
        public int getLabelRes() {
            return R.string.seom;
        }

        @Override
        public String getSymbol() {
            return "";
        }
    };

    /**
     * One stateless companion instance, created when the enum class initializes.
     */
    public final static VolumeUnitCompanion companion = new VolumeUnitCompanion();

    public static final class VolumeUnitCompanion {
        public VolumeUnitCompanion() {
        }

        /**
         * Builds a new Unit[] from a fresh values() array on each call, in declaration order, so
         * inserting a constant shifts the position of every constant after it.
         */
        public final Unit[] getAll() {
            VolumeUnit[] values = values();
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
        // Returns the identifier, e.g. "GALLON_UK", which stays distinct even where symbols such
        // as "gal" repeat.
        return this.name();
    }
}
