package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.HealthFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.HealthViewModel;
import app.viewmodel.SettingsViewModel;

/**
 * Holds the views given at construction and four variables set through the abstract setters.
 * Subclasses keep their own dirty tracking.
 */
public abstract class ItemBindingBase2 extends ViewDataBinding {
    // views
    public final RelativeLayout containerLayout;
    public final RelativeLayout listLayout;
    public final View dividerView;
    public final RelativeLayout iconClearLayout;
    public final LinearLayout inputLayout;
    // variables
    public CalculatorViewModel2 mItemListener;
    public HealthViewModel mTitleModel;
    public HealthFragment mGradeItemModel;
    public SettingsViewModel mCalculatorModel;
    // methods
    public abstract void setItemListener(CalculatorViewModel2 ItemListener);
    public abstract void setTitleModel(HealthViewModel TitleModel);
    public abstract void setGradeItemModel(HealthFragment GradeItemModel);
    public abstract void setCalculatorModel(SettingsViewModel CalculatorModel);
    // constructor
    public ItemBindingBase2(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout containerLayout, android.widget.RelativeLayout listLayout, android.view.View dividerView, android.widget.RelativeLayout iconClearLayout, android.widget.LinearLayout inputLayout
        ) {
        // localFieldCount is how many observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        // The view fields are final, so each is assigned exactly once here.
        this.containerLayout = containerLayout;
        this.listLayout = listLayout;
        this.dividerView = dividerView;
        this.iconClearLayout = iconClearLayout;
        this.inputLayout = inputLayout;
    }
}
