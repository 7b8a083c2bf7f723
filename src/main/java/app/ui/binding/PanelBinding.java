/*
 * Base binding for a panel layout holding five views and four variables, one of them an
 * AnnualAllowanceFragment. The constructor passes the root and the observed-field count to
 * ViewDataBinding and stores the views as given. Subclasses implement the four setters and the
 * binding itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.calc.screen.AnnualAllowanceFragment;
import app.viewmodel.AnnualLeaveViewModel;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final View separatorView;
    public final RelativeLayout footerLayout;
    public final LinearLayout bottomPanel;
    /**
     * The constructor leaves these variable fields null; only subclass code fills them.
     */
    public CalculatorViewModel2 inputViewModel;
    public SettingsViewModel settingsViewModel;
    public AnnualLeaveViewModel answerViewModel;
    public AnnualAllowanceFragment resultViewModel;

    /**
     * View arguments are stored in the order given without checks, so callers must match this
     * parameter order.
     */
    public PanelBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, RelativeLayout contentLayout, View separatorView, RelativeLayout footerLayout, LinearLayout bottomPanel) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.footerLayout = footerLayout;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Each setter accepts null, as marked; storing and rebinding are up to the subclass.
     */
    public abstract void setResultViewModel(@Nullable AnnualAllowanceFragment resultViewModel);

    public abstract void setInputViewModel(@Nullable CalculatorViewModel2 inputViewModel);

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    public abstract void setAnswerViewModel(@Nullable AnnualLeaveViewModel answerViewModel);
}
