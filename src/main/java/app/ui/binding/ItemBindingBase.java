/*
 * Abstract binding base for an item layout with a root view, a title and a content container, plus
 * a RadixDialogFragment model and a CalculatorViewModel model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.RadixDialogFragment;
import app.viewmodel.CalculatorViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {
  public final RelativeLayout rootView;

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public RadixDialogFragment mItemModel;

  public CalculatorViewModel mSelectedSettings;

  /**
   * The arguments are stored unchanged, with the lowercase parameter names mapped to the
   * camel-case fields.
   */
  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootview, TextView titleview,
      LinearLayout contentlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootview;
    this.titleView = titleview;
    this.contentLayout = contentlayout;
  }

  public abstract void setItemModel(RadixDialogFragment ItemModel);

  public abstract void setSettingsModel(CalculatorViewModel SettingsModel);

  public RadixDialogFragment getItemModel() {
    return mItemModel;
  }

  /**
   * Returns mSelectedSettings; the getter and the field have different names but hold the same
   * model.
   */
  public CalculatorViewModel getSettingsModel() {
    return mSelectedSettings;
  }
}
