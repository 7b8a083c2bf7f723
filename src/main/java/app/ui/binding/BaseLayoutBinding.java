/*
 * Declares an abstract data binding for a layout that holds five views and four variables: a
 * fragment and three view models. The constructor hands the binding component, root view and
 * observable slot count to ViewDataBinding, and keeps the given views as final references. Storing
 * and applying the variables is left to the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.calc.screen.SalesTaxFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SalesTaxViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class BaseLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout container;

    public final RelativeLayout listContainer;

    public final View divider;

    public final RelativeLayout footer;

    public final LinearLayout toolbarArea;

    /**
     * Each variable field has an abstract setter of the same type below. The fields are public and
     * not final, so callers can also read or replace them directly.
     */
    public CalculatorViewModel2 callbacks;
    public SalesTaxViewModel unitCallbacks;
    public SalesTaxFragment presenter;
    public SettingsViewModel viewModel;

    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container
        , RelativeLayout listContainer
        , View divider
        , RelativeLayout footer
        , LinearLayout toolbarArea
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.listContainer = listContainer;
        this.divider = divider;
        this.footer = footer;
        this.toolbarArea = toolbarArea;
    }
    public abstract void setPresenter(SalesTaxFragment presenter);

    public abstract void setCallbacks(CalculatorViewModel2 callbacks);

    public abstract void setViewModel(SettingsViewModel viewModel);

    public abstract void setUnitCallbacks(SalesTaxViewModel UnitCallbacks);
}
