/*
 * Binds a history list screen: it maps the inflated views into fields, observes the history
 * LiveData of a GeneralCalculatorViewModel and pushes its list into the RecyclerView, and routes
 * two click targets to a HistoryFragment. Setters and LiveData changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the parts whose bits are set. Clicks read mItemListener when they arrive, so
 * changing the listener needs no view rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.calculator.R;

import java.util.List;

import app.calc.screen.BaseDialogFragment;
import app.calc.screen.HistoryFragment;
import app.listener.ClickHandler;
import app.timezone.RecyclerBindings;
import app.viewmodel.GeneralCalculatorViewModel;

public class HistoryBinding extends ListBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; they fill slots 4 to 6 of the
     * bindings array built in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 history LiveData changed, 2 item listener set, 4 list model set, 8 full invalidate.
     * The all-ones start value is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout inputLayout;
    public final RelativeLayout clearHistoryButton;
    public final View.OnClickListener clearHistoryListener;
    public final View.OnClickListener historyItemListener;

    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.icon_clear, 5);
        sViewsWithIds.put(R.id.input, 6);
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 7 views, with slots 4 to 6 filled from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the history LiveData at local id 0. The parent receives the views
        // from slots 1, 4, 3, 5 and 6, in that order.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (RecyclerView) bindings[3], (View) bindings[5],
                (RelativeLayout) bindings[6]);
        // Tags are cleared on the views mapBindings located, and setRootTag then links the root
        // view back to this binding.
        this.emptyLayout.setTag(null);
        this.listRecycler.setTag(null);
        this.inputLayout = (RelativeLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.clearHistoryButton = (RelativeLayout) bindings[2];
        this.clearHistoryButton.setTag(null);
        this.setRootTag(root);
        // Handler id 2 reaches the clear-confirm branch of onItemClick, and id 1 reaches the close
        // branch.
        this.clearHistoryListener = new ClickHandler(this, 2);
        this.historyItemListener = new ClickHandler(this, 1);
        // Sets bit 8, so the first executeBindings both attaches the click listeners and reads the
        // history.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // Field id 0 is the history LiveData registered in executeBindings; any other id is
        // ignored and reports no change.
        switch (fieldId) {
            case 0:
                return this.onChangeHistory((androidx.lifecycle.MutableLiveData<List<String>>) object, localFieldId);
            default:
                return false;
        }
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItemListener(@Nullable HistoryFragment itemListener) {
        // Only bit 2 is set, and executeBindings never tests it, so no view is rebound;
        // onItemClick uses the new listener on the next click.
        this.mItemListener = itemListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setListModel(@Nullable GeneralCalculatorViewModel listModel) {
        // Bit 4 falls inside mask 13, so the next pass fetches this model's history and moves the
        // observer to it.
        this.mListModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, replaces any pending bits with 8 alone; 8 is also in mask
            // 13, so every part is rebound.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean onChangeHistory(androidx.lifecycle.MutableLiveData<List<String>> history, int localFieldFlags) {
        switch (localFieldFlags) {
            case 0:
                // Only local field 0 is observed, so only that id marks the history dirty.
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                // Both branches read the listener at click time and do nothing while it is null.
                HistoryFragment historyListener = this.mItemListener;
                boolean hasHistoryListener = historyListener != null;
                if (hasHistoryListener) {
                    historyListener.closeFragment();
                }
                break;
            case 2:
                // The same HistoryFragment held in mItemListener is used here through its
                // BaseDialogFragment type.
                BaseDialogFragment dialogListener = this.mItemListener;
                boolean hasDialogListener = dialogListener != null;
                if (hasDialogListener) {
                    dialogListener.showClearConfirm();
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits inside the lock means a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GeneralCalculatorViewModel listModel = this.mListModel;
        androidx.lifecycle.MutableLiveData<List<String>> history = null;
        // 13 = 1 | 4 | 8, meaning a history change, a new list model or a full invalidate.
        // Example: after setListModel alone, dirtyFlags is 4 and 4 & 13 = 4, so the history is
        // re-read but the listeners (bit 8) are not reattached.
        long historyFlags = dirtyFlags & 13L;
        if (historyFlags != 0L) {
            if (listModel != null) {
                history = listModel.getHistory();
            }
            // Registering null when there is no model drops the observer that was on an earlier
            // model's LiveData.
            this.updateLiveDataRegistration(0, history);
            if (history != null) {
                history.getValue();
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Listeners are attached only on a full invalidate, because both handler objects are
            // final and created once.
            this.emptyLayout.setOnClickListener(this.historyItemListener);
            this.clearHistoryButton.setOnClickListener(this.clearHistoryListener);
        }

        if (historyFlags != 0L) {
            // When there is no list model, a null history is passed on to the recycler binding as
            // is.
            RecyclerBindings.bindCodeItems(this.listRecycler, history);
        }
    }
}
