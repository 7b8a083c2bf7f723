/*
 * Declares the abstract binding base for a calculator screen. It holds five layout views, which a
 * subclass constructor hands in once and which stay fixed as final fields. It also holds four
 * variable slots for a fragment and three view models. Each slot has an abstract setter that a
 * concrete subclass must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with the views and variables of a calculator screen.
 */
public abstract class CalculatorAltBinding extends ViewDataBinding {
    // views
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final android.view.View dividerView;
    public final RelativeLayout headerLayout;
    public final LinearLayout bottomLayout;
    // variables
    public app.calc.screen.TipFragment actionsModel;
    public app.viewmodel.SettingsViewModel viewModel;
    public app.viewmodel.CalculatorViewModel2 presenter;
    public app.viewmodel.TipViewModel headerPresenter;

    public CalculatorAltBinding(Object bindingComponent, android.view.View root, int localFieldCount,
                                RelativeLayout contentLayout,
                                RelativeLayout footerLayout,
                                android.view.View dividerView,
                                RelativeLayout headerLayout,
                                LinearLayout bottomLayout) {
        // The parent constructor runs first, so the view fields are assigned only after
        // ViewDataBinding has stored the root and the count of observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setActionsModel(app.calc.screen.TipFragment ActionsModel);

    public abstract void setViewModel(app.viewmodel.SettingsViewModel ViewModel);

    public abstract void setPresenter(app.viewmodel.CalculatorViewModel2 Presenter);

    public abstract void setHeaderPresenter(app.viewmodel.TipViewModel HeaderPresenter);
}
