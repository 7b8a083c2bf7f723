/*
 * Wires two buttons of a dialog layout to the dialog fragment held in mViewModel. The constructor
 * finds the views with mapBindings, creates two ClickHandler instances with ids 1 and 2, and marks
 * the full-rebind bit, so the first executeBindings pass attaches them. A click calls onItemClick
 * with the handler's id, which forwards to the fragment, or does nothing while no fragment is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.dialog.ExitDialogFragment;
import app.listener.ClickHandler;

import com.zensatia.calculator.R;

public class AdsLayoutBinding
        extends FrameBinding
        implements ClickHandler.ClickListener
{
    public final View.OnClickListener includedLayouts;

    public final View.OnClickListener includedLayouts2;

    public AdsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View paramView) {
        // Slot count 4 matches objs indices 0 to 3; slot 3 is the view that viewsWithIds maps
        // there by id, the others are found by tag.
        this(bindingComponent, paramView, ViewDataBinding.mapBindings(bindingComponent, paramView, 4, includes, viewsWithIds));
    }

    public AdsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View view,
                            Object[] objs) {
        // 0 observable local fields are registered, which is why onFieldChange has no case to
        // handle.
        super(bindingComponent, view, 0, (FrameLayout) objs[3]);
        this.linearLayout = (LinearLayout) objs[0];
        this.linearLayout.setTag(null);
        this.firstButton = (RelativeLayout) objs[1];
        this.firstButton.setTag(null);
        this.secondButton = (RelativeLayout) objs[2];
        this.secondButton.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are the cases onItemClick switches on; executeBindings puts id 1 on
        // firstButton and id 2 on secondButton.
        this.includedLayouts = new ClickHandler(this, 1);
        this.includedLayouts2 = new ClickHandler(this, 2);
        // Leaves only bit 0x2 set, so the first pass of executeBindings() attaches the click
        // listeners.
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ads_layout, 3);
    }

    public final LinearLayout linearLayout;
    public final RelativeLayout firstButton;
    public final RelativeLayout secondButton;
    /**
     * Starts at -1 so that every bit counts as pending until executeBindings() first clears it.
     */
    public long dirtyFlags = -1;

    /**
     * Any set bit counts as pending, including 0x1 from setViewModel, which no pass reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Marks 0x1, which executeBindings never tests, so the new model is read only when a click
     * arrives; the rebind still runs and just clears the bit.
     */
    @Override
    public void setViewModel(ExitDialogFragment viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Nothing is observed here, so every change is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed in one locked step, so a bit set by another thread during
        // the pass stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {

            this.firstButton.setOnClickListener(this.includedLayouts);
            this.secondButton.setOnClickListener(this.includedLayouts2);
        }
    }

    /**
     * Index 1 (firstButton) calls dismissDialog and index 2 (secondButton) calls
     * confirmAndDismiss; any other index, or a null mViewModel, does nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        boolean viewModelJavaLangObjectNull = false;

        switch(index) {
            case 1:

                viewModelJavaLangObjectNull = (this.mViewModel != null);
                if (viewModelJavaLangObjectNull) {

                    {
                        this.mViewModel.dismissDialog();
                    }
                }
                break;
            case 2:

                viewModelJavaLangObjectNull = (this.mViewModel != null);
                if (viewModelJavaLangObjectNull) {

                    {
                        this.mViewModel.confirmAndDismiss();
                    }
                }
                break;
        }
    }
}
