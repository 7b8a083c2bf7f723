/*
 * Declares the root layout, title text and button row of a sheet binding, along with two bindable
 * models: a CalculatorDialog and a CalculatorViewModel. Concrete subclasses implement the setters
 * for both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.CalculatorDialog;
import app.viewmodel.CalculatorViewModel;

public abstract class SheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CalculatorDialog sheetModel;

  @Bindable
  public CalculatorViewModel detailPresenter;

  /**
   * Stores the three resolved views after the base constructor has set up the given count of
   * observable local fields.
   */
  public SheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, LinearLayout buttonRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.buttonRow = buttonRow;
  }

  /**
   * Both setters accept null, so either model may be cleared.
   */
  public abstract void setSheetModel(@Nullable CalculatorDialog sheetModel);

  public abstract void setDetailPresenter(@Nullable CalculatorViewModel detailPresenter);
}
