/*
 * Abstract data binding for a calculator screen with content, header and clear layouts, a divider
 * view and a footer, and four variable fields: a lunar date fragment, a settings model, a Korean
 * lunar model and a presenter. Subclasses implement the four setters. The getters only read the
 * m-prefixed fields, so each returns what a setter stored there, or null before any setter has
 * run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.LunarDateFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.KoreanLunarViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class BaseScreenBinding extends ViewDataBinding {
  public CalculatorViewModel2 mPresenter;

  public KoreanLunarViewModel mItemModel;

  public LunarDateFragment mViewModel;

  public SettingsViewModel mHeaderModel;

  public final RelativeLayout contentLayout;

  public final RelativeLayout headerLayout;

  public final View divider;

  public final RelativeLayout clearLayout;

  public final LinearLayout footer;

  public BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, RelativeLayout headerLayout, View divider, RelativeLayout clearLayout,
      LinearLayout footer) {
    // The views arrive already found by the subclass, so this constructor only passes the binding
    // data up and stores the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.clearLayout = clearLayout;
    this.footer = footer;
  }

  public abstract void setViewModel(LunarDateFragment viewModel);

  public abstract void setPresenter(CalculatorViewModel2 presenter);

  public abstract void setHeaderModel(SettingsViewModel headerModel);

  public abstract void setItemModel(KoreanLunarViewModel itemModel);

  public LunarDateFragment getViewModel() {
    return mViewModel;
  }

  public CalculatorViewModel2 getPresenter() {
    return mPresenter;
  }

  public SettingsViewModel getHeaderModel() {
    return mHeaderModel;
  }

  public KoreanLunarViewModel getItemModel() {
    return mItemModel;
  }
}
