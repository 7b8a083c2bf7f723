/*
 * Abstract data binding for a layout with three number pickers, an input text field and top and
 * bottom divider views, plus two variable fields that a subclass fills through its setters. The
 * constructor passes the binding component, root view and observed-field count up to
 * ViewDataBinding, then keeps the view references, which are final and so fixed for the binding's
 * life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import app.dialog.DatePickerDialogFragment;
import app.viewmodel.TextViewModel;

public abstract class BaseNumberPickerBinding extends ViewDataBinding {
  public DatePickerDialogFragment presenter;

  public TextViewModel viewModel;

  public final View bottomDivider;

  public final NumberPicker firstPicker;

  public final NumberPicker secondPicker;

  public final NumberPicker thirdPicker;

  public final EditText inputText;

  public final View topDivider;

  public BaseNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, NumberPicker firstPicker, NumberPicker secondPicker, NumberPicker thirdPicker,
      View bottomDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  // The dialog is set through setViewModel and its text model through setPresenter.
  public abstract void setPresenter(TextViewModel presenter);

  public abstract void setViewModel(DatePickerDialogFragment viewModel);
}
