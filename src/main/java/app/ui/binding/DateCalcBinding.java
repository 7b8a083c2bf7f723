/*
 * Binds a date calculator screen with a RecyclerView fed from the recycler presenter's date list
 * and three clickable rows. Two views change visibility depending on whether the date calculator's
 * name is in the favorites list. LiveData callbacks and the four setters OR bits into mDirtyFlags
 * and request a rebind, and executeBindings takes the bits and refreshes only the parts whose mask
 * matches. Clicks return through ClickHandler ids into onItemClick, which reads the bound objects
 * at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.DateCalculatorFragment;
import app.listener.ClickHandler;
import app.timezone.RecyclerBindings;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.DateViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.model.DDay;
import com.zensatia.calculator.type.Calculator;

import java.util.List;

public class DateCalcBinding extends ListBinding2 implements ClickHandler.ClickListener {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * These two views are found by resource id rather than by binding tag, and each number is the
	 * view's index in the bindings array.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final View.OnClickListener onDayCountClick;
	public final View.OnClickListener onDDayAddClick;
	public final View.OnClickListener onDateRangeClick;
	public final View dateEmptyView;
	public final View dateSummaryView;
	public final RelativeLayout rootLayout;
	public final RelativeLayout dateAddRow;
	/**
	 * Bits: 1 favorites changed, 2 date list changed, 4 currency model set, 8 list view model set,
	 * 16 presenter set, 32 recycler presenter set, 64 full invalidate. The masks are 69 (64|4|1)
	 * for visibility, 98 (64|32|2) for the list, and 64 for the listeners.
	 */
	public long mDirtyFlags;
	
	// views that are found by id instead of by binding tag
	static {
		sViewsWithIds.put(com.zensatia.calculator.R.id.header,7);
		sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear,8);
	}
	
	public DateCalcBinding(DataBindingComponent bindingComponent,View root) {
		// Nine slots: indices 0 to 6 are found by binding tag, and 7 and 8 by id.
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,9,sIncludes,sViewsWithIds));
	}
	
	public DateCalcBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
		// The 2 sizes the LiveData observer slots, with 0 for favorites and 1 for dates. Array
		// entries 5, 6, 7, 8 and 1 go to ListBinding2 in its parameter order.
		super(bindingComponent,root,2,(RelativeLayout)bindings[5],(RecyclerView)bindings[6],(RelativeLayout)bindings[7],(View)bindings[8],(RelativeLayout)bindings[1]);
		mDirtyFlags = -1L;
		headerLayout.setTag(null);
		listView.setTag(null);
		rootLayout = (RelativeLayout)bindings[0];
		rootLayout.setTag(null);
		dateAddRow = (RelativeLayout)bindings[2];
		dateAddRow.setTag(null);
		dateSummaryView = (View)bindings[3];
		dateSummaryView.setTag(null);
		dateEmptyView = (View)bindings[4];
		dateEmptyView.setTag(null);
		emptyLayout.setTag(null);
		setRootTag(root);
		// These ids select the onItemClick case: headerLayout gets 3, dateAddRow gets 2, and
		// emptyLayout gets 1.
		onDateRangeClick = new ClickHandler(this,2);
		onDayCountClick = new ClickHandler(this,3);
		onDDayAddClick = new ClickHandler(this,1);
		invalidateAll();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		int dateSummaryViewVCVISIBL = 0;
		SettingsViewModel dateViewModel = currencyModel;
		DateViewModel itemPresenter = recyclerPresenter;
		int dateEmptyViewVCVISIBL = 0;
		// Mask 69 means the favorites changed, the currency model was replaced, or a full
		// invalidate is pending.
		boolean flagGo = (dirtyFlags&69)!=0;
		if(flagGo) {
			LiveData<List<String>> favorites = null;
			if(dateViewModel!=null) {
				favorites = dateViewModel.getFavorites();
			}
			updateLiveDataRegistration(0,favorites);
			List<String> favoritesGetValue = null;
			if(favorites!=null) {
				favoritesGetValue = favorites.getValue();
			}
			boolean getDateCalculatorName = false;
			if(favoritesGetValue!=null) {
				// The favorites list is matched against the enum constant's name string.
				getDateCalculatorName = favoritesGetValue.contains(Calculator.DATE_CALCULATOR.name());
			}
			if((dirtyFlags&69)!=0) {
				if(getDateCalculatorName) {
					dirtyFlags |= 256;
					dirtyFlags |= 1024;
				} else {
					dirtyFlags |= 128;
					dirtyFlags |= 512;
				}
			}
			// For example, favorites that contain the name give the summary view 4 (INVISIBLE) and
			// the empty view 0 (VISIBLE). A missing name, an empty list or a null list gives the
			// reverse.
			dateSummaryViewVCVISIBL = getDateCalculatorName?4:0;
			dateEmptyViewVCVISIBL = getDateCalculatorName?0:4;
		}
		// Mask 98 means the date list changed, the recycler presenter was replaced, or a full
		// invalidate is pending.
		boolean listViewRecyclerBind = (dirtyFlags&98)!=0;
		androidx.lifecycle.MutableLiveData<List<DDay>> dates = null;
		if(listViewRecyclerBind) {
			if(itemPresenter!=null) {
				dates = itemPresenter.getDates();
			}
			// Moves observer slot 1 onto the current list LiveData, or drops it when no recycler
			// presenter is set.
			updateLiveDataRegistration(1,dates);
			if(dates!=null) {
				List<DDay> datesGetValue = dates.getValue();
			}
		}
		boolean headerLayoutS = (dirtyFlags&64)!=0;
		if(headerLayoutS) {
			headerLayout.setOnClickListener(onDayCountClick);
			dateAddRow.setOnClickListener(onDateRangeClick);
			emptyLayout.setOnClickListener(onDDayAddClick);
		}
		if(listViewRecyclerBind) {
			// The LiveData itself, possibly null, is handed to the helper rather than its value.
			RecyclerBindings.bindDDayItems(listView,dates);
		}
		if((dirtyFlags&69)!=0) {
			dateSummaryView.setVisibility(dateSummaryViewVCVISIBL);
			dateEmptyView.setVisibility(dateEmptyViewVCVISIBL);
		}
	}
	
	@Override
	public final void onItemClick(int argv0,View argv1) {
		switch(argv0) {
			case 3 -> {
				// Id 3 (headerLayout) asks the fragment to show the clear confirmation.
				DateCalculatorFragment listViewModel = this.listViewModel;
				if(listViewModel!=null) {
					listViewModel.showClearConfirm();
				}
			}
			case 2 -> {
				// Id 2 (dateAddRow) toggles this calculator's name in the favorites.
				SettingsViewModel currencyModel = this.currencyModel;
				if(currencyModel!=null) {
					currencyModel.toggleFavorite(Calculator.DATE_CALCULATOR.name());
				}
			}
			case 1 -> {
				// Id 1 (emptyLayout) calls markDrawerOpen on the presenter.
				CalculatorViewModel2 presenter = this.presenter;
				if(presenter!=null) {
					presenter.markDrawerOpen();
				}
			}
			default -> {
			}
		}
	}
	
	public void invalidateAll() {
		synchronized(this) {
			// Replaces all pending bits with 64, which every mask includes.
			this.mDirtyFlags = 64;
		}
		requestRebind();
	}
	
	/**
	 * No BR ids are generated, so no variable is set by id.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags!=0) {
				return true;
			}
			return false;
		}
	}
	
	@Override
	public boolean onFieldChange(int flag,Object target,int field) {
		switch(flag) {
			case 0 -> {
				return onChangeDayNames((androidx.lifecycle.MutableLiveData<List<String>>)target,field);
			}
			case 1 -> {
				return onChangeDDayList((androidx.lifecycle.MutableLiveData<List<DDay>>)target,field);
			}
			default -> {
			}
		}
		return false;
	}
	
	public final boolean onChangeDayNames(androidx.lifecycle.MutableLiveData<List<String>> dayNames,int field) {
		// Only field id 0 marks the favorites dirty with bit 1.
		if(field==0) {
			synchronized(this) {
				mDirtyFlags |= 1;
				return true;
			}
		}
		return false;
	}
	
	public final boolean onChangeDDayList(androidx.lifecycle.MutableLiveData<List<DDay>> ddayList,int field) {
		// Only field id 0 marks the date list dirty with bit 2.
		if(field==0) {
			synchronized(this) {
				mDirtyFlags |= 2;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void setListViewModel(DateCalculatorFragment listViewModel) {
		super.listViewModel = listViewModel;
		synchronized(this) {
			// Bit 8 is in none of the masks, so the rebind changes no view; the new fragment is
			// picked up at the next click.
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	
	@Override
	public void setPresenter(CalculatorViewModel2 presenter) {
		super.presenter = presenter;
		synchronized(this) {
			// Bit 16 is in none of the masks either, so the presenter only takes effect when
			// emptyLayout is clicked.
			mDirtyFlags |= 16;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	
	@Override
	public void setCurrencyModel(SettingsViewModel currencyModel) {
		super.currencyModel = currencyModel;
		synchronized(this) {
			// Bit 4 is in mask 69, so the favorites are re-read and the visibility is recomputed.
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	
	@Override
	public void setRecyclerPresenter(DateViewModel recyclerPresenter) {
		super.recyclerPresenter = recyclerPresenter;
		synchronized(this) {
			// Bit 32 is in mask 98, so the list LiveData is observed again and rebound.
			mDirtyFlags |= 32;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
}
