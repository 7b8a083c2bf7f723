/*
 * Holds the view references and four model fields for a result screen binding, and leaves the
 * setting of those models to subclasses through four abstract setters. The constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores eleven views that
 * a subclass supplies. Each getter returns its field as it stands, so it shows whatever was last
 * stored there, and null until something is stored. Field names do not follow their types:
 * mListModel holds a UnitConverterFragment, mTipModel a CalculatorViewModel2, mItemModel a
 * UnitViewModel and mResultModel a SettingsViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zensatia.calculator.view.InputText;

import app.calc.screen.UnitConverterFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.UnitViewModel;

public abstract class ResultBindingBase2 extends ViewDataBinding {
    /**
     * These four fields are public and not final, so code outside the setters can replace the
     * models directly.
     */
    public UnitConverterFragment mListModel;
    public CalculatorViewModel2 mTipModel;
    public UnitViewModel mItemModel;
    public SettingsViewModel mResultModel;

    @NonNull
    public final RelativeLayout rootPanel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final InputText inputField;
    @NonNull
    public final RelativeLayout headerPanel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout actionPanel;
    @NonNull
    public final RelativeLayout resetPanel;
    @NonNull
    public final RelativeLayout iconPanel;
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView amountLabel;


    public ResultBindingBase2(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootPanel, TextView titleLabel,
            InputText inputField, RelativeLayout headerPanel,
            View dividerView, RelativeLayout actionPanel,
            RelativeLayout resetPanel, RelativeLayout iconPanel, TextView totalLabel,
            LinearLayout contentPanel, TextView tipLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rootPanel = rootPanel;
        this.titleLabel = titleLabel;
        this.inputField = inputField;
        this.headerPanel = headerPanel;
        this.dividerView = dividerView;
        this.actionPanel = actionPanel;
        this.resetPanel = resetPanel;
        this.iconPanel = iconPanel;
        this.totalLabel = totalLabel;
        // Parameter and field names differ here: contentPanel is stored as itemContainer, and on
        // the next line tipLabel is stored as amountLabel.
        this.itemContainer = contentPanel;
        this.amountLabel = tipLabel;
    }

    public abstract void setListModel(@Nullable UnitConverterFragment model);

    public abstract void setTipModel(@Nullable CalculatorViewModel2 model);

    public abstract void setResultModel(@Nullable SettingsViewModel model);

    public abstract void setItemModel(@Nullable UnitViewModel model);

    public UnitConverterFragment getListModel() {
        return mListModel;
    }

    public CalculatorViewModel2 getTipModel() {
        return mTipModel;
    }

    public UnitViewModel getItemModel() {
        return mItemModel;
    }

    public SettingsViewModel getResultModel() {
        return mResultModel;
    }
}
