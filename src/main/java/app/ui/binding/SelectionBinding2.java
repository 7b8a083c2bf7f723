/*
 * Binds a confirmation dialog layout to a ConfirmDialog: its title and message fill two text
 * views, its showCancel flag shows or removes the cancel button, and taps on cancel and confirm
 * call the dialog's negative and positive handlers. No LiveData or observable fields are
 * registered, so views refresh only when setItemModel or invalidateAll sets a dirty bit. A value
 * changed inside the same dialog object afterwards stays unseen until one of them runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialog;
import app.listener.ClickHandler;

public class SelectionBinding2 extends SingleFieldBindingBase implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every bound view is found by its binding tag, none by id.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener2;
    public final TextView titleText;
    public final RelativeLayout cancelButton;
    public final RelativeLayout confirmButton;
    public final TextView messageText;

    /**
     * Bit 0x1 marks a new item model and 0x2 a full invalidation. The field starts with all bits
     * set; the constructor's closing invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    /**
     * 0x2 alone is enough: it lies in the 0x3 mask for text and visibility and is the only bit
     * that attaches the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter that runs during the pass leaves its
     * bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmDialog itemModel = mItemModel;
        boolean itemModelShowCancel = false;
        int viewGoneViewVISIBLE = 0;
        java.lang.String itemModelMessage = null;
        java.lang.String itemModelTitle = null;

        // Example: showCancel false gives GONE, so the cancel button takes no space and only
        // confirm remains. A null item model leaves title and message null and the cancel button
        // GONE as well.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.message
                    itemModelMessage = itemModel.getMessage();
                    // read itemModel.showCancel
                    itemModelShowCancel = itemModel.isShowCancel();
                    // read itemModel.title
                    itemModelTitle = itemModel.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelShowCancel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemModelShowCancel ? View.VISIBLE : View.GONE
                viewGoneViewVISIBLE = ((itemModelShowCancel) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, itemModelMessage);
            this.cancelButton.setVisibility(viewGoneViewVISIBLE);
        }
        // The listeners are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(this.onClickListener1);
            this.confirmButton.setOnClickListener(this.onClickListener2);
        }
    }

    /**
     * No fields are registered (count 0 in the constructor), so no change callback is expected,
     * and returning false requests no rebind.
     */
    @Override
    public boolean onFieldChange(int j, java.lang.Object k, int l) {
        return false;
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        return false;
    }

    /**
     * Sets 0x1, which lies in the 0x3 mask, so the next pass rewrites title, message and cancel
     * visibility; notifyPropertyChanged(3) informs callbacks added to this binding.
     */
    @Override
    public void setItemModel(ConfirmDialog itemModel) {
        this.mItemModel = itemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Id 1 is the cancel button and id 2 the confirm button, as attached in executeBindings. The
     * dialog is read at tap time, so a tap before setItemModel does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // buildModel != null
        boolean buildModelJavaLangObjectNull = false;
        // buildModel
        ConfirmDialog buildModel = mItemModel;



        switch(callbackArg_0) {
            case 1: {
                // buildModel != null
                buildModelJavaLangObjectNull = (buildModel) != (null);
                if (buildModelJavaLangObjectNull) {




                    buildModel.onNegativeClicked();
                }
                break;
            }
            case 2: {
                // buildModel != null
                buildModelJavaLangObjectNull = (buildModel) != (null);
                if (buildModelJavaLangObjectNull) {




                    buildModel.onPositiveClicked();
                }
                break;
            }
        }
    }

    /**
     * mapBindings collects the five tagged views, from root at index 0 to confirm at index 4, into
     * the array the other constructor reads.
     */
    public SelectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public SelectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.cancelButton = (android.widget.RelativeLayout) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.RelativeLayout) bindings[4];
        this.confirmButton.setTag(null);
        setRootTag(root);
        this.onClickListener1 = new app.listener.ClickHandler(this, 1);
        this.onClickListener2 = new app.listener.ClickHandler(this, 2);
        invalidateAll();
    }
}
