/*
 * Declares the binding contract for a layout with five fixed views and four model slots.
 * Subclasses receive the views through the constructor, which also passes the binding component,
 * root view and local field count to ViewDataBinding. Subclasses must implement the four setters.
 * The model fields are public and nothing here assigns them, so they stay null until other code
 * stores into them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.UnitPriceFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.UnitPriceViewModel;

public abstract class ConverterBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View divider;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.LinearLayout buttonRow;
    public CalculatorViewModel2 mUnitPicker;
    public UnitPriceViewModel mConverterPicker;
    public UnitPriceFragment mConverterViewModel;
    public SettingsViewModel mUnitViewModel;

    /**
     * The three layout containers share the type RelativeLayout, so a swapped argument order would
     * still compile and bind the wrong view to a field.
     */
    public ConverterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentLayout
        , android.widget.RelativeLayout rootLayout
        , android.view.View divider
        , android.widget.RelativeLayout footerLayout
        , android.widget.LinearLayout buttonRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.buttonRow = buttonRow;
    }
    /**
     * These setters are abstract, and nothing in this class writes the matching m-fields.
     */
    public abstract void setUnitPicker(CalculatorViewModel2 UnitPicker);
    public abstract void setConverterPicker(UnitPriceViewModel ConverterPicker);
    public abstract void setConverterViewModel(UnitPriceFragment ConverterViewModel);
    public abstract void setUnitViewModel(SettingsViewModel UnitViewModel);
}
