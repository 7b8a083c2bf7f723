/*
 * Binding for a layout holding one FrameLayout, container, with a single variable of type
 * ExitDialogFragment. setViewModel is left to a subclass, and getViewModel returns mViewModel,
 * which stays null until something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout container;

    public app.dialog.ExitDialogFragment mViewModel;

    public FrameBinding(Object _bindingComponent,
                        View _root,
                        int _localFieldCount,
                        FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameContainer;
    }

    public abstract void setViewModel(app.dialog.ExitDialogFragment viewModel);

    public app.dialog.ExitDialogFragment getViewModel() {
        return mViewModel;
    }

}
