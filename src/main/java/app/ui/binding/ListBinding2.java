/*
 * Declares the header, list, footer, divider and empty-state views of a list screen binding, plus
 * four bindable models that include a DateViewModel and a DateCalculatorFragment. Concrete
 * subclasses must implement the setters that take those models.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.DateCalculatorFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.DateViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class ListBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listView;

  @Bindable
  public SettingsViewModel currencyModel;

  @Bindable
  public DateViewModel recyclerPresenter;

  @Bindable
  public CalculatorViewModel2 presenter;

  @Bindable
  public DateCalculatorFragment listViewModel;

  public ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, RecyclerView listView, RelativeLayout footerLayout,
      View divider, RelativeLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
  }

  /**
   * The field types differ from the names: currencyModel holds a SettingsViewModel and
   * listViewModel a DateCalculatorFragment.
   */
  public abstract void setCurrencyModel(@Nullable SettingsViewModel currencyModel);

  /**
   * Like setCurrencyModel, each of these setters accepts null, so any model may stay unset while
   * the views exist.
   */
  public abstract void setRecyclerPresenter(@Nullable DateViewModel recyclerPresenter);

  public abstract void setPresenter(@Nullable CalculatorViewModel2 presenter);

  public abstract void setListViewModel(@Nullable DateCalculatorFragment listViewModel);
}
