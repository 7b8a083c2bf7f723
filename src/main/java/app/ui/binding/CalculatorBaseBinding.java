/*
 * Declares the abstract binding base for the fuel cost variant of a calculator screen. It keeps
 * five final layout views that the subclass constructor passes in. It also keeps four mutable
 * variable slots, one of which holds the fuel cost fragment and its view model. Concrete
 * subclasses must implement the abstract setters that fill those slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with the views and variables of a calculator screen.
 */
public abstract class CalculatorBaseBinding extends ViewDataBinding {
    // views
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final View dividerView;
    public final RelativeLayout headerLayout;
    public final LinearLayout bottomLayout;
    // variables
    public app.calc.screen.FuelCostFragment calculatorModel;
    public app.viewmodel.SettingsViewModel viewModel;
    public app.viewmodel.CalculatorViewModel2 presenter;
    public app.viewmodel.FuelCostViewModel headerModel;

    public CalculatorBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 RelativeLayout contentLayout,
                                 RelativeLayout footerLayout,
                                 View dividerView,
                                 RelativeLayout headerLayout,
                                 LinearLayout bottomLayout) {
        // ViewDataBinding is initialized before the five view fields are set, because a Java
        // constructor must call super first.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setCalculatorModel(app.calc.screen.FuelCostFragment CalculatorModel);

    public abstract void setViewModel(app.viewmodel.SettingsViewModel ViewModel);

    public abstract void setPresenter(app.viewmodel.CalculatorViewModel2 Presenter);

    public abstract void setHeaderModel(app.viewmodel.FuelCostViewModel HeaderModel);
}
