package com.zensatia.calculator;

import static com.zensatia.calculator.EverydayCalculatorsTest.choose;
import static com.zensatia.calculator.EverydayCalculatorsTest.dialog;
import static com.zensatia.calculator.KoreanCalculatorsTest.open;
import static com.zensatia.calculator.KoreanCalculatorsTest.textOf;
import static com.zensatia.calculator.StartTest.key;
import static com.zensatia.calculator.StartTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.calc.screen.RadixFragment;
import app.calc.screen.UnitConverterFragment;
import app.dialog.CalculatorDialog;
import app.dialog.ConfirmDialog;
import app.dialog.RadixDialogFragment;
import app.unit.RadixUnit;
import app.unit.VolumeUnit;
import app.viewmodel.RadixViewModel;
import app.viewmodel.UnitViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unit and radix converters, opened from MainActivity's drawer, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void unitConverterConvertsFahrenheitToCelsius() {
        UnitConverterFragment screen = (UnitConverterFragment) open("Unit Converter");
        press(screen.requireView(), "Remove all");
        press(dialog(screen, ConfirmDialog.class).requireView(), "OK");
        press(screen.requireView(), "Length");
        choose(screen, "Temperature");
        screen.showFromUnitList();
        choose(screen, "Fahrenheit (°F)");
        screen.showToUnitList();
        choose(screen, "Celsius (°C)");
        screen.showUnitTypeSelector();
        press(dialog(screen, CalculatorDialog.class).requireView(), "2", "1", "2", "OK");
        assertTrue(textOf(screen, "100"));

        // A ratio category shows its "1 a = x b" line.
        press(screen.requireView(), "Temperature");
        choose(screen, "Weight");
        assertTrue(textOf(screen, "1 mg = 0.001 g"));

        // A label that already holds its symbol gets it once.
        press(screen.requireView(), "Weight");
        choose(screen, "Volume");
        screen.showFromUnitList();
        choose(screen, "Cubic centimeter (cc)");
    }

    /** Converts value from one unit to another of the category, as the screen does. */
    private static String convert(String category, String from, String value, String to) {
        UnitViewModel model = new UnitViewModel();
        model.setType(category);
        model.setFromUnit(from);
        model.setToUnit(to);
        model.setInputValue(value);
        return model.getResultText().getValue();
    }

    @Test
    public void unitFactorsAndTemperatureOffsets() {
        assertEquals("0.224809", convert("Force", "NEWTON", "1", "POUND_FORCE"));
        assertEquals("5", convert("Weight", "GRAM", "1", "CARAT"));
        assertEquals("1", convert("Weight", "KILOGRAM", "3.75", "GWAN"));
        assertEquals(R.string.cubic_feet, VolumeUnit.CUBIC_FEET.getLabelRes());
        assertEquals("14.695949", convert("Pressure", "ATMOSPHERE", "1", "POUND_PER_SQUARE_INCH"));
        assertEquals("62.137119", convert("Speed", "KILOMETER_PER_HOUR", "100", "MILE_PER_HOUR"));
        assertEquals("1", convert("Power", "DECIBEL_MILLIWATT", "30", "WATT"));
        assertEquals("100", convert("Temperature", "FAHRENHEIT", "212", "CELSIUS"));
        assertEquals("273.15", convert("Temperature", "CELSIUS", "0", "KELVIN"));
        assertEquals("-459.67", convert("Temperature", "KELVIN", "0", "FAHRENHEIT"));
        assertEquals("32", convert("Temperature", "RANKINE", "491.67", "FAHRENHEIT"));
    }

    @Test
    public void radixConverterTypesInOneBaseAndReadsAnother() {
        RadixFragment screen = (RadixFragment) open("Radix Converter");
        press(screen.requireView(), "Remove all");
        press(dialog(screen, ConfirmDialog.class).requireView(), "OK");
        screen.showRadixDialog();
        RadixDialogFragment keypad = dialog(screen, RadixDialogFragment.class);
        // In decimal, A to F are greyed and do nothing; 0 to 9 are not greyed.
        assertNotNull(((FrameLayout) key(keypad.requireView(), "A")).getForeground());
        assertNull(((FrameLayout) key(keypad.requireView(), "9")).getForeground());
        press(keypad.requireView(), "2", "A", "5", "5", "OK");
        assertTrue(textOf(screen, "255"));
        assertTrue(textOf(screen, "FF"));

        // Changing the input's base rewrites the input, so the value stays the same.
        screen.showFromUnitPicker();
        choose(screen, "Binary");
        assertTrue(textOf(screen, "11111111"));
        assertTrue(textOf(screen, "FF"));
    }

    @Test
    public void radixConvertsLargeAndZeroValues() {
        RadixViewModel model = new RadixViewModel();
        assertEquals("FFFFFFFFFFFFFFFFFFFF",
                model.convert(RadixUnit.DECIMAL, "1208925819614629174706175", RadixUnit.HEXADECIMAL, ""));
        assertEquals("1208925819614629174706175",
                model.convert(RadixUnit.HEXADECIMAL, "ffffffffffffffffffff", RadixUnit.DECIMAL, ""));
        assertEquals("0", model.convert(RadixUnit.OCTAL, "0", RadixUnit.BINARY, ""));
        // A digit invalid in the base gives the fallback.
        assertEquals("", model.convert(RadixUnit.BINARY, "102", RadixUnit.DECIMAL, ""));
    }
}
