/*
 * Abstract base for the ovulation input binding: it keeps five views handed over by the subclass
 * constructor and four model fields that the subclass's setters fill and its executeBindings and
 * click handling read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.OvulationFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.OvulationViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class ContentBinding
        extends ViewDataBinding {
    /**
     * id is passed straight to ViewDataBinding as its count of observable local fields;
     * CalculatorInputBinding passes 5.
     */
    public ContentBinding(Object component,
                          View view,
                          int id,
                          RelativeLayout layout,
                          RelativeLayout layout2,
                          View view2,
                          RelativeLayout layout3,
                          LinearLayout linearLayout) {
        super(component, view, id);
        this.headerLayout = layout;
        this.bodyLayout = layout2;
        this.divider = view2;
        this.footerLayout = layout3;
        this.buttonRow = linearLayout;
    }

    public abstract void setListener(OvulationFragment listener);
    public abstract void setPageModel(CalculatorViewModel2 pageModel);
    public abstract void setResultModel(SettingsViewModel resultModel);
    public abstract void setDetailModel(OvulationViewModel detailModel);
    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final View divider;
    public final RelativeLayout footerLayout;
    /**
     * Public and mutable, so these models are only as current as the last setter call; the
     * concrete binding reads them when binding or on click.
     */
    public OvulationFragment mListener;
    public SettingsViewModel mResultModel;
    public OvulationViewModel mDetailModel;
    public CalculatorViewModel2 mPageModel;
    public final LinearLayout buttonRow;
}
