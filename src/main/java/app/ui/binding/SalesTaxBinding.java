/*
 * Binds a sales tax screen. The constructor locates thirteen views, wires five click handlers and
 * marks everything dirty. Setters and LiveData callbacks then OR bits into mDirtyFlags, and
 * executeBindings takes and clears those bits in one locked step, refreshing only the views whose
 * masks they hit. Of the four variables, the SalesTaxFragment and the CalculatorViewModel2 are
 * read only when a click arrives. The SettingsViewModel supplies the favorites list that sets the
 * two dividers' visibility, and the SalesTaxViewModel supplies five LiveData values shown as text
 * and as a background. Clicks return through onItemClick, which switches on the id each handler
 * was built with.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.calc.screen.SalesTaxFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SalesTaxViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

public class SalesTaxBinding extends BaseLayoutBinding implements ClickHandler.ClickListener {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Maps resource ids to slots in the bindings array, putting header at index 11 and icon_clear
     * at 12; slots 0 to 10 hold the other views mapBindings collects.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.header, 11);
        VIEW_IDS.put(R.id.icon_clear, 12);
    }
    
    public final View.OnClickListener namesCallback;
    
    public final View.OnClickListener titleCallback;
    
    public final RelativeLayout taxRoot;
    
    public final View.OnClickListener iconCallback;
    
    public final View dividerTop;
    
    public final View dividerBottom;
    
    public final RelativeLayout calcButton;
    
    public final InputText amountInput;
    
    public final TextView resultLabel;
    
    public final TextView totalValue;
    
    public final InputText priceInput;
    
    public final View.OnClickListener subtitleCallback;
    
    public final View.OnClickListener valueCallback;
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 0x400. Bits 0x1 to 0x20 mark the six observed LiveData
     * values, 0x40 viewModel, 0x80 presenter, 0x100 callbacks, 0x200 unitCallbacks and 0x400 a
     * full rebind. Bits 0x800 to 0x4000 are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    
    public SalesTaxBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array from the root, using VIEW_IDS for slots 11 and 12; the
        // second constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }
    public SalesTaxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData fields this binding observes, matching registration ids 0 to
        // 5 in executeBindings and the six cases of onFieldChange. Slots 5, 11, 12, 1 and 6 go to
        // the parent's view fields.
        super(bindingComponent, root, 6
            , (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (View) bindings[12]
            , (RelativeLayout) bindings[1], (LinearLayout) bindings[6]
            );
        // Each mapped view's tag is reset to null once the view has been located. container,
        // footer and toolbarArea are inherited fields and are reset the same way.
        this.container.setTag(null);
        this.taxRoot = (RelativeLayout) bindings[0];
        this.taxRoot.setTag(null);
        this.amountInput = (InputText) bindings[10];
        this.amountInput.setTag(null);
        this.calcButton = (RelativeLayout) bindings[2];
        this.calcButton.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.resultLabel = (TextView) bindings[7];
        this.resultLabel.setTag(null);
        this.totalValue = (TextView) bindings[8];
        this.totalValue.setTag(null);
        this.priceInput = (InputText) bindings[9];
        this.priceInput.setTag(null);
        this.footer.setTag(null);
        this.toolbarArea.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.namesCallback = new ClickHandler(this, 4);
        this.titleCallback = new ClickHandler(this, 1);
        this.iconCallback = new ClickHandler(this, 5);
        this.subtitleCallback = new ClickHandler(this, 3);
        this.valueCallback = new ClickHandler(this, 2);
        // Schedules the first full bind; without it no view would receive its text, visibility or
        // click listener.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. That is harmless because
                // 0x400 is part of every mask executeBindings tests, so all views are refreshed.
                mDirtyFlags = 1024;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Routes a variable by its id: 2 presenter, 4 callbacks, 5 viewModel, 6 unitCallbacks. Any
     * other id leaves the binding unchanged and returns false. A value of the wrong type for its
     * id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setPresenter((SalesTaxFragment) variable);
            }
            else if (4 == variableId) {
                setCallbacks((CalculatorViewModel2) variable);
            }
            else if (5 == variableId) {
                setViewModel((SettingsViewModel) variable);
            }
            else if (6 == variableId) {
                setUnitCallbacks((SalesTaxViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(SalesTaxFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x80 appears in no mask of executeBindings, so the rebind this requests updates no
            // view; the presenter matters only when onItemClick reads it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(CalculatorViewModel2 Callbacks) {
        this.callbacks = Callbacks;
        synchronized(this) {
            // Like 0x80, 0x100 feeds no view update; callbacks is read only by the click with id
            // 1.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in mask 0x441, so a new view model causes its favorites list to be re-read
            // and the observer to be re-registered on it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUnitCallbacks(SalesTaxViewModel UnitCallbacks) {
        this.unitCallbacks = UnitCallbacks;
        synchronized(this) {
            // 0x200 is in every unitCallbacks mask from 0x602 to 0x620, so swapping this view
            // model re-reads all five of its LiveData values.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNamesChanged((MutableLiveData<List<String>>) object, fieldId);
            case 1 :
                return onIconChanged((MutableLiveData<Drawable>) object, fieldId);
            case 2 :
                return onValueChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onUnitChanged((MutableLiveData<String>) object, fieldId);
        }
        // An unknown local field id reports no change, so no rebind is requested.
        return false;
    }
    public final boolean onNamesChanged(MutableLiveData<List<String>> ViewModelNames, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which asks for a rebind. Any other id
        // returns false and leaves the flags as they were; the handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIconChanged(MutableLiveData<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueChanged(MutableLiveData<String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUnitChanged(MutableLiveData<String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbacks
        CalculatorViewModel2 callbacks = this.callbacks;
        // presenter
        SalesTaxFragment presenter = this.presenter;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null target makes the click do nothing, and so does a sourceId outside 1 to 5.
        switch(sourceId) {
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showSecondOptionPicker();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showFirstOptionPicker();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showClearConfirm();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    Calculator.SALES_TAX_CALCULATOR.name();


                    // Passes the name of Calculator.SALES_TAX_CALCULATOR, the same string
                    // executeBindings looks for in the favorites list. If toggleFavorite changes
                    // the favorites LiveData, local field 0 fires and the dividers are refreshed
                    // on the next pass.
                    viewModel.toggleFavorite(Calculator.SALES_TAX_CALCULATOR.name());
                }
                break;
            }
            case 1: {
                // callbacks != null
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {
                    callbacks.markDrawerOpen();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        SettingsViewModel viewModel = this.viewModel;
        // field unitCallbacks
        SalesTaxViewModel unitCallbacks = this.unitCallbacks;
        // isFavoriteCalc ? View.VISIBLE : View.INVISIBLE
        int viewModelIsFavoriteCalcViewVISIBLEViewINVISIBLE = 0;
        // isFavoriteCalc ? View.INVISIBLE : View.VISIBLE
        int viewModelIsFavoriteCalcViewINVISIBLEViewVISIBLE = 0;
        // field unitCallbacks.background
        Drawable unitCallbacksBackground = null;
        // field unitCallbacks.rateText
        String unitCallbacksRateText = null;
        // field unitCallbacks.priceText
        String unitCallbacksPriceText = null;
        // field unitCallbacks.netPrice
        String unitCallbacksNetPrice = null;
        // field unitCallbacks.taxAmount
        String unitCallbacksTaxAmount = null;

        // 0x441 covers a full rebind (0x400), a new viewModel (0x40) or a favorites change (0x1).
        // Example: if the list holds the sales tax calculator's name, isFavoriteCalc is true,
        // dividerTop becomes INVISIBLE and dividerBottom VISIBLE. A null viewModel, a null
        // LiveData or a null list all give false and the opposite visibilities.
        long favoritesDirtyFlags = dirtyFlags & 0x441L;
        if (favoritesDirtyFlags != 0) {
            // read viewModel.favorites
            LiveData<List<String>> viewModelFavorites = (viewModel != null) ? viewModel.getFavorites() : null;
            // Registering under id 0 moves observation to the current favorites LiveData, so
            // replacing viewModel stops updates from the old one.
            updateLiveDataRegistration(0, viewModelFavorites);
            // read viewModel.favorites.value
            List<String> viewModelFavoritesValue = (viewModelFavorites != null) ? viewModelFavorites.getValue() : null;
            // read viewModel.favorites.value.contains(Calculator.SALES_TAX_CALCULATOR.name())
            boolean isFavoriteCalc = (viewModelFavoritesValue != null) ? viewModelFavoritesValue.contains(Calculator.SALES_TAX_CALCULATOR.name()) : false;
            if (favoritesDirtyFlags != 0) {
                if (isFavoriteCalc) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            viewModelIsFavoriteCalcViewINVISIBLEViewVISIBLE = isFavoriteCalc ? View.INVISIBLE : View.VISIBLE;
            viewModelIsFavoriteCalcViewVISIBLEViewINVISIBLE = isFavoriteCalc ? View.VISIBLE : View.INVISIBLE;
        }
        // 0x63e covers the full rebind, unitCallbacks and the five LiveData bits 0x2 to 0x20. Each
        // inner block then narrows to one value. For example, a change only in rateText (0x4)
        // reads rateText alone and leaves the other four values null and unapplied.
        if ((dirtyFlags & 0x63eL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {
                // read unitCallbacks.background
                LiveData<Drawable> unitCallbacksBackgroundData = (unitCallbacks != null) ? unitCallbacks.getBackground() : null;
                // Ids 1 to 5 here must match the cases of onFieldChange. A null unitCallbacks
                // registers null, and its value stays null.
                updateLiveDataRegistration(1, unitCallbacksBackgroundData);
                if (unitCallbacksBackgroundData != null) {
                    unitCallbacksBackground = unitCallbacksBackgroundData.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read unitCallbacks.rateText
                LiveData<String> unitCallbacksRateTextData = (unitCallbacks != null) ? unitCallbacks.getRateText() : null;
                updateLiveDataRegistration(2, unitCallbacksRateTextData);
                if (unitCallbacksRateTextData != null) {
                    unitCallbacksRateText = unitCallbacksRateTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read unitCallbacks.priceText
                LiveData<String> unitCallbacksPriceTextData = (unitCallbacks != null) ? unitCallbacks.getPriceText() : null;
                updateLiveDataRegistration(3, unitCallbacksPriceTextData);
                if (unitCallbacksPriceTextData != null) {
                    unitCallbacksPriceText = unitCallbacksPriceTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read unitCallbacks.netPrice
                LiveData<String> unitCallbacksNetPriceData = (unitCallbacks != null) ? unitCallbacks.getNetPrice() : null;
                updateLiveDataRegistration(4, unitCallbacksNetPriceData);
                if (unitCallbacksNetPriceData != null) {
                    unitCallbacksNetPrice = unitCallbacksNetPriceData.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read unitCallbacks.taxAmount
                LiveData<String> unitCallbacksTaxAmountData = (unitCallbacks != null) ? unitCallbacks.getTaxAmount() : null;
                updateLiveDataRegistration(5, unitCallbacksTaxAmountData);
                if (unitCallbacksTaxAmountData != null) {
                    unitCallbacksTaxAmount = unitCallbacksTaxAmountData.getValue();
                }
            }
        }
        // Listeners are installed only on a full rebind. Since onItemClick reads the fields at
        // click time, later variable changes need no rewiring.
        if ((dirtyFlags & 0x400L) != 0) {
            this.container.setOnClickListener(subtitleCallback);
            this.amountInput.setOnClickListener(iconCallback);
            this.calcButton.setOnClickListener(valueCallback);
            this.priceInput.setOnClickListener(namesCallback);
            this.footer.setOnClickListener(titleCallback);
        }
        // Each view update below uses the same mask as the block that computed its value, so a
        // value left at its default is never written to a view.
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, unitCallbacksRateText);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.dividerTop.setVisibility(viewModelIsFavoriteCalcViewINVISIBLEViewVISIBLE);
            this.dividerBottom.setVisibility(viewModelIsFavoriteCalcViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.resultLabel, unitCallbacksNetPrice);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.totalValue, unitCallbacksTaxAmount);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.priceInput, unitCallbacksPriceText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapter.setBackground(this.toolbarArea, unitCallbacksBackground);
        }
    }
}
