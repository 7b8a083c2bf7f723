/*
 * Declares the binding contract for a layout with ten fixed views and four model slots. The views
 * include two text views, a number-pad row and several button containers. The constructor hands
 * the binding component, root and local field count to ViewDataBinding and stores each view once
 * in a final field. Subclasses implement the four setters. The four getters only read the public
 * m-fields, so they return whatever was last stored there, or null if nothing was.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.GeneralCalcFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.GeneralCalculatorViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class ConverterPanelBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout historyButton;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout backspaceButton;
    public final android.widget.TextView detailText;
    public final android.widget.RelativeLayout header;
    public final android.view.View divider;
    public final android.widget.RelativeLayout optionsButton;
    public final android.widget.RelativeLayout menuButton;
    public final android.widget.LinearLayout numberPad;
    public final android.widget.TextView titleText;
    public CalculatorViewModel2 mUnitPicker;
    public GeneralCalculatorViewModel mConverterPicker;
    public GeneralCalcFragment mConverterViewModel;
    public SettingsViewModel mUnitViewModel;

    /**
     * Views arrive already resolved and cast by the caller. Six parameters share the type
     * RelativeLayout, so the caller's argument order must match this list exactly; a swap compiles
     * and silently binds the wrong view.
     */
    public ConverterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout historyButton
        , android.widget.RelativeLayout rootLayout
        , android.widget.RelativeLayout backspaceButton
        , android.widget.TextView detailText
        , android.widget.RelativeLayout header
        , android.view.View divider
        , android.widget.RelativeLayout optionsButton
        , android.widget.RelativeLayout menuButton
        , android.widget.LinearLayout numberPad
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyButton = historyButton;
        this.rootLayout = rootLayout;
        this.backspaceButton = backspaceButton;
        this.detailText = detailText;
        this.header = header;
        this.divider = divider;
        this.optionsButton = optionsButton;
        this.menuButton = menuButton;
        this.numberPad = numberPad;
        this.titleText = titleText;
    }
    /**
     * Unlike the getters below, the setters are left abstract, so storing a model and triggering
     * any rebind depend entirely on the subclass.
     */
    public abstract void setUnitPicker(CalculatorViewModel2 UnitPicker);
    public abstract void setConverterPicker(GeneralCalculatorViewModel ConverterPicker);
    public abstract void setConverterViewModel(GeneralCalcFragment ConverterViewModel);
    public abstract void setUnitViewModel(SettingsViewModel UnitViewModel);
    /**
     * Plain field reads with no locking or rebind; they see a value only after a subclass or other
     * code has written the field.
     */
    public CalculatorViewModel2 getUnitPicker() {
        return mUnitPicker;
    }
    public GeneralCalculatorViewModel getConverterPicker() {
        return mConverterPicker;
    }
    public GeneralCalcFragment getConverterViewModel() {
        return mConverterViewModel;
    }
    public SettingsViewModel getUnitViewModel() {
        return mUnitViewModel;
    }
}
