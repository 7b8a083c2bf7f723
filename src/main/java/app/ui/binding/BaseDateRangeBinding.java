/*
 * Abstract data-binding base that keeps five views of its layout (header, content, divider, footer
 * row and a list) in final fields and four bound variables in public fields. Only the setters are
 * declared, and they are abstract, so a concrete binding supplies the dirty-marking and rebind
 * logic. No getters exist, so callers read the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.DiscountCalculatorFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.DiscountViewModel;
import app.viewmodel.SettingsViewModel;

public abstract class BaseDateRangeBinding extends ViewDataBinding {
	public final View dividerView;
	public final RelativeLayout contentRow;
	public final RelativeLayout footerRow;
	public final RelativeLayout headerRow;
	public final LinearLayout listView;
	public DiscountCalculatorFragment mDDayModel;
	public CalculatorViewModel2 mActionHandler;
	public SettingsViewModel mDateViewModel;
	public DiscountViewModel mRangeViewModel;
	/**
	 * The three leading arguments go straight to ViewDataBinding, and the views follow in header,
	 * content, divider, footer, list order.
	 */
	public BaseDateRangeBinding(Object bindingComponent,View root,int localFieldsListLength,RelativeLayout headerRow,RelativeLayout contentRow,View dividerView,RelativeLayout footerRow,LinearLayout listView) {
		super(bindingComponent,root,localFieldsListLength);
		this.headerRow = headerRow;
		this.contentRow = contentRow;
		this.dividerView = dividerView;
		this.footerRow = footerRow;
		this.listView = listView;
	}
	
	public abstract void setDDayModel(DiscountCalculatorFragment dDayModel);
	
	public abstract void setActionHandler(CalculatorViewModel2 actionHandler);
	
	public abstract void setDateViewModel(SettingsViewModel dateViewModel);
	
	public abstract void setRangeViewModel(DiscountViewModel rangeViewModel);
}
