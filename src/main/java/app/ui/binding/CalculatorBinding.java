/*
 * Declares the shared shape of a data-bound calculator screen: five panel views fixed at
 * construction and four bound variables, a LoanFragment navigator and three view models. A
 * concrete binding must implement the setters for these variables. LoanCalculatorBinding stores
 * each variable in the m-prefixed field here and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CalculatorBinding extends ViewDataBinding {

    public final RelativeLayout topPanel;

    public final RelativeLayout middlePanel;

    public final View divider;

    public final RelativeLayout bottomPanel;

    public final LinearLayout bottomBar;

    public app.calc.screen.LoanFragment mNavigator;

    public app.viewmodel.CalculatorViewModel2 mCalculatorViewModel;

    public app.viewmodel.SettingsViewModel mListViewModel;

    public app.viewmodel.LoanViewModel mLoanViewModel;

    public CalculatorBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             RelativeLayout leftPanel,
                             RelativeLayout contentPanel,
                             View divider,
                             RelativeLayout bottomPanel,
                             LinearLayout bottomBar) {
        // The first two view parameters, named leftPanel and contentPanel, are kept as topPanel
        // and middlePanel; all five views are final, so they are fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.topPanel = leftPanel;
        this.middlePanel = contentPanel;
        this.divider = divider;
        this.bottomPanel = bottomPanel;
        this.bottomBar = bottomBar;
    }

    public abstract void setNavigator(app.calc.screen.LoanFragment navigator);

    public abstract void setCalculatorViewModel(app.viewmodel.CalculatorViewModel2 calculatorViewModel);

    public abstract void setListViewModel(app.viewmodel.SettingsViewModel listViewModel);

    public abstract void setLoanViewModel(app.viewmodel.LoanViewModel loanViewModel);

}
