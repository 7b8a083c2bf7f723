/*
 * Declares an abstract data binding for an EditText, a container view and a RecyclerView, with a
 * dialog fragment and a selection view model as its two variables. The constructor passes the
 * binding setup to ViewDataBinding and keeps the three views. Setting the variables is left to the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SelectionDialogFragment;
import app.viewmodel.SelectionViewModel;

import com.zensatia.calculator.view.MaxHeightLinearLayout;

public abstract class HistoryListBinding extends androidx.databinding.ViewDataBinding {

    public final EditText searchInput;

    public final MaxHeightLinearLayout suggestionContainer;

    public final RecyclerView suggestionList;

    /**
     * Only the abstract setters below declare how these are set. The fields themselves are public
     * and mutable.
     */
    public SelectionDialogFragment mAdapterListener;
    public SelectionViewModel mAdapterCallbacks;

    public HistoryListBinding(Object bindingComponent, View root, int localFieldCount
        , EditText searchInput
        , MaxHeightLinearLayout suggestionContainer
        , RecyclerView suggestionList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.suggestionContainer = suggestionContainer;
        this.suggestionList = suggestionList;
    }
    public abstract void setAdapterListener(SelectionDialogFragment adapterListener);

    public abstract void setAdapterCallbacks(SelectionViewModel adapterCallbacks);
}
