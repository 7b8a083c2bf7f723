/*
 * Abstract base binding that holds three views passed by a subclass constructor plus two model
 * fields, with abstract setters for those two models.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.CalculatorDialog;
import app.viewmodel.CalculatorViewModel;

public abstract class ItemHeaderBinding
        extends ViewDataBinding {
    /**
     * id is forwarded to ViewDataBinding as the count of observable local fields; the three views
     * are stored as given, with no null check.
     */
    public ItemHeaderBinding(Object component,
                             View view,
                             int id,
                             RelativeLayout layout,
                             TextView textView,
                             LinearLayout linearLayout) {
        super(component, view, id);
        this.iconLayout = layout;
        this.titleText = textView;
        this.actionRow = linearLayout;
    }

    public abstract void setItemModel(CalculatorDialog itemModel);
    public abstract void setSummaryModel(CalculatorViewModel summaryModel);
    public final RelativeLayout iconLayout;
    public final TextView titleText;
    public CalculatorDialog itemModel;
    public final LinearLayout actionRow;
    public CalculatorViewModel summaryModel;
}
