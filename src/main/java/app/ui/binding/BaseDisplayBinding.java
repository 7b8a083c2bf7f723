/*
 * Abstract data-binding base for a layout with one display row, kept final, and two bound
 * variables whose abstract setters a concrete binding must implement to mark itself dirty and
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.calc.screen.SettingsFragment2;
import app.viewmodel.SettingsViewModel;

public abstract class BaseDisplayBinding extends ViewDataBinding {
	public final LinearLayout displayRow;
	public SettingsFragment2 mDisplayModel;
	public SettingsViewModel mDateViewModel;
	public BaseDisplayBinding(Object bindingComponent,View root,int localFieldsListLength,LinearLayout displayRow) {
		super(bindingComponent,root,localFieldsListLength);
		this.displayRow = displayRow;
	}
	
	public abstract void setDisplayModel(SettingsFragment2 displayModel);
	
	public abstract void setDateViewModel(SettingsViewModel dateViewModel);
}
