/*
 * Declares the five layout views and four bindable model fields of a converter screen binding;
 * concrete subclasses must implement the four setters that accept those models.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calc.screen.SavingsFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SavingsViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class ConverterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The field types differ from the names: mCurrencyModel holds a SettingsViewModel and mViewModel
   * a SavingsFragment.
   */
  @Bindable
  public SettingsViewModel mCurrencyModel;

  @Bindable
  public CalculatorViewModel2 mPresenter;

  @Bindable
  public SavingsViewModel mListPresenter;

  @Bindable
  public SavingsFragment mViewModel;

  public ConverterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, RelativeLayout contentLayout, View divider,
      RelativeLayout footerLayout, LinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
  }

  /**
   * Every setter accepts null, so an implementation must cope with a cleared model.
   */
  public abstract void setCurrencyModel(@Nullable SettingsViewModel currencyModel);

  public abstract void setPresenter(@Nullable CalculatorViewModel2 presenter);

  public abstract void setListPresenter(@Nullable SavingsViewModel listPresenter);

  public abstract void setViewModel(@Nullable SavingsFragment viewModel);
}
