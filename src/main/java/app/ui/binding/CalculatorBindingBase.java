/*
 * Abstract binding base that holds five views of a calculator screen and four model references: a
 * SalaryFragment result model, a CalculatorViewModel2, a SettingsViewModel and a SalaryViewModel.
 * The setters are left abstract, and the getters only return the m-prefixed fields. Nothing here
 * assigns those fields, so they read null until a subclass sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.SalaryFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SalaryViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class CalculatorBindingBase extends ViewDataBinding {
  public final RelativeLayout mainLayout;

  public final RelativeLayout secondaryLayout;

  public final View divider;

  public final RelativeLayout actionLayout;

  public final LinearLayout bottomLayout;

  public SalaryFragment mResultModel;

  public CalculatorViewModel2 mCommonModel;

  public SettingsViewModel mAllowanceModel;

  public SalaryViewModel mTextModel;

  /**
   * The detailLayout and detailButton parameters are stored as actionLayout and bottomLayout; the
   * other views keep their names.
   */
  public CalculatorBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout mainLayout,
      RelativeLayout secondaryLayout, View divider,
      RelativeLayout detailLayout, LinearLayout detailButton) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.secondaryLayout = secondaryLayout;
    this.divider = divider;
    this.actionLayout = detailLayout;
    this.bottomLayout = detailButton;
  }

  public abstract void setResultModel(SalaryFragment ResultModel);

  public abstract void setCommonModel(CalculatorViewModel2 CommonModel);

  public abstract void setAllowanceModel(SettingsViewModel AllowanceModel);

  public abstract void setTextModel(SalaryViewModel TextModel);

  public SalaryFragment getResultModel() {
    return mResultModel;
  }

  public CalculatorViewModel2 getCommonModel() {
    return mCommonModel;
  }

  public SettingsViewModel getAllowanceModel() {
    return mAllowanceModel;
  }

  public SalaryViewModel getTextModel() {
    return mTextModel;
  }
}
