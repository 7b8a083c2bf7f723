/*
 * View model that holds the drawer-open flag as LiveData and a cache of calculator fragments keyed
 * by Calculator enum name. markDrawerOpen and markDrawerClosed write the flag. getDrawerOpen
 * exposes it for observing, and isDrawerOpen reads it synchronously. getCalculator returns the
 * cached fragment for a name, or empties the cache and builds a new fragment from the enum.
 * clearCalculators lets callers force a fresh build on the next request.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensatia.calculator.type.Calculator;

import app.calc.screen.AnnualAllowanceFragment;
import app.calc.screen.AutomobileTaxFragment;
import app.calc.screen.BaseDialogFragment;
import app.calc.screen.CurrencyFragment;
import app.calc.screen.DateCalculatorFragment;
import app.calc.screen.DiscountCalculatorFragment;
import app.calc.screen.FuelCostFragment;
import app.calc.screen.FuelEfficiencyFragment;
import app.calc.screen.GeneralCalcFragment;
import app.calc.screen.GpaFragment;
import app.calc.screen.HealthFragment;
import app.calc.screen.LunarDateFragment;
import app.calc.screen.LoanFragment;
import app.calc.screen.OvulationFragment;
import app.calc.screen.RadixFragment;
import app.calc.screen.SalaryFragment;
import app.calc.screen.SalesTaxFragment;
import app.calc.screen.SavingsFragment;
import app.calc.screen.SeverancePayFragment;
import app.calc.screen.TipFragment;
import app.calc.screen.UnitConverterFragment;
import app.calc.screen.UnitPriceFragment;
import app.calc.screen.WorldTimeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CalculatorViewModel2 extends ViewModel {
    /**
     * Written only through markDrawerOpen and markDrawerClosed, and published read-only through
     * getDrawerOpen.
     */
    public final MutableLiveData<Boolean> drawerOpen;
    /**
     * Holds at most one entry, because getCalculator clears the map before each insert and nothing
     * else adds to it.
     */
    public final Map<String, BaseDialogFragment> calculators;

    /**
     * drawerOpen is set to false at construction, so observers see a closed drawer before any
     * markDrawerOpen call.
     */
    public CalculatorViewModel2() {
        MutableLiveData<Boolean> observableValue = new MutableLiveData<>();
        this.drawerOpen = observableValue;
        this.calculators = new LinkedHashMap();
        observableValue.setValue(Boolean.FALSE);
    }

    public final void markDrawerClosed() {
        this.drawerOpen.setValue(Boolean.FALSE);
    }

    // Only the most recently requested calculator is kept
    public final BaseDialogFragment getCalculator(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        BaseDialogFragment cached = this.calculators.get(name);
        if (cached == null) {
            // Clearing happens before valueOf runs. A name matching no Calculator constant
            // therefore empties the cache and then throws IllegalArgumentException.
            this.calculators.clear();
            Map<String, BaseDialogFragment> map = this.calculators;
            BaseDialogFragment baseDialogFragment;
            // Example: requesting TIP_CALCULATOR, then LOAN_CALCULATOR, then TIP_CALCULATOR builds
            // a new TipFragment on the third call rather than reusing the first one.
            switch (Calculator.valueOf(name)) {
                case GENERAL_CALCULATOR:
                    baseDialogFragment = new GeneralCalcFragment();
                    break;
                case UNIT_CONVERTER:
                    baseDialogFragment = new UnitConverterFragment();
                    break;
                case CURRENCY_CONVERTER:
                    baseDialogFragment = new CurrencyFragment();
                    break;
                case GPA_CALCULATOR:
                    baseDialogFragment = new GpaFragment();
                    break;
                case OVULATION_CALCULATOR:
                    baseDialogFragment = new OvulationFragment();
                    break;
                case HEALTH_CALCULATOR:
                    baseDialogFragment = new HealthFragment();
                    break;
                case FUEL_EFFICIENCY_CALCULATOR:
                    baseDialogFragment = new FuelEfficiencyFragment();
                    break;
                case FUEL_COST_CALCULATOR:
                    baseDialogFragment = new FuelCostFragment();
                    break;
                case SAVINGS_CALCULATOR:
                    baseDialogFragment = new SavingsFragment();
                    break;
                case DISCOUNT_CALCULATOR:
                    baseDialogFragment = new DiscountCalculatorFragment();
                    break;
                case WORLD_TIME_CONVERTER:
                    baseDialogFragment = new WorldTimeFragment();
                    break;
                case SALES_TAX_CALCULATOR:
                    baseDialogFragment = new SalesTaxFragment();
                    break;
                case LOAN_CALCULATOR:
                    baseDialogFragment = new LoanFragment();
                    break;
                case TIP_CALCULATOR:
                    baseDialogFragment = new TipFragment();
                    break;
                case DATE_CALCULATOR:
                    baseDialogFragment = new DateCalculatorFragment();
                    break;
                case RADIX_CONVERTER:
                    baseDialogFragment = new RadixFragment();
                    break;
                case UNIT_PRICE_CALCULATOR:
                    baseDialogFragment = new UnitPriceFragment();
                    break;
                case KOREA_LUNAR_CALCULATOR:
                    baseDialogFragment = new LunarDateFragment();
                    break;
                case SALARY_CALCULATOR:
                    baseDialogFragment = new SalaryFragment();
                    break;
                case ANNUAL_ALLOWANCE_CALCULATOR:
                    baseDialogFragment = new AnnualAllowanceFragment();
                    break;
                case SEVERANCE_PAY_CALCULATOR:
                    baseDialogFragment = new SeverancePayFragment();
                    break;
                case AUTOMOBILE_TAX_CALCULATOR:
                    baseDialogFragment = new AutomobileTaxFragment();
                    break;
                // Constants with no case above fall back to the general calculator fragment.
                default:
                    baseDialogFragment = new GeneralCalcFragment();
                    break;
            }
            map.put(name, baseDialogFragment);
            // Returns the fragment that was just stored, which is the same instance built in the
            // switch.
            return this.calculators.get(name);
        }
        return cached;
    }

    /**
     * Typed as LiveData so observers cannot write the flag through this getter.
     */
    public final LiveData<Boolean> getDrawerOpen() {
        return this.drawerOpen;
    }

    public final boolean isDrawerOpen() {
        // A null value counts as closed.
        Boolean value = this.drawerOpen.getValue();
        if (value == null) {
            return false;
        }
        return value.booleanValue();
    }

    public final void markDrawerOpen() {
        this.drawerOpen.setValue(Boolean.TRUE);
    }

    /**
     * After this, getCalculator builds a new fragment even for the name requested last.
     */
    public final void clearCalculators() {
        this.calculators.clear();
    }
}
