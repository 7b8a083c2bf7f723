/*
 * Declares the abstract binding for a currency panel layout: the constructor takes the root view
 * plus eleven child views and stores each in a final field, while four mutable fields hold the
 * fragment and three view models that a concrete subclass receives through the abstract setters.
 * Callers reach the views through the public fields and push data by calling the setters. How a
 * setter schedules a view update is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.CurrencyFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.CurrencyViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.view.InputText;

public abstract class PanelBinding2 extends ViewDataBinding {
    
    public PanelBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, InputText amountInput, TextView label, RelativeLayout resultRow, View divider, RelativeLayout rateRow, RelativeLayout buttonRow, RelativeLayout footerRow, TextView taxLabel, TextView totalLabel, LinearLayout keypad) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it, so it must match the number of observable fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.amountInput = amountInput;
        this.label = label;
        this.resultRow = resultRow;
        this.divider = divider;
        this.rateRow = rateRow;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.taxLabel = taxLabel;
        this.totalLabel = totalLabel;
        this.keypad = keypad;
    }
    public final RelativeLayout container;
    public final InputText amountInput;
    public final TextView label;
    public final RelativeLayout resultRow;
    public final View divider;
    public final RelativeLayout rateRow;
    public final RelativeLayout buttonRow;
    public final RelativeLayout footerRow;
    public final TextView taxLabel;
    public final TextView totalLabel;
    public final LinearLayout keypad;
    public CurrencyFragment mKeypadActions;
    public CalculatorViewModel2 mInputViewModel;
    public SettingsViewModel mTaxViewModel;
    public CurrencyViewModel mResultViewModel;
    
    public abstract void setKeypadActions(CurrencyFragment keypadActions);
    public abstract void setInputViewModel(CalculatorViewModel2 inputViewModel);
    public abstract void setTaxViewModel(SettingsViewModel taxViewModel);
    public abstract void setResultViewModel(CurrencyViewModel resultViewModel);
}
