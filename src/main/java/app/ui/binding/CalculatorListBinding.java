/*
 * Holds the views of a data-bound list layout with header, footer, bottom and button areas, plus
 * four variable slots that the layout binds. Seven views are fixed at construction. The four
 * variables stay null until a concrete subclass's implementation of the matching abstract setter
 * handles them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.GpaFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.GpaViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class CalculatorListBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RecyclerView listView;
    public final RelativeLayout headerLayout;
    public final View dividerView;
    public final RelativeLayout footerLayout;
    public final RelativeLayout bottomLayout;
    public final LinearLayout buttonLayout;
    /**
     * These variable fields are not final and start null; anything reading them has to handle the
     * unset case.
     */
    public GpaFragment mViewModel;
    public CalculatorViewModel2 mHandler;
    public SettingsViewModel mCalculatorModel;
    public GpaViewModel mUnitPriceModel;

    /**
     * The super call must come first, and only then are the seven view references stored, so each
     * final field is assigned exactly once here.
     */
    public CalculatorListBinding(Object bindingComponent, View root, int localFieldCount,
                                 RelativeLayout rootLayout, RecyclerView listView, RelativeLayout headerLayout, View dividerView,
                                 RelativeLayout footerLayout, RelativeLayout bottomLayout, LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
    }

    public abstract void setViewModel(GpaFragment GPA1);

    public abstract void setHandler(CalculatorViewModel2 Handler);

    public abstract void setCalculatorModel(SettingsViewModel CalculatorModel);

    public abstract void setUnitPriceModel(GpaViewModel mUnitPriceModel);

}
