/*
 * Abstract base for a binding with one variable, a ConfirmDialog in mItemModel, set through the
 * abstract setItemModel; the constructor only forwards its arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialog;

public abstract class SingleFieldBindingBase extends ViewDataBinding {
    // variables
    public ConfirmDialog mItemModel;
    // methods
    public abstract void setItemModel(ConfirmDialog ItemModel);
    // constructor
    public SingleFieldBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
