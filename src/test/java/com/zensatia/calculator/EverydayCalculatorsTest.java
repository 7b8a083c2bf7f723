package com.zensatia.calculator;

import static com.zensatia.calculator.KoreanCalculatorsTest.open;
import static com.zensatia.calculator.KoreanCalculatorsTest.pickDate;
import static com.zensatia.calculator.KoreanCalculatorsTest.textOf;
import static com.zensatia.calculator.StartTest.key;
import static com.zensatia.calculator.StartTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.calc.screen.FuelCostFragment;
import app.calc.screen.FuelEfficiencyFragment;
import app.calc.screen.HealthFragment;
import app.calc.screen.OvulationFragment;
import app.calculator.adapter.DateAdapter;
import app.dialog.CalculatorDialog;
import app.dialog.GradePointDialogFragment;
import app.timezone.TimeZoneRegistry;
import app.ui.binding.BaseNumberPickerBinding;
import app.ui.binding.EditorBinding;
import app.ui.binding.HistoryListBinding;
import app.viewmodel.FuelEfficiencyViewModel;
import app.viewmodel.HealthViewModel;
import com.zensatia.calculator.model.DDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Health, fuel, GPA, ovulation, D-day and world time, each opened from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class EverydayCalculatorsTest {

    /** The dialog of the given type shown last, once the looper has run. */
    static <T extends DialogFragment> T dialog(Fragment screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : screen.requireActivity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** Types keys on the keypad dialog just opened and closes it with OK. */
    static void type(Fragment screen, String... keys) {
        View keypad = dialog(screen, CalculatorDialog.class).requireView();
        press(keypad, keys);
        press(keypad, "OK");
    }

    /** Picks the item labelled label in the list dialog just opened. */
    static void choose(Fragment screen, String label) {
        press(dialog(screen, app.dialog.SelectionDialogFragment.class).requireView(), label);
    }

    @Test
    public void healthGivesBmiClassAndBmr() {
        HealthFragment screen = (HealthFragment) open("Health Calculator");
        screen.onClearConfirmed();
        screen.showHeightInput();
        type(screen, "1", "7", "5", "›", "7", "0", "›", "3", "0");
        // 70 / 1.75² = 22.86; BMR 66 + 13.7 × 70 + 5 × 175 − 6.8 × 30 = 1,696.
        assertTrue(textOf(screen, "22.86 : Normal"));
        assertTrue(textOf(screen, "1,696 kcal"));
        // Pounds and feet are converted back to the same person.
        screen.showWeightUnitPicker();
        choose(screen, "Pound (lb)");
        assertTrue(textOf(screen, "154.324"));
        assertTrue(textOf(screen, "22.86 : Normal"));
    }

    @Test
    public void bmiClassBounds() {
        HealthViewModel health = new HealthViewModel();
        health.resetDefaults();
        health.setHeight("100");
        String[][] cases = {{"18.4", "Underweight"}, {"18.5", "Normal"}, {"22.99", "Normal"},
                {"23", "Overweight"}, {"24.99", "Overweight"}, {"25", "Obese"}};
        for (String[] c : cases) {
            health.setWeight(c[0]);
            assertTrue(c[0], health.getBmi().getValue().endsWith(": " + c[1]));
        }
    }

    @Test
    public void fuelEfficiencyFromTheScreen() {
        FuelEfficiencyFragment screen = (FuelEfficiencyFragment) open("Fuel Efficiency Calculator");
        screen.onClearConfirmed();
        screen.showFirstOption();
        type(screen, "4", "0", "0", "›", "2", "0");
        assertTrue(textOf(screen, "20 km/ℓ"));
        screen.showEfficiencyUnitDialog();
        choose(screen, "ℓ/100km");
        assertTrue(textOf(screen, "5 ℓ/100km"));
    }

    @Test
    public void fuelEfficiencyUnitConversions() {
        FuelEfficiencyViewModel fuel = new FuelEfficiencyViewModel();
        fuel.reset();
        fuel.setMileage("300");
        fuel.setAmount("20");
        fuel.setPriceUnit("MILE_GALLON_US");
        // 15 km/ℓ × 3.785411784 ℓ/gal ÷ 1.609344 km/mi = 35.282 mpg.
        assertEquals("35.282 mpg (US)", fuel.getResult().getValue());
        fuel.setDistanceUnit("MILE");
        fuel.setFuelUnit("GALLON_UK");
        fuel.setPriceUnit("KILOMETER_LITER");
        // 15 mpg (UK) = 15 × 1.609344 / 4.54609 km/ℓ.
        assertEquals("5.31 km/ℓ", fuel.getResult().getValue());
        fuel.setPriceUnit("GALLON_100MILE_UK");
        assertEquals("6.667 gal/100mi (UK)", fuel.getResult().getValue());
    }

    @Test
    public void fuelCostFollowsTheEfficiencyUnit() {
        FuelCostFragment screen = (FuelCostFragment) open("Fuel Cost Calculator");
        screen.onClearConfirmed();
        screen.showFirstOption();
        type(screen, "1", "5", "0", "›", "1", "5", "›", "1", ".", "8");
        assertTrue(textOf(screen, "10 Liter"));
        assertTrue(textOf(screen, "$ 18"));
        // The same 15 read as ℓ/100km: 22.5 ℓ, and the cost follows at once.
        screen.showEfficiencyDialog();
        choose(screen, "ℓ/100km");
        assertTrue(textOf(screen, "22.5 Liter"));
        assertTrue(textOf(screen, "$ 40.5"));
    }

    /** Adds a course through the add row and the course dialog. */
    static void addCourse(Fragment screen, String name, String grade, String credits) {
        press(screen.requireView(), "Add");
        GradePointDialogFragment course = dialog(screen, GradePointDialogFragment.class);
        ((EditorBinding) DataBindingUtil.getBinding(course.requireView())).editText.setText(name);
        course.showCreditPicker();
        type(screen, grade, "›", credits);
        press(course.requireView(), "OK");
    }

    @Test
    public void gpaWeighsCoursesByCredits() {
        Fragment screen = open("GPA Calculator");
        addCourse(screen, "Math", "4", "3");
        addCourse(screen, "Art", "3", "1");
        // (4 × 3 + 3 × 1) / 4 credits
        assertTrue(textOf(screen, "3.75"));
        // A course without credits weighs nothing.
        addCourse(screen, "Gym", "2", "0");
        assertTrue(textOf(screen, "3.75"));
        assertTrue(textOf(screen, "4"));
        press(screen.requireView(), "Math");
        choose(screen, "Delete");
        assertTrue(textOf(screen, "1"));
        assertTrue(textOf(screen, "3"));
    }

    @Test
    public void ovulationWindowFromLastPeriod() {
        OvulationFragment screen = (OvulationFragment) open("Ovulation Calculator");
        screen.showOvulationDatePicker();
        pickDate(screen, "select_ovulation_date", 2024, 0, 1);
        screen.showAverageCycleDialog();
        type(screen, "2", "8");
        // Next period 2024-01-29, ovulation 14 days before it, window from 5 days before to 2 after.
        DateFormat full = DateFormat.getDateInstance(DateFormat.FULL);
        assertTrue(textOf(screen, full.format(new GregorianCalendar(2024, 0, 10).getTime())
                + " ~\n" + full.format(new GregorianCalendar(2024, 0, 17).getTime())));
    }

    /** Adds a D-day named name on date, through the add row and the date picker. */
    static void addDay(Fragment screen, String name, LocalDate date) {
        press(screen.requireView(), "Add");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = screen.getParentFragmentManager().findFragmentByTag("select_dday_date");
        ((BaseNumberPickerBinding) DataBindingUtil.getBinding(picker.requireView())).inputText.setText(name);
        pickDate(screen, "select_dday_date", date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    @Test
    public void dDayCountsAcrossTheYearEnd() {
        Fragment screen = open("Date Calculator");
        LocalDate today = LocalDate.now();
        LocalDate newYear = LocalDate.of(today.getYear() + 1, 1, 1);
        LocalDate christmas = LocalDate.of(today.getYear() - 1, 12, 25);
        addDay(screen, "New year", newYear);
        addDay(screen, "Christmas", christmas);
        assertTrue(textOf(screen, "D-" + ChronoUnit.DAYS.between(today, newYear)));
        assertTrue(textOf(screen, "D+" + ChronoUnit.DAYS.between(christmas, today)));
        ((app.calc.screen.BaseDialogFragment) screen).showClearConfirm();
        press(dialog(screen, app.dialog.ConfirmDialog.class).requireView(), "OK");
        assertFalse(textOf(screen, "New year"));
    }

    @Test
    public void dDayAcrossADaylightSavingChange() {
        TimeZone saved = TimeZone.getDefault();
        ZoneId zone = ZoneId.of("America/New_York");
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            // The nearest span from today that holds only a spring-forward (23-hour) day.
            ZoneRules rules = zone.getRules();
            LocalDate today = LocalDate.now(zone);
            ZoneOffsetTransition next = rules.nextTransition(Instant.now());
            LocalDate target = next.isGap() ? next.getDateTimeAfter().toLocalDate().plusDays(1)
                    : rules.previousTransition(Instant.now()).getDateTimeBefore().toLocalDate().minusDays(1);
            long days = ChronoUnit.DAYS.between(today, target);
            DateAdapter adapter = new DateAdapter();
            adapter.setDates(java.util.List.of(new DDay("", target.getYear(), target.getMonthValue() - 1, target.getDayOfMonth())));
            DateAdapter.DateViewHolder row = (DateAdapter.DateViewHolder)
                    adapter.onCreateViewHolder(new FrameLayout(StartTest.start()), 0);
            row.bind(adapter.getDate(0));
            assertEquals((days > 0 ? "D-" : "D+") + Math.abs(days), row.daysView.getText().toString());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void worldTimeShowsAHalfHourOffset() throws InterruptedException {
        // Kolkata is UTC+5:30 all year, Kathmandu UTC+5:45.
        assertEquals("Asia/Kolkata", TimeZoneRegistry.INSTANCE.findByUuid("05A").getTzId());
        assertEquals(19_800_000, TimeZone.getTimeZone("Asia/Kolkata").getOffset(System.currentTimeMillis()));
        assertEquals(20_700_000, TimeZone.getTimeZone(TimeZoneRegistry.INSTANCE.findByUuid("059").getTzId())
                .getOffset(System.currentTimeMillis()));

        Fragment screen = open("World Time");
        press(screen.requireView(), "Add");
        // The city list is searched: the query is applied after a 300 ms pause, off the main thread.
        View cities = dialog(screen, app.dialog.SelectionDialogFragment.class).requireView();
        ((HistoryListBinding) DataBindingUtil.getBinding(cities)).searchInput.setText("Kolkata");
        for (int i = 0; i < 50 && key(cities, "India Kolkata") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        press(cities, "India Kolkata");
        assertTrue(textOf(screen, "Kolkata"));
        DateFormat utc = DateFormat.getTimeInstance(DateFormat.SHORT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        assertTrue(textOf(screen, utc.format(new Date(now + 19_800_000)))
                || textOf(screen, utc.format(new Date(System.currentTimeMillis() + 19_800_000))));
    }
}
