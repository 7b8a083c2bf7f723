/*
 * Maps Android layout resource IDs to the binding classes that wrap views inflated from those
 * layouts. A static table first turns each known resource ID into a dense local number from 1 to
 * 33. getDataBinder then switches on that number, checks that the root view's tag names the same
 * layout, and constructs the matching binding with the given component and view. Layouts outside
 * the table yield null rather than an error, while a known layout with a missing or mismatched tag
 * throws. collectDependencies adds the data binding library's base adapters mapper alongside this
 * one.
 */
package com.zensatia.calculator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AdsLayoutBinding;
import app.ui.binding.AnnualAllowanceBinding;
import app.ui.binding.CalcHeaderBinding;
import app.ui.binding.CalcResultBinding;
import app.ui.binding.CalculatorGeneralBinding;
import app.ui.binding.CalculatorInputBinding;
import app.ui.binding.CalculatorItemBinding;
import app.ui.binding.CurrencyConverterBinding;
import app.ui.binding.DateCalcBinding;
import app.ui.binding.DiscountCalculatorBinding;
import app.ui.binding.FuelCostBinding;
import app.ui.binding.FuelEfficiencyBinding;
import app.ui.binding.GpaItemBinding;
import app.ui.binding.HealthCalculatorBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.InputBindingImpl;
import app.ui.binding.InputPanelBinding;
import app.ui.binding.KeypadBinding;
import app.ui.binding.KeypadBinding2;
import app.ui.binding.LoanCalculatorBinding;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.PickerBinding;
import app.ui.binding.RadixConverterBindingImpl;
import app.ui.binding.SalesTaxBinding;
import app.ui.binding.SavingsCalculatorBinding;
import app.ui.binding.SelectionBinding;
import app.ui.binding.SelectionBinding2;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SeveranceCalculatorBinding;
import app.ui.binding.TipCalculatorBinding;
import app.ui.binding.UnitConverterBindingImpl;
import app.ui.binding.UnitPriceBindingImpl;
import app.ui.binding.WorldTimeItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the shared static table, so one instance can serve
 * any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource IDs and values are local case numbers 1 to 33. The value 0 is never
   * stored, because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
   * "not one of these layouts". The initial capacity of 33 equals the number of entries put below,
   * so the array does not need to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once when the class is loaded, before any getDataBinder call reads it. Each number
    // here must match the switch case with the same value. Adding a layout takes a new put with
    // the next free number (34) and a matching case; otherwise the layout falls through to the
    // null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculation_history, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_annual_allowance, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_automobile_tax, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_currency, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_date, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_discount, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_fuel_cost, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_fuel_efficiency, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_general, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_gpa, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_health, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_korean_lunar_date, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_loan, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_ovulation, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_radix, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_salary, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_sales_tax, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_savings, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_severance_pay, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_tip, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_unit, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_unit_price, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_world_time, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_general_calc, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grade_point, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_radix_calc, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selection, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_calc, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, 33);
  }

  /**
   * Returns a fresh single-element list on each call, holding the library's base adapters mapper
   * so that its layouts are resolved as well. The capacity of 1 matches the one element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId; component is passed
   * unchanged to the chosen binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolution runs from resource ID to local number to binding class. For example,
    // R.layout.calculator_tip gives 21, and case 21 requires the tag "layout/calculator_tip_0";
    // with that tag a TipCalculatorBinding is built. With the tag "layout/settings_0", the same
    // call throws an IllegalArgumentException naming calculator_tip and the received tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any ID not in the table, including 0, yields 0 here and goes straight to the null return
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only from the single root view passed in. It is compared with
      // String.equals, so a tag object that is not a String never matches and ends in the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch, so every known layout fails the same way,
      // with a RuntimeException, instead of reaching its own case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // The trailing _0 in each expected tag is part of the literal, which must match exactly.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/calculation_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculation_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/calculator_annual_allowance_0".equals(tag)) {
            return new AnnualAllowanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_annual_allowance is invalid. Received: " + tag);
        }
        // The binding class for each layout is fixed by this switch and does not follow from the
        // layout's name. Here calculator_automobile_tax is bound with InputPanelBinding, so code
        // that casts the result must use the class chosen in this case.
        case  4: {
          if ("layout/calculator_automobile_tax_0".equals(tag)) {
            return new InputPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_automobile_tax is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/calculator_currency_0".equals(tag)) {
            return new CurrencyConverterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_currency is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/calculator_date_0".equals(tag)) {
            return new DateCalcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_date is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/calculator_discount_0".equals(tag)) {
            return new DiscountCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_discount is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/calculator_fuel_cost_0".equals(tag)) {
            return new FuelCostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_fuel_cost is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/calculator_fuel_efficiency_0".equals(tag)) {
            return new FuelEfficiencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_fuel_efficiency is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/calculator_general_0".equals(tag)) {
            return new CalculatorGeneralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_general is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/calculator_gpa_0".equals(tag)) {
            return new GpaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_gpa is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/calculator_health_0".equals(tag)) {
            return new HealthCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_health is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/calculator_korean_lunar_date_0".equals(tag)) {
            return new CalcHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_korean_lunar_date is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/calculator_loan_0".equals(tag)) {
            return new LoanCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_loan is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/calculator_ovulation_0".equals(tag)) {
            return new CalculatorInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_ovulation is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/calculator_radix_0".equals(tag)) {
            return new RadixConverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_radix is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/calculator_salary_0".equals(tag)) {
            return new CalculatorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_salary is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/calculator_sales_tax_0".equals(tag)) {
            return new SalesTaxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_sales_tax is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/calculator_savings_0".equals(tag)) {
            return new SavingsCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_savings is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/calculator_severance_pay_0".equals(tag)) {
            return new SeveranceCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_severance_pay is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/calculator_tip_0".equals(tag)) {
            return new TipCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_tip is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/calculator_unit_0".equals(tag)) {
            return new UnitConverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_unit is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/calculator_unit_price_0".equals(tag)) {
            return new UnitPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_unit_price is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/calculator_world_time_0".equals(tag)) {
            return new WorldTimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_world_time is invalid. Received: " + tag);
        }
        // Dialog layouts start at 25 and are bound the same way as the calculator screens;
        // dialog_confirm, for instance, yields a SelectionBinding2.
        case  25: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new SelectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new PickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new AdsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/dialog_general_calc_0".equals(tag)) {
            return new KeypadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general_calc is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/dialog_grade_point_0".equals(tag)) {
            return new InputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grade_point is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/dialog_radix_calc_0".equals(tag)) {
            return new KeypadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_radix_calc is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/dialog_selection_0".equals(tag)) {
            return new SelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selection is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_simple_calc_0".equals(tag)) {
            return new CalcResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_calc is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs absent from the table, since every known case returns or throws.
    return null;
  }

  /**
   * Multi-view form for layouts whose root is several views; the tag is taken from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is consulted, so the views[0] access below
    // cannot fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view form; unknown IDs skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on views[0] throws a RuntimeException, the same as in
      // the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown layouts and known layouts whose tag check passes end here.
    return null;
  }

  /** No view is bound by tag alone (DataBindingUtil.bind), so no tag maps to a layout here. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /** The layouts use no BR variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
