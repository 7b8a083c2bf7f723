/*
 * Holds the views of one data-bound layout together with four variable slots that the layout
 * binds. The five views arrive through the constructor and are fixed from then on. The four
 * variables start null, and a concrete subclass supplies the abstract setters that handle them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.WorldTimeFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.WorldTimeViewModel;

public abstract class CalculatorBaseBinding2 extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    /**
     * The four variable fields are not final, and each stays null until a value is stored in it;
     * code that reads them must allow for null.
     */
    public WorldTimeFragment mViewModel;
    public CalculatorViewModel2 mHandler;
    public SettingsViewModel mCalculatorModel;
    public WorldTimeViewModel mUnitPriceModel;
    public final View dividerView;
    public final RelativeLayout bottomLayout;
    public final RecyclerView listView;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding, where
     * localFieldCount sizes the table of observable fields the binding can watch.
     */
    public CalculatorBaseBinding2(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout rootLayout, RelativeLayout contentLayout, View dividerView, RelativeLayout bottomLayout,
                                  RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
    }

    public abstract void setViewModel(WorldTimeFragment viewModel);

    public abstract void setHandler(CalculatorViewModel2 handler);

    public abstract void setCalculatorModel(SettingsViewModel calculatorModel);

    public abstract void setUnitPriceModel(WorldTimeViewModel unitPriceModel);

}
