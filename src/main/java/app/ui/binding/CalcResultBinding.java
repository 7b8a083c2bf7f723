/*
 * Binds a calculator keypad sheet: a result line and a formatted title come from two LiveData
 * sources, and twenty key rows send clicks to a calculator view model or the dialog. Each click
 * listener is a ClickHandler built with a numeric id that calls back into onItemClick, where a
 * switch picks the action. The long-press runnable calls runAt instead. LiveData callbacks and the
 * two setters OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose mask matches, reading the sheet model and presenter
 * held by SheetBinding.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dialog.CalculatorDialog;
import app.listener.ClickHandler;
import app.listener.PositionRunnable;
import app.timezone.RecyclerBindings;
import app.viewmodel.CalculatorViewModel;

public class CalcResultBinding extends SheetBinding implements ClickHandler.ClickListener,PositionRunnable.PositionTask {
	/**
	 * Both are null, so the layout has no included layouts and no views looked up by resource id.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;
	public final View.OnClickListener onHistoryClick;
	public final View.OnClickListener onKey1Click;
	public final View.OnClickListener onKey9Click;
	public final View.OnClickListener onKey8Click;
	public final View.OnClickListener onKey7Click;
	public final View.OnClickListener onKey6Click;
	public final View.OnClickListener onKey5Click;
	public final View.OnClickListener onKey4Click;
	public final View.OnClickListener onKey3Click;
	public final View.OnClickListener onKey2Click;
	public final View.OnClickListener onKey0Click;
	public final View.OnClickListener onKey00Click;
	public final View.OnClickListener onBackspaceClick;
	public final View.OnClickListener onClearClick;
	public final View.OnClickListener onNavigateMClick;
	public final View.OnClickListener onNavigateLClick;
	public final View.OnClickListener onPlusClick;
	public final View.OnClickListener onMinusClick;
	public final View.OnClickListener onMultiplyClick;
	public final View.OnClickListener onDivideClick;
	public final View.OnClickListener onCalcTitleClick;
	public final Runnable onDateRunnable;
	public final RelativeLayout backspaceRow;
	public final RelativeLayout buttonRow;
	public final LinearLayout clearRow;
	public final RelativeLayout historyRow;
	public final RelativeLayout key00Row;
	public final RelativeLayout key0Row;
	public final RelativeLayout key1Row;
	public final RelativeLayout key2Row;
	public final RelativeLayout key3Row;
	public final RelativeLayout key4Row;
	public final RelativeLayout key5Row;
	public final RelativeLayout key6Row;
	public final RelativeLayout key7Row;
	public final RelativeLayout key8Row;
	public final RelativeLayout key9Row;
	public final RelativeLayout keyDivideRow;
	public final RelativeLayout keyMinusRow;
	public final RelativeLayout keyMultiplyRow;
	public final RelativeLayout keyPlusRow;
	public final RelativeLayout navigateLRow;
	public final RelativeLayout navigateMRow;
	/**
	 * Pending work as bits: 1 result text changed, 2 formatted text changed, 4 sheet model set, 8
	 * presenter set, 16 full invalidate. executeBindings tests mask 21 (1|4|16) for the result
	 * line and mask 26 (2|8|16) for the title.
	 */
	public long mDirtyFlags;
	public final TextView valueText;
	public CalcResultBinding(DataBindingComponent bindingComponent,View root) {
		// mapBindings fills a 24-slot array with the layout's views, which the second constructor
		// then casts by index.
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,24,sIncludes,sViewsWithIds));
	}
	
	public CalcResultBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
		// The 2 sizes the LiveData observer slots used below: slot 0 for the result text and slot
		// 1 for the formatted text. Array entries 3, 2 and 0 go to SheetBinding, and entry 3 is
		// also kept here as buttonRow.
		super(bindingComponent,root,2,(RelativeLayout)bindings[3],(TextView)bindings[2],(LinearLayout)bindings[0]);
		// This starts with every bit set, but invalidateAll at the end of the constructor
		// overwrites it with 16.
		mDirtyFlags = -1L;
		// The tags were only needed so mapBindings could find these views, so each is cleared once
		// its view is captured.
		rootLayout.setTag(null);
		titleText.setTag(null);
		valueText = (TextView)bindings[1];
		valueText.setTag(null);
		key9Row = (RelativeLayout)bindings[10];
		key9Row.setTag(null);
		keyMultiplyRow = (RelativeLayout)bindings[11];
		keyMultiplyRow.setTag(null);
		key4Row = (RelativeLayout)bindings[12];
		key4Row.setTag(null);
		key5Row = (RelativeLayout)bindings[13];
		key5Row.setTag(null);
		key6Row = (RelativeLayout)bindings[14];
		key6Row.setTag(null);
		keyMinusRow = (RelativeLayout)bindings[15];
		keyMinusRow.setTag(null);
		key1Row = (RelativeLayout)bindings[16];
		key1Row.setTag(null);
		key2Row = (RelativeLayout)bindings[17];
		key2Row.setTag(null);
		key3Row = (RelativeLayout)bindings[18];
		key3Row.setTag(null);
		keyPlusRow = (RelativeLayout)bindings[19];
		keyPlusRow.setTag(null);
		key0Row = (RelativeLayout)bindings[20];
		key0Row.setTag(null);
		key00Row = (RelativeLayout)bindings[21];
		key00Row.setTag(null);
		backspaceRow = (RelativeLayout)bindings[22];
		backspaceRow.setTag(null);
		historyRow = (RelativeLayout)bindings[23];
		historyRow.setTag(null);
		clearRow = (LinearLayout)bindings[4];
		clearRow.setTag(null);
		navigateMRow = (RelativeLayout)bindings[5];
		navigateMRow.setTag(null);
		navigateLRow = (RelativeLayout)bindings[6];
		navigateLRow.setTag(null);
		keyDivideRow = (RelativeLayout)bindings[7];
		keyDivideRow.setTag(null);
		key7Row = (RelativeLayout)bindings[8];
		key7Row.setTag(null);
		key8Row = (RelativeLayout)bindings[9];
		key8Row.setTag(null);
		buttonRow = (RelativeLayout)bindings[3];
		buttonRow.setTag(null);
		// Stores this binding on the root view so it can be looked up from that view later.
		setRootTag(root);
		// Each id passed to ClickHandler is the case onItemClick matches. Id 2 goes to the
		// PositionRunnable and ends in runAt, so onItemClick has no case for it.
		onKey1Click = new ClickHandler(this,15);
		onNavigateLClick = new ClickHandler(this,5);
		onKey6Click = new ClickHandler(this,13);
		onClearClick = new ClickHandler(this,3);
		onKey4Click = new ClickHandler(this,11);
		onCalcTitleClick = new ClickHandler(this,1);
		onKey9Click = new ClickHandler(this,9);
		onBackspaceClick = new ClickHandler(this,21);
		onKey3Click = new ClickHandler(this,17);
		onKey7Click = new ClickHandler(this,7);
		onPlusClick = new ClickHandler(this,18);
		onKey8Click = new ClickHandler(this,8);
		onNavigateMClick = new ClickHandler(this,4);
		onKey2Click = new ClickHandler(this,16);
		onDateRunnable = new PositionRunnable(this,2);
		onMinusClick = new ClickHandler(this,14);
		onHistoryClick = new ClickHandler(this,22);
		onKey5Click = new ClickHandler(this,12);
		onKey00Click = new ClickHandler(this,20);
		onMultiplyClick = new ClickHandler(this,10);
		onDivideClick = new ClickHandler(this,6);
		onKey0Click = new ClickHandler(this,19);
		// Sets bit 16 so that the first executeBindings attaches the listeners and computes both
		// texts.
		invalidateAll();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The bits are copied and cleared under the lock. A change that arrives while views are
		// being updated therefore sets fresh bits for another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		CalculatorDialog author = sheetModel;
		String valueTextGetString = null;
		int valueTextVCGONE = 0;
		CalculatorViewModel presenter = detailPresenter;
		SpannableStringBuilder titleTextGetSpannabl = null;
		// Mask 21 means the result LiveData changed, the sheet model was replaced, or a full
		// invalidate is pending.
		boolean flagGo = (dirtyFlags&21)!=0;
		if(flagGo) {
			LiveData<String> resultText = null;
			if(author!=null) {
				resultText = author.getDisplayText();
			}
			// Moves observer slot 0 onto the current LiveData, or drops it when no sheet model is
			// set, so later value changes reach onChangeResultText.
			updateLiveDataRegistration(0,resultText);
			if(resultText!=null) {
				valueTextGetString = resultText.getValue();
			}
			// A null value counts as length 0. For example, null or "" gives resultTextEmpty true
			// and visibility 8 (GONE), while "12" gives 0 (VISIBLE).
			boolean resultTextEmpty = (valueTextGetString!=null?valueTextGetString.length():0)==0;
			if((dirtyFlags&21)!=0) {
				dirtyFlags |= resultTextEmpty?64:32;
			}
			// the value line is hidden while there is no text
			valueTextVCGONE = resultTextEmpty?8:0;
		}
		// Mask 26 means the formatted text changed, the presenter was replaced, or a full
		// invalidate is pending.
		boolean titleTextSpannableStrin = (dirtyFlags&26)!=0;
		if(titleTextSpannableStrin) {
			LiveData<SpannableStringBuilder> formattedText = null;
			if(presenter!=null) {
				formattedText = presenter.getDisplayText();
			}
			// Moves observer slot 1 onto the presenter's LiveData, or drops it when no presenter
			// is set, so value changes reach onChangeFormattedText.
			updateLiveDataRegistration(1,formattedText);
			if(formattedText!=null) {
				titleTextGetSpannabl = formattedText.getValue();
			}
		}
		// Bit 16 is set only by invalidateAll. The final listeners are therefore attached on a
		// full rebind and left alone when only text changes.
		boolean portraitKey = (dirtyFlags&16)!=0;
		if(portraitKey) {
			rootLayout.setOnClickListener(onCalcTitleClick);
			// A long press on the root runs onDateRunnable, which clears all input through runAt,
			// while a plain click on the root deletes the last entry.
			RecyclerBindings.setLongClickAction(rootLayout,onDateRunnable);
			key9Row.setOnClickListener(onKey9Click);
			keyMultiplyRow.setOnClickListener(onMultiplyClick);
			key4Row.setOnClickListener(onKey4Click);
			key5Row.setOnClickListener(onKey5Click);
			key6Row.setOnClickListener(onKey6Click);
			keyMinusRow.setOnClickListener(onMinusClick);
			key1Row.setOnClickListener(onKey1Click);
			key2Row.setOnClickListener(onKey2Click);
			key3Row.setOnClickListener(onKey3Click);
			keyPlusRow.setOnClickListener(onPlusClick);
			key0Row.setOnClickListener(onKey0Click);
			key00Row.setOnClickListener(onKey00Click);
			backspaceRow.setOnClickListener(onBackspaceClick);
			historyRow.setOnClickListener(onHistoryClick);
			clearRow.setOnClickListener(onClearClick);
			navigateMRow.setOnClickListener(onNavigateMClick);
			navigateLRow.setOnClickListener(onNavigateLClick);
			keyDivideRow.setOnClickListener(onDivideClick);
			key7Row.setOnClickListener(onKey7Click);
			key8Row.setOnClickListener(onKey8Click);
		}
		if(titleTextSpannableStrin) {
			// titleText receives null when no presenter is set or its LiveData holds no value.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText,titleTextGetSpannabl);
		}
		if((dirtyFlags&21)!=0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText,valueTextGetString);
			// Text and visibility are applied together, so an empty result is both cleared and
			// hidden in the same pass.
			valueText.setVisibility(valueTextVCGONE);
		}
	}
	
	@Override
	public final void onItemClick(int argv0,View argv1) {
		// The fields are read once into locals, and each case does nothing if the object it needs
		// is unset.
		CalculatorViewModel presenter = detailPresenter;
		CalculatorDialog sheet = sheetModel;
		switch(argv0) {
			// Id 22 belongs to historyRow; it applies the sheet and dismisses it.
			case 22 -> {
				if(sheet!=null) sheet.applyAndDismiss();
			}
			// Id 21 is the listener on backspaceRow, and it calls addDecimalAndEvaluate on the
			// presenter.
			case 21 -> {
				if(presenter!=null) presenter.addDecimalAndEvaluate();
			}
			case 20 -> {
				// Each digit key passes its label as a string, so the double-zero key sends "00"
				// in a single call.
				if(presenter!=null) presenter.addDigit("00");
			}
			case 19 -> {
				if(presenter!=null) presenter.addDigit("0");
			}
			case 18 -> {
				if(presenter!=null) presenter.addOperator("+");
			}
			case 17 -> {
				if(presenter!=null) presenter.addDigit("3");
			}
			case 16 -> {
				if(presenter!=null) presenter.addDigit("2");
			}
			case 15 -> {
				if(presenter!=null) presenter.addDigit("1");
			}
			case 14 -> {
				if(presenter!=null) presenter.addOperator("-");
			}
			case 13 -> {
				if(presenter!=null) presenter.addDigit("6");
			}
			case 12 -> {
				if(presenter!=null) presenter.addDigit("5");
			}
			case 11 -> {
				if(presenter!=null) presenter.addDigit("4");
			}
			case 10 -> {
				if(presenter!=null) presenter.addOperator("*");
			}
			case 9 -> {
				if(presenter!=null) presenter.addDigit("9");
			}
			case 8 -> {
				if(presenter!=null) presenter.addDigit("8");
			}
			case 7 -> {
				if(presenter!=null) presenter.addDigit("7");
			}
			case 6 -> {
				if(presenter!=null) presenter.addOperator("/");
			}
			// Id 5 is on navigateLRow and calls next, while id 4 on navigateMRow calls previous.
			case 5 -> {
				if(sheet!=null) sheet.next();
			}
			case 4 -> {
				if(sheet!=null) sheet.previous();
			}
			case 3 -> {
				if(presenter!=null) presenter.clearAll();
			}
			// Id 1 is the root-layout click and calls deleteLast.
			case 1 -> {
				if(presenter!=null) presenter.deleteLast();
			}
			// Any other id, including 2, is ignored.
			default -> {
			}
		}
	}
	
	@Override
	public final void runAt(int argv0) {
		// The position argument is ignored, so any long press clears all input when a presenter is
		// set.
		CalculatorViewModel presenter = detailPresenter;
		if(presenter!=null) {
			presenter.clearAll();
		}
	}
	
	public final boolean onChangeFormattedText(androidx.lifecycle.MutableLiveData<SpannableStringBuilder> argv0,int argv1) {
		// Only field id 0 marks the formatted text dirty with bit 2; other ids report no change.
		if(argv1==0) {
			synchronized(this) {
				mDirtyFlags |= 2;
				return true;
			}
		}
		return false;
	}
	
	public final boolean onChangeResultText(androidx.lifecycle.MutableLiveData<String> argv0,int argv1) {
		// Only field id 0 marks the result text dirty with bit 1; other ids report no change.
		if(argv1==0) {
			synchronized(this) {
				mDirtyFlags |= 1;
				return true;
			}
		}
		return false;
	}
	
	public void invalidateAll() {
		synchronized(this) {
			// This is an assignment, not an OR: pending bits are replaced by 16, which both text
			// masks and the listener block include, so everything is rebound.
			this.mDirtyFlags = 16;
		}
		requestRebind();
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
		// The flag is the observer slot given to updateLiveDataRegistration: 0 for the result text
		// and 1 for the formatted text.
		switch(flag) {
			case 0 -> {
				return onChangeResultText((androidx.lifecycle.MutableLiveData<String>)target,field);
			}
			case 1 -> {
				return onChangeFormattedText((androidx.lifecycle.MutableLiveData<SpannableStringBuilder>)target,field);
			}
			default -> {
			}
		}
		return false;
	}
	
	/**
	 * No BR ids are generated, so no variable is set by id.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
	
	@Override
	public void setSheetModel(CalculatorDialog sheetModel) {
		// Bit 4 is in mask 21 only, so just the result line and its visibility are recomputed.
		super.sheetModel = sheetModel;
		synchronized(this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	
	@Override
	public void setDetailPresenter(CalculatorViewModel detailPresenter) {
		// Bit 8 is in mask 26 only, so just the title text is recomputed.
		super.detailPresenter = detailPresenter;
		synchronized(this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
}
