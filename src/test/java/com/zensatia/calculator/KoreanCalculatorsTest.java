package com.zensatia.calculator;

import static com.zensatia.calculator.StartTest.key;
import static com.zensatia.calculator.StartTest.press;
import static com.zensatia.calculator.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.AnnualAllowanceFragment;
import app.calc.screen.BaseDialogFragment;
import app.calc.screen.LunarDateFragment;
import app.calc.screen.SalaryFragment;
import app.calc.screen.SeverancePayFragment;
import app.dialog.CalculatorDialog;
import app.dialog.DatePickerDialogFragment;
import app.lunar.calendar.util.LunarCalendar;
import app.timezone.WithholdingTaxTable;
import com.zensatia.calculator.model.SelectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.GregorianCalendar;

/** The Korean calculators, each opened from MainActivity's drawer, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class KoreanCalculatorsTest {

    /** Picks the calculator named name in the drawer's list and returns the screen shown. */
    static BaseDialogFragment open(String name) {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.calculator_list);
        for (int i = 0; key(list, name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        press(list, name);
        return (BaseDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
    }

    /** Whether the screen shows a text equal to expected, once bindings have run. */
    static boolean textOf(Fragment screen, String expected) {
        shadowOf(Looper.getMainLooper()).idle();
        return key(screen.requireView(), expected) != null;
    }

    /** Sets the date picker the screen has just opened (month 0-based) and confirms it. */
    static void pickDate(Fragment screen, String tag, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialogFragment picker =
                (DatePickerDialogFragment) screen.getParentFragmentManager().findFragmentByTag(tag);
        picker.updateDate(year, month, day);
        picker.onConfirmClicked();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String money(long amount) {
        return NumberFormat.getCurrencyInstance().format(amount);
    }

    @Test
    public void lunarDateConvertsBothWays() {
        BaseDialogFragment screen = open("Korean Lunar Date Converter");
        assertTrue(screen instanceof LunarDateFragment);
        LunarDateFragment lunar = (LunarDateFragment) screen;
        lunar.onSelectionItem(R.string.calendar_type, new SelectionItem("", "SOLAR", true, null, null));
        lunar.showSolarLunarDatePicker();
        pickDate(screen, "select_ovulation_date", 2023, 2, 22);
        // Solar 2023-03-22 is the first day of the leap 2nd month.
        assertTrue(textOf(screen, "2023y 2m 1d Leap month"));

        // Back from lunar 2023, leap 2nd month, day 1.
        lunar.onSelectionItem(R.string.calendar_type, new SelectionItem("", "LUNAR", true, null, null));
        lunar.showSolarLunarDatePicker();
        pickDate(screen, "select_ovulation_date", 2023, 1, 1);
        lunar.onSelectionItem(-1, new SelectionItem("", "true", true, null, null));
        assertTrue(textOf(screen, DateFormat.getDateInstance(DateFormat.FULL)
                .format(new GregorianCalendar(2023, 2, 22).getTime())));

        // From lunar 3/30 the month moves on to the 4th, which has 29 days: the day shown and kept is 29.
        lunar.showSolarLunarDatePicker();
        pickDate(screen, "select_ovulation_date", 2023, 2, 30);
        lunar.showSolarLunarDatePicker();
        pickDate(screen, "select_ovulation_date", 2023, 3, 30);
        // Lunar 2023-04-29 is solar 2023-06-17.
        assertTrue(textOf(screen, DateFormat.getDateInstance(DateFormat.FULL)
                .format(new GregorianCalendar(2023, 5, 17).getTime())));
    }

    @Test
    public void leapMonthAndNewYear() {
        // 2023 repeats its 2nd month (leap 2nd month: 2023-03-22 to 2023-04-19); 2024 has none.
        assertEquals(2, LunarCalendar.leapMonth(2023));
        assertEquals(0, LunarCalendar.leapMonth(2024));
        LunarCalendar.LunarDate last = LunarCalendar.solarToLunar(2023, 4, 19);
        assertEquals(29, last.lunarDay);
        assertTrue(last.isLeapMonth);
        assertFalse(LunarCalendar.solarToLunar(2023, 4, 20).isLeapMonth);
        assertEquals(22, LunarCalendar.lunarToSolar(2023, 2, 1, true).solarDay);
        // Seollal 2024 is 2024-02-10; the day before is the last day (30) of lunar 2023.
        LunarCalendar.LunarDate newYear = LunarCalendar.solarToLunar(2024, 2, 10);
        assertEquals(2024, newYear.lunarYear);
        assertEquals(1, newYear.lunarMonth);
        assertEquals(1, newYear.lunarDay);
        LunarCalendar.LunarDate eve = LunarCalendar.solarToLunar(2024, 2, 9);
        assertEquals(2023, eve.lunarYear);
        assertEquals(12, eve.lunarMonth);
        assertEquals(30, eve.lunarDay);
        LunarCalendar.SolarDate seollal = LunarCalendar.lunarToSolar(2025, 1, 1, false);
        assertEquals(2025, seollal.solarYear);
        assertEquals(1, seollal.solarMonth);
        assertEquals(29, seollal.solarDay);
    }

    @Test
    public void salaryGivesDeductionsAndNetPay() {
        BaseDialogFragment screen = open("Salary Calculator");
        assertTrue(screen instanceof SalaryFragment);
        screen.onValueEntered(R.string.monthly_salary, "3000000");
        // Taxable 2,900,000 (100,000 tax-free): pension 130,500, health 99,470, care 11,450,
        // employment 23,200, income tax 62,830, local tax 6,280.
        assertTrue(textOf(screen, money(62_830)));
        assertTrue(textOf(screen, money(2_666_270)));
        // Pay under the tax-free amount: nothing is taxable, the pension takes its floor.
        screen.onValueEntered(R.string.monthly_salary, "50000");
        assertTrue(textOf(screen, money(14_400)));
        assertTrue(textOf(screen, money(35_600)));
    }

    @Test
    public void withholdingTaxByBracketAndDependents() {
        // Low bracket, 2,000,000 a month (row 2,000,000-2,010,000): one dependant vs two and three.
        assertEquals(19_250, WithholdingTaxTable.calculateWithholdingTax(2_000_000, 1));
        assertEquals(14_750, WithholdingTaxTable.calculateWithholdingTax(2_000_000, 2));
        assertEquals(6_600, WithholdingTaxTable.calculateWithholdingTax(2_000_000, 3));
        // Below the table's first tax (under 1,000 a month is not collected).
        assertEquals(0, WithholdingTaxTable.calculateWithholdingTax(1_000_000, 1));
        // High bracket (24 %), 8,000,000 a month: one dependant vs three.
        assertEquals(998_670, WithholdingTaxTable.calculateWithholdingTax(8_000_000, 1));
        assertEquals(807_720, WithholdingTaxTable.calculateWithholdingTax(8_000_000, 3));
        // Over 10,000,000: the 10,000,000 row plus 98 % x 35 % of the excess plus 25,000.
        assertEquals(1_543_900 + 686_000 + 25_000, WithholdingTaxTable.calculateWithholdingTax(12_000_000, 1));
    }

    @Test
    public void annualLeaveAllowance() {
        BaseDialogFragment screen = open("Annual Leave Allowance Calculator");
        assertTrue(screen instanceof AnnualAllowanceFragment);
        screen.onValueEntered(R.string.salary_1m, "2090000");
        screen.onValueEntered(R.string.annual_leave_left, "5");
        // 2,090,000 / 209 hours x 8 = 80,000 a day; 5 days = 400,000.
        assertTrue(textOf(screen, money(80_000)));
        assertTrue(textOf(screen, money(400_000)));
        // The wage field opens the keypad on the wage, not on the leave days.
        press(screen.requireView(), money(2_090_000));
        CalculatorDialog keypad = null;
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (f instanceof CalculatorDialog) keypad = (CalculatorDialog) f;
        }
        assertTrue(keypad.getDisplayText().getValue().startsWith("Monthly ordinary wage"));
    }

    @Test
    public void severancePay() {
        BaseDialogFragment screen = open("Severance Pay Calculator");
        assertTrue(screen instanceof SeverancePayFragment);
        SeverancePayFragment severance = (SeverancePayFragment) screen;
        severance.showHireDatePicker();
        pickDate(screen, "select_date_" + R.string.hire_date, 2020, 0, 1);
        severance.showRetireDatePicker();
        pickDate(screen, "select_date_" + R.string.retire_date, 2021, 0, 1);
        screen.onValueEntered(R.string.salary_3m, "9200000");
        // 366 days of service; 9,200,000 over the 92 days before retirement = 100,000 a day;
        // 100,000 x 30 x 366 / 365 = 3,008,219.18.
        assertTrue(textOf(screen, "366"));
        assertTrue(textOf(screen, money(100_000)));
        assertTrue(textOf(screen, NumberFormat.getCurrencyInstance().format(3_008_219.18)));
    }
}
