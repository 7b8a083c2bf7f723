package com.zensatia.calculator;

import static com.zensatia.calculator.StartTest.key;
import static com.zensatia.calculator.StartTest.press;
import static com.zensatia.calculator.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.AutomobileTaxFragment;
import app.calc.screen.CurrencyFragment;
import app.calc.screen.DiscountCalculatorFragment;
import app.calc.screen.LoanFragment;
import app.calc.screen.SalesTaxFragment;
import app.calc.screen.SavingsFragment;
import app.calc.screen.TipFragment;
import app.calc.screen.UnitPriceFragment;
import app.calculator.adapter.NavigationAdapter;
import app.dialog.CalculatorDialog;
import app.dialog.ConfirmDialog;
import app.dialog.SelectionDialogFragment;
import app.viewmodel.CurrencyViewModel;
import app.viewmodel.DiscountViewModel;
import app.viewmodel.LoanViewModel;
import app.viewmodel.SavingsViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.TipViewModel;
import com.zensatia.calculator.type.Calculator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The money calculators, each picked from MainActivity's drawer and fed through its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MoneyCalculatorsTest {

    /** Runs the main looper a few times, giving the data store's writes time to land. */
    static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void settle() {
        settle(10);
    }

    /**
     * A data store write runs its change on the main looper, which is emptied between tests; a
     * write left waiting there would block every later write to that store, so they are let finish.
     */
    @After
    public void finishWrites() {
        settle(50);
    }

    /** Picks calc in the activity's drawer list, as a tap on its row does. */
    static Fragment select(MainActivity activity, Calculator calc) {
        RecyclerView list = activity.findViewById(R.id.calculator_list);
        NavigationAdapter adapter = (NavigationAdapter) list.getAdapter();
        int i = 0;
        while (adapter.getCalculatorAt(i) != calc) i++;
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(row, i);
        row.itemView.performClick();
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
    }

    /** Starts the app, opens calc and clears what earlier runs stored, through the "C" key. */
    static Fragment open(Calculator calc) {
        Fragment screen = select(start(), calc);
        press(screen.requireView(), "C");
        press(dialog(screen, ConfirmDialog.class).requireView(), "OK");
        return screen;
    }

    static <T extends DialogFragment> T dialog(Fragment screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /** The last view labelled text under root: a keypad key rather than the display above it. */
    static View lastKey(View root, String text) {
        View found = key(root, text);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View last = lastKey(((ViewGroup) root).getChildAt(i), text);
                if (last != null) found = last;
            }
        }
        return found;
    }

    /** Keys on the keypad dialog just opened ("›" moves to the next field), then OK. */
    static void type(Fragment screen, String... keys) {
        View keypad = dialog(screen, CalculatorDialog.class).requireView();
        for (String k : keys) {
            lastKey(keypad, k).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        press(keypad, "OK");
    }

    static void choose(Fragment screen, String label) {
        press(dialog(screen, SelectionDialogFragment.class).requireView(), label);
    }

    static void shows(Fragment screen, String text) {
        settle();
        assertNotNull("shows " + text, key(screen.requireView(), text));
    }

    @Test
    public void currencyConvertsWithTheStoredRates() {
        CurrencyFragment screen = (CurrencyFragment) open(Calculator.CURRENCY_CONVERTER);
        CurrencyViewModel model = new ViewModelProvider(screen).get(CurrencyViewModel.class);
        // Clearing restores the default currencies and an empty amount, not the code "USD".
        assertEquals("", model.getAmount());
        for (int i = 0; i < 100 && model.getLastUpdatedText().getValue() == null; i++) settle();
        screen.showToCurrencyList();
        choose(screen, "Japanese Yen");
        screen.showFromCurrencyDialog();
        type(screen, "1", "0", "0");
        shows(screen, "¥15,682");
        shows(screen, "1 USD = 156.82 JPY");
    }

    @Test
    public void loanFromTheScreenKeepsItsRate() {
        MainActivity activity = start();
        LoanFragment screen = (LoanFragment) select(activity, Calculator.LOAN_CALCULATOR);
        press(screen.requireView(), "C");
        press(dialog(screen, ConfirmDialog.class).requireView(), "OK");
        screen.openPrincipalEditor();
        type(screen, "1", "2", "0", "0", "0", "›", "1", "2", "›", "1", "2");
        shows(screen, "$ 794.17");
        screen.showRepaymentPicker();
        choose(screen, "Bullet payment");
        shows(screen, "$ 13,440");
        // The rate is stored and read back under the same key.
        for (int i = 0; i < 50 && !"BULLET_PAYMENT".equals(new LoanViewModel().getRepaymentMethod()); i++) settle();
        select(activity, Calculator.GENERAL_CALCULATOR);
        Fragment again = select(activity, Calculator.LOAN_CALCULATOR);
        shows(again, "$ 1,440");
    }

    @Test
    public void loanRepaymentMethods() {
        LoanViewModel loan = new LoanViewModel();
        loan.setCurrencyCode("USD");
        loan.setPrincipal("12000");
        loan.setInterestRate("12");
        loan.setPeriodType("MONTH");
        loan.setPeriod("12");
        String[][] cases = {{"BULLET_PAYMENT", "$ 1,440"}, {"EQUAL_PRINCIPAL_PAYMENT", "$ 780"},
                {"EQUAL_TOTAL_PAYMENT", "$ 794.17"}};
        for (String[] c : cases) {
            loan.setRepaymentMethod(c[0]);
            assertEquals(c[0], c[1], loan.getTotalInterest().getValue());
        }
        // 12 months become 1 year: the same loan.
        loan.setPeriodType("YEAR");
        assertEquals("1", loan.getPeriod());
        assertEquals("$ 12,794.17", loan.getTotalPayment().getValue());
    }

    @Test
    public void savingsFromTheScreen() {
        SavingsFragment screen = (SavingsFragment) open(Calculator.SAVINGS_CALCULATOR);
        screen.pickFirstValue();
        type(screen, "1", "0", "0", "0", "0", "0", "0", "›", "3", "›", "1");
        // 30,000 interest a year less 15.4 % tax
        shows(screen, "$ 25,380");
        shows(screen, "$ 1,025,380");
        // The total's label follows the amount type.
        shows(screen, "Final savings balance");
    }

    @Test
    public void savingsCompoundFrequencies() {
        SavingsViewModel savings = new SavingsViewModel();
        savings.setCurrencyCode("USD");
        savings.setSavingsType("FIXED_DEPOSIT");
        savings.setAmountType("DEPOSIT_AMOUNT");
        savings.setAmount("1000000");
        savings.setInterestRate("12");
        savings.setPeriodType("MONTH");
        savings.setPeriod("12");
        savings.setIncomeTaxRate("0");
        String[][] cases = {{"SIMPLE_INTEREST", "$ 120,000"}, {"COMPOUNDED_MONTHLY", "$ 126,825.03"},
                {"COMPOUNDED_QUARTERLY", "$ 125,508.81"}, {"COMPOUNDED_HALF_YEARLY", "$ 123,600"},
                {"COMPOUNDED_YEARLY", "$ 120,000"}};
        for (String[] c : cases) {
            savings.setInterestFrequency(c[0]);
            assertEquals(c[0], c[1], savings.getInterestText().getValue());
        }
        // The target form inverts the deposit form.
        savings.setInterestFrequency("COMPOUNDED_MONTHLY");
        savings.setAmountType("TARGET_AMOUNT");
        savings.setAmount("1126825.03");
        assertEquals("$ 1,000,000", savings.getTotalText().getValue());
        // Another savings type relabels the amount it asks for.
        savings.setSavingsType("INSTALLMENT_SAVINGS");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.required_monthly_installment_amount),
                savings.getAmountLabel().getValue());
    }

    @Test
    public void tipUsesTheCurrencysDigits() {
        TipFragment screen = (TipFragment) open(Calculator.TIP_CALCULATOR);
        TipViewModel tip = new ViewModelProvider(screen).get(TipViewModel.class);
        tip.setCurrencyCode("JPY");
        screen.editBillAmount();
        type(screen, "1", "2", "3", "4", ".", "5", "›", "C", "3");
        shows(screen, "1,234");
        shows(screen, "¥ 123");
        shows(screen, "¥ 1,358");
        // 1,357.95 shared by 3, rounded up
        shows(screen, "¥ 453");
        // The tip's editor starts from the amount for this bill.
        assertEquals(0, new BigDecimal("123.45").compareTo(new BigDecimal(tip.getTipAmountValue())));
    }

    @Test
    public void salesTaxRoundsNetAndTaxApart() {
        SalesTaxFragment screen = (SalesTaxFragment) open(Calculator.SALES_TAX_CALCULATOR);
        screen.showFirstOptionPicker();
        type(screen, "1", "0", ".", "9", "9", "›", "1", "0");
        // 10.99 / 1.1 = 9.9909…, tax 0.9990…: each is rounded to cents on its own.
        shows(screen, "$9.99");
        shows(screen, "$1.00");
    }

    @Test
    public void discountAfterAddedTax() {
        DiscountCalculatorFragment screen = (DiscountCalculatorFragment) open(Calculator.DISCOUNT_CALCULATOR);
        screen.showOriginalPriceDialog();
        type(screen, "1", "0", "0", "›", "1", "0", "›", "2", "0");
        shows(screen, "$110.00");
        shows(screen, "$22.00");
        shows(screen, "$88.00");
        // Left empty, the tax and the discount count as none.
        press(screen.requireView(), "C");
        press(dialog(screen, ConfirmDialog.class).requireView(), "OK");
        screen.showOriginalPriceDialog();
        type(screen, "5", "0");
        DiscountViewModel discount = new ViewModelProvider(screen).get(DiscountViewModel.class);
        assertEquals("$50.00", discount.getFinalPriceText().getValue());
    }

    @Test
    public void unitPricePerRow() {
        UnitPriceFragment screen = (UnitPriceFragment) open(Calculator.UNIT_PRICE_CALCULATOR);
        screen.showAPriceDialog();
        type(screen, "1", "0", "0", "0", "›", "3", "›", "5", "0", "0", "›", "2");
        shows(screen, "333.333333");
        shows(screen, "250");
    }

    @Test
    public void automobileTaxByType() {
        AutomobileTaxFragment screen = (AutomobileTaxFragment) open(Calculator.AUTOMOBILE_TAX_CALCULATOR);
        screen.showPriceInput();
        type(screen, "2", "0", "0", "0", "0", "0", "0", "0");
        shows(screen, "$1,400,000.00");
        // Compact cars: 4 % less 500,000, never below zero
        screen.showAutomobileTypes();
        choose(screen, "Compact car");
        shows(screen, "$300,000.00");
        screen.showPriceInput();
        type(screen, "C", "1", "0", "0", "0", "0", "0", "0", "0");
        shows(screen, "$0.00");
    }

    @Test
    public void keepRecordOffResetsTheScreen() {
        MainActivity activity = start();
        SettingsViewModel settings = new ViewModelProvider(activity).get(SettingsViewModel.class);
        SalesTaxFragment screen = (SalesTaxFragment) select(activity, Calculator.SALES_TAX_CALCULATOR);
        screen.showFirstOptionPicker();
        type(screen, "C", "1", "1", "›", "C", "1", "0");
        shows(screen, "$10.00");
        settings.setKeepRecord(false);
        try {
            select(activity, Calculator.GENERAL_CALCULATOR);
            Fragment again = select(activity, Calculator.SALES_TAX_CALCULATOR);
            settle();
            assertEquals(null, key(again.requireView(), "$10.00"));
            assertEquals(null, key(again.requireView(), "$11.00"));
        } finally {
            settings.setKeepRecord(true);
            settle();
        }
    }
}
