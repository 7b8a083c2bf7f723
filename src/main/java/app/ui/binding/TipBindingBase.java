/*
 * Declares a ViewDataBinding base that keeps five view references and four public model fields,
 * and leaves the model setters abstract for subclasses. The constructor passes the binding
 * component, root and local field count to ViewDataBinding before it stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.calc.screen.FuelEfficiencyFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.FuelEfficiencyViewModel;
import app.viewmodel.SettingsViewModel;

/**
 * Field names do not follow their types: calculatorModel holds the calculator view model and
 * resultModel the fuel efficiency fragment. Subclasses implement the setters below.
 */
public abstract class TipBindingBase extends ViewDataBinding {
    public CalculatorViewModel2 calculatorModel;
    public FuelEfficiencyViewModel tipModel;
    public FuelEfficiencyFragment resultModel;
    public SettingsViewModel detailModel;


    @NonNull
    public final RelativeLayout tipPanel;
    @NonNull
    public final RelativeLayout amountPanel;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout totalPanel;
    @NonNull
    public final LinearLayout containerPanel;
    public TipBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         RelativeLayout tipPanel, RelativeLayout amountPanel, View divider,
                                         RelativeLayout totalPanel, LinearLayout containerPanel) {
        super(bindingComponent, root, localFieldCount);
        this.tipPanel = tipPanel;
        this.amountPanel = amountPanel;
        this.divider = divider;
        this.totalPanel = totalPanel;
        this.containerPanel = containerPanel;

    }

    /**
     * Setter names do not match their parameter types. This one takes the fragment type held in
     * resultModel, setTipModel takes the type held in calculatorModel, setDetailModel the type
     * held in tipModel, and setResultModel the type held in detailModel.
     */
    public abstract void setCalculatorModel(@Nullable FuelEfficiencyFragment model);
    public abstract void setTipModel(@Nullable CalculatorViewModel2 presenter);
    public abstract void setDetailModel(@Nullable FuelEfficiencyViewModel presenter);
    public abstract void setResultModel(@Nullable SettingsViewModel viewModel);
}
