/*
 * Abstract base for a binding that holds five views handed in by a subclass constructor, plus four
 * model references with abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.HealthFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.HealthViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class ItemBindingBase2 extends ViewDataBinding {
    // views
    public final RelativeLayout clearButton;
    /**
     * Final and fixed at construction, in the order of the constructor's arguments.
     */
    public final RelativeLayout header;
    public final View clearIcon;
    public final RelativeLayout menuButton;
    public final LinearLayout resultPanel;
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
        , android.widget.RelativeLayout clearButton, android.widget.RelativeLayout header, android.view.View clearIcon, android.widget.RelativeLayout menuButton, android.widget.LinearLayout resultPanel
        ) {
        // localFieldCount goes straight to ViewDataBinding and fixes how many observable slots a
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.header = header;
        this.clearIcon = clearIcon;
        this.menuButton = menuButton;
        this.resultPanel = resultPanel;
    }
}
