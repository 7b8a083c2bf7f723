/*
 * Abstract base binding for a list screen that keeps five views passed by the subclass constructor
 * and two model fields, set through abstract setters and read back through plain getters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.HistoryFragment;
import app.viewmodel.GeneralCalculatorViewModel;

public abstract class ListBinding
        extends ViewDataBinding {
    /**
     * id goes to ViewDataBinding as the observable field count; the views are stored in argument
     * order.
     */
    public ListBinding(Object component,
                       View view,
                       int id,
                       RelativeLayout layout,
                       RelativeLayout layout2,
                       RecyclerView recyclerView,
                       View view2,
                       RelativeLayout layout3) {
        super(component, view, id);
        this.emptyLayout = layout;
        this.recyclerView = layout2;
        this.listRecycler = recyclerView;
        this.divider = view2;
        this.bottomLayout = layout3;
    }

    public abstract void setItemListener(HistoryFragment itemListener);
    public abstract void setListModel(GeneralCalculatorViewModel listModel);
    /**
     * The getters return whatever the public fields hold, which is null until a setter or a direct
     * assignment fills them.
     */
    public HistoryFragment getItemListener() {
        return mItemListener;
    }
    public GeneralCalculatorViewModel getListModel() {
        return mListModel;
    }
    public final RelativeLayout emptyLayout;
    public final RelativeLayout recyclerView;
    public final RecyclerView listRecycler;
    public HistoryFragment mItemListener;
    public GeneralCalculatorViewModel mListModel;
    public final View divider;
    public final RelativeLayout bottomLayout;
}
