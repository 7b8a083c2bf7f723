/*
 * Holds typed references to the views of a calculator display layout and declares setters for the
 * four variables that a concrete binding binds into them. The constructor hands the root view and
 * the observed-field count to ViewDataBinding and keeps each view reference exactly as given.
 * Subclasses supply the setters and the binding logic that fill the view model fields and push
 * their data into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zensatia.calculator.view.InputText;

import app.calc.screen.RadixFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.RadixViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class DisplayBinding extends ViewDataBinding {
    public final RelativeLayout topLayout;
    public final TextView outputText;
    public final InputText inputText;
    public final RelativeLayout expressionLayout;
    public final View dividerView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout historyLayout;
    public final RelativeLayout toolbarLayout;
    public final TextView resultText;
    public final LinearLayout buttonPanel;
    public final TextView hintText;
    /**
     * The constructor never assigns these four variable fields, so they start null. They hold only
     * what a concrete subclass stores from its setters, each typed to the view model or fragment
     * class it declares.
     */
    public CalculatorViewModel2 textViewModel;
    public RadixViewModel formulaViewModel;
    public SettingsViewModel toolbarViewModel;
    public RadixFragment outputViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
     * Each view argument is stored in the matching final field without checks, so the caller must
     * pass them in this exact order.
     */
    public DisplayBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout topLayout, TextView outputText, InputText inputText, RelativeLayout expressionLayout, View dividerView, RelativeLayout contentLayout, RelativeLayout historyLayout, RelativeLayout toolbarLayout, TextView resultText, LinearLayout buttonPanel, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.outputText = outputText;
        this.inputText = inputText;
        this.expressionLayout = expressionLayout;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.historyLayout = historyLayout;
        this.toolbarLayout = toolbarLayout;
        this.resultText = resultText;
        this.buttonPanel = buttonPanel;
        this.hintText = hintText;
    }

    /**
     * Every setter accepts null, as marked; what a call stores or rebinds is left to the concrete
     * subclass.
     */
    public abstract void setOutputViewModel(@Nullable RadixFragment outputViewModel);

    public abstract void setTextViewModel(@Nullable CalculatorViewModel2 textViewModel);

    public abstract void setToolbarViewModel(@Nullable SettingsViewModel toolbarViewModel);

    public abstract void setFormulaViewModel(@Nullable RadixViewModel formulaViewModel);
}
