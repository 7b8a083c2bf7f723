/*
 * Abstract binding base with the same five views as the salary calculator base, but typed for an
 * AutomobileTaxFragment result model and an AutomobileTaxViewModel text model, alongside
 * CalculatorViewModel2 and SettingsViewModel. It declares no getters, so callers read the public
 * model fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.AutomobileTaxFragment;
import app.viewmodel.AutomobileTaxViewModel;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;

public abstract class ResultBindingBase extends ViewDataBinding {
  public final RelativeLayout mainLayout;

  public final RelativeLayout secondaryLayout;

  public final View divider;

  public final RelativeLayout actionLayout;

  public final LinearLayout bottomLayout;

  /**
   * Nothing here assigns the four model fields, so they stay null until a subclass does.
   */
  public AutomobileTaxFragment mResultModel;

  public CalculatorViewModel2 mCommonModel;

  public SettingsViewModel mAllowanceModel;

  public AutomobileTaxViewModel mTextModel;

  /**
   * detailLayout and detailButton are stored as actionLayout and bottomLayout, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainLayout, RelativeLayout secondaryLayout,
      View divider, RelativeLayout detailLayout,
      LinearLayout detailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.secondaryLayout = secondaryLayout;
    this.divider = divider;
    this.actionLayout = detailLayout;
    this.bottomLayout = detailButton;
  }

  public abstract void setResultModel(AutomobileTaxFragment ResultModel);

  public abstract void setCommonModel(CalculatorViewModel2 CommonModel);

  public abstract void setAllowanceModel(SettingsViewModel AllowanceModel);

  public abstract void setTextModel(AutomobileTaxViewModel TextModel);
}
