package app.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensatia.calculator.type.Calculator;

// LEFT OUT import app.calc.screen.AnnualAllowanceFragment;
// LEFT OUT import app.calc.screen.AutomobileTaxFragment;
import app.calc.screen.BaseDialogFragment;
// LEFT OUT import app.calc.screen.CurrencyFragment;
// LEFT OUT import app.calc.screen.DateCalculatorFragment;
// LEFT OUT import app.calc.screen.DiscountCalculatorFragment;
// LEFT OUT import app.calc.screen.FuelCostFragment;
// LEFT OUT import app.calc.screen.FuelEfficiencyFragment;
import app.calc.screen.GeneralCalcFragment;
// LEFT OUT import app.calc.screen.GpaFragment;
// LEFT OUT import app.calc.screen.HealthFragment;
// LEFT OUT import app.calc.screen.LunarDateFragment;
// LEFT OUT import app.calc.screen.LoanFragment;
// LEFT OUT import app.calc.screen.OvulationFragment;
// LEFT OUT import app.calc.screen.RadixFragment;
// LEFT OUT import app.calc.screen.SalaryFragment;
// LEFT OUT import app.calc.screen.SalesTaxFragment;
// LEFT OUT import app.calc.screen.SavingsFragment;
// LEFT OUT import app.calc.screen.SeverancePayFragment;
// LEFT OUT import app.calc.screen.TipFragment;
// LEFT OUT import app.calc.screen.UnitConverterFragment;
// LEFT OUT import app.calc.screen.UnitPriceFragment;
// LEFT OUT import app.calc.screen.WorldTimeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CalculatorViewModel2 extends ViewModel {
    public final MutableLiveData<Boolean> busy;
    public final Map<String, BaseDialogFragment> calculators;

    /**
     * Busy is set to false at construction, so observers see an idle state before any markBusy
     * call.
     */
    public CalculatorViewModel2() {
        MutableLiveData<Boolean> observableValue = new MutableLiveData<>();
        this.busy = observableValue;
        this.calculators = new LinkedHashMap();
        observableValue.setValue(Boolean.FALSE);
    }

    public final void markIdle() {
        this.busy.setValue(Boolean.FALSE);
    }

    // Only the most recently requested calculator is kept
    public final BaseDialogFragment getCalculator(String name) {
        // Keeps at most one fragment. Asking again for the same name returns the cached instance.
        // Any other name discards it and builds a fresh one, so switching away and back loses the
        // earlier instance.
        Intrinsics.checkNotNullParameter(name, "name");
        BaseDialogFragment cached = this.calculators.get(name);
        if (cached == null) {
            // The cache is cleared before valueOf runs. A name that matches no Calculator constant
            // therefore empties the cache and then throws IllegalArgumentException.
            this.calculators.clear();
            Map<String, BaseDialogFragment> map = this.calculators;
            BaseDialogFragment baseDialogFragment;
            switch (Calculator.valueOf(name)) {
                case GENERAL_CALCULATOR:
                    baseDialogFragment = new GeneralCalcFragment();
                    break;
// LEFT OUT                 case UNIT_CONVERTER:
// LEFT OUT                     baseDialogFragment = new UnitConverterFragment();
// LEFT OUT                     break;
// LEFT OUT                 case CURRENCY_CONVERTER:
// LEFT OUT                     baseDialogFragment = new CurrencyFragment();
// LEFT OUT                     break;
// LEFT OUT                 case GPA_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new GpaFragment();
// LEFT OUT                     break;
// LEFT OUT                 case OVULATION_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new OvulationFragment();
// LEFT OUT                     break;
// LEFT OUT                 case HEALTH_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new HealthFragment();
// LEFT OUT                     break;
// LEFT OUT                 case FUEL_EFFICIENCY_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new FuelEfficiencyFragment();
// LEFT OUT                     break;
// LEFT OUT                 case FUEL_COST_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new FuelCostFragment();
// LEFT OUT                     break;
// LEFT OUT                 case SAVINGS_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new SavingsFragment();
// LEFT OUT                     break;
// LEFT OUT                 case DISCOUNT_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new DiscountCalculatorFragment();
// LEFT OUT                     break;
// LEFT OUT                 case WORLD_TIME_CONVERTER:
// LEFT OUT                     baseDialogFragment = new WorldTimeFragment();
// LEFT OUT                     break;
// LEFT OUT                 case SALES_TAX_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new SalesTaxFragment();
// LEFT OUT                     break;
// LEFT OUT                 case LOAN_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new LoanFragment();
// LEFT OUT                     break;
// LEFT OUT                 case TIP_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new TipFragment();
// LEFT OUT                     break;
// LEFT OUT                 case DATE_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new DateCalculatorFragment();
// LEFT OUT                     break;
// LEFT OUT                 case RADIX_CONVERTER:
// LEFT OUT                     baseDialogFragment = new RadixFragment();
// LEFT OUT                     break;
// LEFT OUT                 case UNIT_PRICE_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new UnitPriceFragment();
// LEFT OUT                     break;
// LEFT OUT                 case KOREA_LUNAR_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new LunarDateFragment();
// LEFT OUT                     break;
// LEFT OUT                 case SALARY_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new SalaryFragment();
// LEFT OUT                     break;
// LEFT OUT                 case ANNUAL_ALLOWANCE_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new AnnualAllowanceFragment();
// LEFT OUT                     break;
// LEFT OUT                 case SEVERANCE_PAY_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new SeverancePayFragment();
// LEFT OUT                     break;
// LEFT OUT                 case AUTOMOBILE_TAX_CALCULATOR:
// LEFT OUT                     baseDialogFragment = new AutomobileTaxFragment();
// LEFT OUT                     break;
                // Constants without a case of their own fall back to the general calculator.
                default:
                    baseDialogFragment = new GeneralCalcFragment();
                    break;
            }
            map.put(name, baseDialogFragment);
            // Returns the fragment just stored under name, so it is never null here.
            return this.calculators.get(name);
        }
        return cached;
    }

    public final LiveData<Boolean> getBusy() {
        return this.busy;
    }

    public final boolean isBusy() {
        // A null value counts as idle.
        Boolean value = this.busy.getValue();
        if (value == null) {
            return false;
        }
        return value.booleanValue();
    }

    public final void markBusy() {
        this.busy.setValue(Boolean.TRUE);
    }

    /**
     * The next getCalculator call builds a new fragment even for the name that was last cached.
     */
    public final void clearCalculators() {
        this.calculators.clear();
    }
}
