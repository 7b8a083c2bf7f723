/*
 * Abstract data-binding base for a layout with a header, content, divider and footer row plus a
 * list. The constructor passes the root to ViewDataBinding and keeps the five views in final
 * fields for the binding's life. Four bound variables sit in public fields. Their setters are
 * abstract, so the concrete binding decides how storing one marks it dirty and asks for a rebind.
 * The getters here return whatever was last stored, which is null until a setter runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.SeverancePayFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.SeverancePayViewModel;

public abstract class BaseCalcBinding extends ViewDataBinding {
	public final View dividerView;
	public final RelativeLayout contentRow;
	public final RelativeLayout footerRow;
	public final RelativeLayout headerRow;
	public final LinearLayout listView;
	public SeverancePayFragment mDateItemModel;
	public CalculatorViewModel2 mActionHandler;
	public SettingsViewModel mDateViewModel;
	public SeverancePayViewModel mPeriodViewModel;
	/**
	 * The views are taken in header, content, divider, footer, list order, which differs from the
	 * field order above, so a caller must pass them in this order.
	 */
	public BaseCalcBinding(Object bindingComponent,View root,int localFieldsListLength,RelativeLayout headerRow,RelativeLayout contentRow,View dividerView,RelativeLayout footerRow,LinearLayout listView) {
		super(bindingComponent,root,localFieldsListLength);
		this.headerRow = headerRow;
		this.contentRow = contentRow;
		this.dividerView = dividerView;
		this.footerRow = footerRow;
		this.listView = listView;
	}
	
	public abstract void setDateItemModel(SeverancePayFragment dateItemModel);
	
	public abstract void setActionHandler(CalculatorViewModel2 actionHandler);
	
	public abstract void setDateViewModel(SettingsViewModel dateViewModel);
	
	public abstract void setPeriodViewModel(SeverancePayViewModel periodViewModel);

	public SeverancePayFragment getDateItemModel() {
		return mDateItemModel;
	}

	public CalculatorViewModel2 getActionHandler() {
		return mActionHandler;
	}

	public SettingsViewModel getDateViewModel() {
		return mDateViewModel;
	}

	public SeverancePayViewModel getPeriodViewModel() {
		return mPeriodViewModel;
	}
}
