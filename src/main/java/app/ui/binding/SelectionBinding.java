/*
 * Binds a selection dialog's search panel. The constructor locates seven views, builds a
 * text-change handler and a click handler, and marks everything dirty. executeBindings then shows
 * the SelectionDialogFragment's title, mirrors the query text into the search field, toggles the
 * clear button and the empty-query view on whether the query is blank, and shows
 * suggestionContainer only in multi-select mode. Edits flow back two ways: onTextEdited passes
 * each Editable to the view model's onQueryChanged, and queryVMQueryText writes the field's text
 * into the queryText LiveData, whose change sets bit 0x1 and brings the next pass. Clicks on the
 * clear button call clearQuery.
 */
package app.ui.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SelectionDialogFragment;
import app.listener.ClickHandler;
import app.listener.TextChangeHandler;
import app.viewmodel.SelectionViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.view.MaxHeightLinearLayout;

public class SelectionBinding extends HistoryListBinding implements TextChangeHandler.TextChangeListener, ClickHandler.ClickListener {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // selection_list is found by resource id and placed in slot 6, the last of seven; slots 0
        // to 5 hold the other mapped views.
        VIEW_IDS.put(R.id.selection_list, 6);
    }
    
    public final TextViewBindingAdapter.AfterTextChanged inputCallback;
    
    public final ConstraintLayout suggestionContainer;
    
    public final View.OnClickListener clickCallback;
    
    public final View clearButton;
    
    public final View queryEmptyView;
    
    public final TextView hintText;
    
    /**
     * Writes the search field's current text back into adapterCallbacks.queryText. It is passed to
     * setTextWatcher, so it runs as the text changes. The resulting setValue sets bit 0x1 through
     * onSelectionChanged, and the next pass sets the same text on searchInput.
     * TextViewBindingAdapter.setText skips an unchanged text, so the round trip ends there.
     */
    public InverseBindingListener queryVMQueryText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of adapterCallbacks.queryText
            //         is adapterCallbacks.setQueryText((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // adapterCallbacks != null
            boolean adapterCallbacksJavaLangObjectNull = false;
            // searchInput.getText()
            java.lang.String searchInputGetText = TextViewBindingAdapter.getTextString(searchInput);
            // adapterCallbacks.queryText != null
            boolean adapterCallbacksQueryTextJavaLangObjectNull = false;
            // adapterCallbacks.queryText
            MutableLiveData<java.lang.String> adapterCallbacksQueryText = null;
            // adapterCallbacks
            app.viewmodel.SelectionViewModel adapterCallbacks = mAdapterCallbacks;



            // adapterCallbacks != null
            adapterCallbacksJavaLangObjectNull = (adapterCallbacks) != (null);
            // With no view model or no queryText LiveData, the typed text is kept only in the
            // view.
            if (adapterCallbacksJavaLangObjectNull) {




                // adapterCallbacks.queryText
                adapterCallbacksQueryText = adapterCallbacks.getQueryText();
                // adapterCallbacks.queryText != null
                adapterCallbacksQueryTextJavaLangObjectNull = (adapterCallbacksQueryText) != (null);
                if (adapterCallbacksQueryTextJavaLangObjectNull) {



                    adapterCallbacksQueryText.setValue(((java.lang.String) (searchInputGetText)));
                }
            }
        }
    };
    
    /**
     * All bits stay set until the constructor's invalidateAll assigns 0x8. 0x1 marks a queryText
     * change, 0x2 adapterListener, 0x4 adapterCallbacks and 0x8 a full rebind. Bits 0x10 to 0x800
     * are set only on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;
    
    public SelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public SelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, queryText, registered under id 0. Slots 3, 0 and 6 go to
        // the parent's views.
        super(bindingComponent, root, 1
            , (EditText) bindings[3], (MaxHeightLinearLayout) bindings[0]
            , (RecyclerView) bindings[6]
            );
        this.searchInput.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        this.suggestionContainer = (ConstraintLayout) bindings[2];
        this.suggestionContainer.setTag(null);
        this.clearButton = (View) bindings[4];
        this.clearButton.setTag(null);
        this.queryEmptyView = (View) bindings[5];
        this.queryEmptyView.setTag(null);
        // This class's own suggestionContainer, taken from slot 2, hides the inherited field of
        // the same name, so super is needed to reach the parent's view.
        super.suggestionContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.inputCallback = new TextChangeHandler(this, 1);
        this.clickCallback = new ClickHandler(this, 2);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xa, 0xd, 0xc and 0x8 itself), so
                // this refreshes every view and reattaches the text watcher and click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 3 sets the dialog fragment and 6 the view model; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setAdapterListener((SelectionDialogFragment) variable);
            }
            else if (6 == variableId) {
                setAdapterCallbacks((SelectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapterListener(SelectionDialogFragment AdapterListener) {
        this.mAdapterListener = AdapterListener;
        synchronized(this) {
            // 0x2 is in mask 0xa only, so a new listener refreshes just the hint title and its
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapterCallbacks(SelectionViewModel AdapterCallbacks) {
        this.mAdapterCallbacks = AdapterCallbacks;
        synchronized(this) {
            // 0x4 is in masks 0xd and 0xc. A new view model therefore re-registers the queryText
            // observer, re-reads the query and recomputes multi-select visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectionChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectionChanged(MutableLiveData<String> AdapterCallbacksQueryText, int fieldId) {
        // Only fieldId 0 marks 0x1. Mask 0xd then refreshes the search text, clear button and
        // empty view, while 0xc stays clear, so suggestionContainer is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // adapterCallbacks != null
        boolean adapterCallbacksJavaLangObjectNull = false;
        // adapterCallbacks
        app.viewmodel.SelectionViewModel adapterCallbacks = mAdapterCallbacks;



            // adapterCallbacks != null
            adapterCallbacksJavaLangObjectNull = (adapterCallbacks) != (null);
            // A click while no view model is bound does nothing.
            if (adapterCallbacksJavaLangObjectNull) {


                adapterCallbacks.clearQuery();
            }
    }

    @Override
    public final void onTextEdited(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // adapterCallbacks != null
        boolean adapterCallbacksJavaLangObjectNull = false;
        // adapterCallbacks
        app.viewmodel.SelectionViewModel adapterCallbacks = mAdapterCallbacks;



            // adapterCallbacks != null
            adapterCallbacksJavaLangObjectNull = (adapterCallbacks) != (null);
            if (adapterCallbacksJavaLangObjectNull) {


                // The raw Editable is passed on; nothing is forwarded while no view model is
                // bound.
                adapterCallbacks.onQueryChanged((android.text.Editable) callbackArg_0);
            }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets changes made during this pass request another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field adapterListener
        app.dialog.SelectionDialogFragment adapterListener = mAdapterListener;
        // field adapterCallbacks
        app.viewmodel.SelectionViewModel adapterCallbacks = mAdapterCallbacks;
        // adapterCallbacks.multiSelect ? View.VISIBLE : View.GONE
        int adapterCallbacksMultiSelectViewVISIBLEViewGONE = View.GONE;
        // adapterCallbacks.queryText.value.length() > 0 ? View.VISIBLE : View.GONE
        int adapterCallbacksQueryTextValueLength0ViewVISIBLEViewGONE = 0;
        // field adapterListener.title
        java.lang.String adapterListenerTitle;
        // adapterListener.title is empty ? View.GONE : View.VISIBLE
        int adapterListenerTitleEmptyViewGONEViewVISIBLE;

        // 0xa means a full rebind or a new adapterListener. Example: a null listener or an empty
        // title gives length 0, so hintText is GONE; a title of length 5 gives VISIBLE.
        long titleDirtyFlags = dirtyFlags & 0xaL;
        if (titleDirtyFlags != 0) {
            // read adapterListener.title
            adapterListenerTitle = (adapterListener != null) ? adapterListener.getTitle() : null;
            // read adapterListener.title.length() == 0
            boolean adapterListenerTitleEmpty = ((adapterListenerTitle != null) ? adapterListenerTitle.length() : 0) == 0;
            if (titleDirtyFlags != 0) {
                dirtyFlags |= adapterListenerTitleEmpty ? 0x800L : 0x400L;
            }
            adapterListenerTitleEmptyViewGONEViewVISIBLE = adapterListenerTitleEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults are never shown, because the hint update at mask 0xa is skipped
            // whenever this branch runs.
            adapterListenerTitle = null;
            adapterListenerTitleEmptyViewGONEViewVISIBLE = 0;
        }

        // 0xd means a full rebind, a new view model or a queryText change. Example: a
        // two-character query has length 2 > 0, so clearButton is VISIBLE and queryEmptyView GONE.
        // An empty or null query, or no view model, gives the reverse.
        long queryDirtyFlags = dirtyFlags & 0xdL;
        // field adapterCallbacks.queryText.value
        java.lang.String adapterCallbacksQueryTextValue;
        // adapterCallbacks.queryText.value.length() > 0 ? View.GONE : View.VISIBLE
        int adapterCallbacksQueryTextValueLength0ViewGONEViewVISIBLE;
        if (queryDirtyFlags != 0) {
            // read adapterCallbacks.queryText
            LiveData<java.lang.String> adapterCallbacksQueryText = (adapterCallbacks != null) ? adapterCallbacks.getQueryText() : null;
            // Registered under id 0 so later setValue calls on this LiveData reach onFieldChange
            // case 0. Passing null when no view model is bound drops the old observation.
            updateLiveDataRegistration(0, adapterCallbacksQueryText);
            // read adapterCallbacks.queryText.value
            adapterCallbacksQueryTextValue = (adapterCallbacksQueryText != null) ? adapterCallbacksQueryText.getValue() : null;
            // read adapterCallbacks.queryText.value.length() > 0
            boolean adapterCallbacksQueryTextValueLength0 = ((adapterCallbacksQueryTextValue != null) ? adapterCallbacksQueryTextValue.length() : 0) > 0;
            if (queryDirtyFlags != 0) {
                if (adapterCallbacksQueryTextValueLength0) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            adapterCallbacksQueryTextValueLength0ViewGONEViewVISIBLE = adapterCallbacksQueryTextValueLength0 ? View.GONE : View.VISIBLE;
            adapterCallbacksQueryTextValueLength0ViewVISIBLEViewGONE = adapterCallbacksQueryTextValueLength0 ? View.VISIBLE : View.GONE;

            // 0xc excludes the queryText bit, so multiSelect is re-read only on a full rebind or a
            // new view model. With a null view model it counts as false, and the container keeps
            // GONE.
            long multiSelectDirtyFlags = dirtyFlags & 0xcL;
            if (multiSelectDirtyFlags != 0) {
                // read adapterCallbacks.multiSelect
                boolean adapterCallbacksMultiSelect = (adapterCallbacks != null) ? adapterCallbacks.getMultiSelect() : false;
                if (multiSelectDirtyFlags != 0) {
                    dirtyFlags |= adapterCallbacksMultiSelect ? 0x80L : 0x40L;
                }
                if (adapterCallbacksMultiSelect) {
                    adapterCallbacksMultiSelectViewVISIBLEViewGONE = View.VISIBLE;
                }
            }
            else {
                // This VISIBLE and the one in the outer else are never applied, because both
                // branches run only when 0xc is clear, and the update at mask 0xc is then skipped.
                adapterCallbacksMultiSelectViewVISIBLEViewGONE = View.VISIBLE;
            }
        }
        else {
            adapterCallbacksQueryTextValue = null;
            adapterCallbacksQueryTextValueLength0ViewGONEViewVISIBLE = 0;
            adapterCallbacksMultiSelectViewVISIBLEViewGONE = View.VISIBLE;
        }

        // The query text and both visibilities are applied together under the same mask that
        // computed them.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, adapterCallbacksQueryTextValue);
            this.clearButton.setVisibility(adapterCallbacksQueryTextValueLength0ViewVISIBLEViewGONE);
            this.queryEmptyView.setVisibility(adapterCallbacksQueryTextValueLength0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind. The after-text callback feeds onTextEdited and the
            // inverse listener feeds queryText; both read mAdapterCallbacks when they run, so
            // swapping the view model needs no rewiring.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)(this.inputCallback), (androidx.databinding.InverseBindingListener)queryVMQueryText);
            this.clearButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, adapterListenerTitle);
            this.hintText.setVisibility(adapterListenerTitleEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.suggestionContainer.setVisibility(adapterCallbacksMultiSelectViewVISIBLEViewGONE);
        }
    }
}
