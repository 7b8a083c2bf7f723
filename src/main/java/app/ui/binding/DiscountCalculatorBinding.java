/*
 * Binds the discount calculator layout to two models: a settings model that supplies the favorites
 * list, and a discount model that supplies seven LiveData values (six strings and one background).
 * A setter call or a LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits, re-reads and re-registers only the affected LiveData, and
 * pushes the new values into the views. Six listeners built in the constructor all route clicks
 * through onItemClick, which dispatches by source id to the fragment, the action handler or the
 * settings model as they stand at click time. Outside its initializer, every read or write of
 * mDirtyFlags is synchronized on the binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

import app.calc.screen.DiscountCalculatorFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;

/**
 * Binding for the discount calculator screen.
 */
@SuppressWarnings("unchecked")
public class DiscountCalculatorBinding extends BaseDateRangeBinding implements
        app.listener.ClickHandler.ClickListener {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views carry no binding expression, so mapBindings finds them by id and stores them
     * in slots 13 and 14 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.icon_clear, 14);
    }

    /**
     * One listener per clickable view. The number in each field name is the sourceId that its
     * ClickHandler passes to onItemClick; for example, mCallbackFive reports 5, which opens the
     * discount percent dialog.
     */
    public final View.OnClickListener mCallbackFive;
    // views
    public final RelativeLayout rootLayout;
    public final InputText inputOriginal;
    public final InputText inputDiscountRate;
    public final InputText inputResult;
    public final RelativeLayout discountLayout;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;
    public final TextView labelTotal;
    public final TextView labelTitle;
    public final TextView labelUnit;
    public final View.OnClickListener mCallbackThree;
    public final View.OnClickListener mCallbackOne;
    public final View.OnClickListener mCallbackSix;
    public final View.OnClickListener mCallbackFour;
    public final View.OnClickListener mCallbackTwo;
    /**
     * Bit layout: 0x1 to 0x80 are observed fields 0 to 7, 0x100 the settings model, 0x200 the
     * fragment, 0x400 the action handler, 0x800 the range model, and 0x1000 a full rebind. The -1
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public DiscountCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 15-slot array: slots 0 to 12 by binding tag,
        // and 13 and 14 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    public DiscountCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 8 is the number of observed local fields, one for each LiveData registered in
        // executeBindings (slots 0 to 7). The five views passed to the parent are taken from the
        // array by fixed index.
        super(bindingComponent, root, 8
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[13]
                , (View) bindings[14]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[6]
        );
        // Clears the tag that mapBindings used to find each view. headerRow, footerRow and
        // listView are inherited fields, not declared here.
        this.headerRow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputOriginal = (InputText) bindings[10];
        this.inputOriginal.setTag(null);
        this.inputDiscountRate = (InputText) bindings[11];
        this.inputDiscountRate.setTag(null);
        this.inputResult = (InputText) bindings[12];
        this.inputResult.setTag(null);
        this.discountLayout = (RelativeLayout) bindings[2];
        this.discountLayout.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.labelTotal = (TextView) bindings[7];
        this.labelTotal.setTag(null);
        this.labelTitle = (TextView) bindings[8];
        this.labelTitle.setTag(null);
        this.labelUnit = (TextView) bindings[9];
        this.labelUnit.setTag(null);
        this.footerRow.setTag(null);
        this.listView.setTag(null);
        // Links the root view to this binding so the binding can be found from that view.
        setRootTag(root);
        // listeners
        mCallbackFive = new app.listener.ClickHandler(this, 5);
        mCallbackThree = new app.listener.ClickHandler(this, 3);
        mCallbackOne = new app.listener.ClickHandler(this, 1);
        mCallbackSix = new app.listener.ClickHandler(this, 6);
        mCallbackFour = new app.listener.ClickHandler(this, 4);
        mCallbackTwo = new app.listener.ClickHandler(this, 2);
        // Every mask tested in executeBindings contains 0x1000, so this first pass sets every
        // text, visibility, background and listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId N maps to the handler that sets bit 1<<N. For example, slot 3 (the discount
        // percent text) sets 0x8. A true result makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeListItems((androidx.lifecycle.MutableLiveData<java.util.List<String>>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3:
                return onChangeMinorText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeFirstText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeSecondText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeThirdText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeFourthText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot returns false and requests no rebind.
        return false;
    }

    @Override
    public void setDDayModel(app.calc.screen.DiscountCalculatorFragment DDayModel) {
        // The field is written before the dirty bit is set, so any pass triggered by that bit sees
        // the new fragment.
        this.mDDayModel = DDayModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x200. The fragment is read only in onItemClick,
            // so a new one takes effect on the next click.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(app.viewmodel.CalculatorViewModel2 ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            // Like the fragment, the handler is used only by onItemClick (source id 1), so bit
            // 0x400 changes no view.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDateViewModel(app.viewmodel.SettingsViewModel DateViewModel) {
        this.mDateViewModel = DateViewModel;
        synchronized (this) {
            // 0x100 is part of mask 0x1101. The next pass therefore fetches the new model's
            // favorites LiveData, moves observer slot 0 to it and recomputes both dividers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setRangeViewModel(app.viewmodel.DiscountViewModel RangeViewModel) {
        this.mRangeViewModel = RangeViewModel;
        synchronized (this) {
            // Every range mask from 0x1802 to 0x1880 includes 0x800. Replacing the discount model
            // therefore re-reads and re-registers all seven of its LiveData in slots 1 to 7.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and reset under one lock. A change that arrives during this
        // pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are copied to locals, so every block in this pass works with the same
        // instances even if a setter runs meanwhile.
        app.viewmodel.SettingsViewModel dateViewModel = mDateViewModel;
        app.viewmodel.DiscountViewModel rangeViewModel = mRangeViewModel;
        // These defaults reach a view only when the matching mask below is set, and then the block
        // above it has already recomputed them.
        int dividerTopVisibility = 0;
        int dividerBottomVisibility = 0;
        java.lang.String titleText = null;
        android.graphics.drawable.Drawable iconDrawable = null;
        java.lang.String discountRateText = null;
        java.lang.String addedTaxText = null;
        java.lang.String unitText = null;
        java.lang.String originalPriceText = null;
        java.lang.String totalText = null;

        // This block runs when the favorites value changed (0x1), the settings model was replaced
        // (0x100) or a full rebind was requested (0x1000).
        if ((dirtyFlags & 0x1101L) != 0) {
            LiveData<List<String>> dateViewModelFavoritesList = null;
            if (dateViewModel != null) {
                dateViewModelFavoritesList = dateViewModel.getFavorites();
            }
            // Points observer slot 0 at the current favorites LiveData, or at nothing when the
            // model is null, so later changes to the list return through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, dateViewModelFavoritesList);

            List<String> favorites = null;
            if (dateViewModelFavoritesList != null) {
                favorites = dateViewModelFavoritesList.getValue();
            }
            // whether the discount calculator is among the favorites
            boolean favoritesContainDiscount = false;
            // A missing model, LiveData or list value leaves the flag false.
            if (favorites != null) {
                favoritesContainDiscount = favorites.contains(Calculator.DISCOUNT_CALCULATOR.name());
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                dirtyFlags |= favoritesContainDiscount ? 0x4000L : 0x2000L;
                dirtyFlags |= favoritesContainDiscount ? 0x10000L : 0x8000L;
            }
            // If the favorites hold the name of DISCOUNT_CALCULATOR, the top divider is INVISIBLE
            // and the bottom one VISIBLE. A null or empty list gives the reverse.
            dividerTopVisibility = favoritesContainDiscount ? View.INVISIBLE : View.VISIBLE;
            dividerBottomVisibility = favoritesContainDiscount ? View.VISIBLE : View.INVISIBLE;
        }

        // Each range block follows the same pattern. Its mask is 0x1000 | 0x800 | (1 << slot), for
        // example 0x1802 for slot 1. It fetches the LiveData from the model, re-registers the slot
        // and reads the current value, which stays null if either the model or the LiveData is
        // null.
        if ((dirtyFlags & 0x1802L) != 0) {
            LiveData<String> rangeViewModelTitle = null;
            if (rangeViewModel != null) {
                rangeViewModelTitle = rangeViewModel.getDiscountAmountText();
            }
            updateLiveDataRegistration(1, rangeViewModelTitle);

            if (rangeViewModelTitle != null) {
                titleText = rangeViewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            LiveData<Drawable> rangeViewModelIcon = null;
            if (rangeViewModel != null) {
                // Slot 2 holds a Drawable, which is later set as the background of listView rather
                // than shown as text.
                rangeViewModelIcon = rangeViewModel.getOutputBackground();
            }
            updateLiveDataRegistration(2, rangeViewModelIcon);

            if (rangeViewModelIcon != null) {
                iconDrawable = rangeViewModelIcon.getValue();
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            LiveData<String> rangeViewModelDiscountRate = null;
            if (rangeViewModel != null) {
                rangeViewModelDiscountRate = rangeViewModel.getDiscountPercentText();
            }
            updateLiveDataRegistration(3, rangeViewModelDiscountRate);

            if (rangeViewModelDiscountRate != null) {
                discountRateText = rangeViewModelDiscountRate.getValue();
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            LiveData<String> rangeViewModelAddedTax = null;
            if (rangeViewModel != null) {
                // The tax rate text read here is later shown in inputResult.
                rangeViewModelAddedTax = rangeViewModel.getTaxRateText();
            }
            updateLiveDataRegistration(4, rangeViewModelAddedTax);

            if (rangeViewModelAddedTax != null) {
                addedTaxText = rangeViewModelAddedTax.getValue();
            }
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            LiveData<String> rangeViewModelUnit = null;
            if (rangeViewModel != null) {
                // The final price text read here is later shown in labelUnit.
                rangeViewModelUnit = rangeViewModel.getFinalPriceText();
            }
            updateLiveDataRegistration(5, rangeViewModelUnit);

            if (rangeViewModelUnit != null) {
                unitText = rangeViewModelUnit.getValue();
            }
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            LiveData<String> rangeViewModelPrice = null;
            if (rangeViewModel != null) {
                rangeViewModelPrice = rangeViewModel.getPriceText();
            }
            updateLiveDataRegistration(6, rangeViewModelPrice);

            if (rangeViewModelPrice != null) {
                originalPriceText = rangeViewModelPrice.getValue();
            }
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            LiveData<String> rangeViewModelTotal = null;
            if (rangeViewModel != null) {
                rangeViewModelTotal = rangeViewModel.getTotalPriceText();
            }
            updateLiveDataRegistration(7, rangeViewModelTotal);

            if (rangeViewModelTotal != null) {
                totalText = rangeViewModelTotal.getValue();
            }
        }

        // The listeners never change, so they are attached only on a full rebind. Source ids:
        // footerRow 1, discountLayout 2, headerRow 3, inputOriginal 4, inputDiscountRate 5,
        // inputResult 6.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.headerRow.setOnClickListener(mCallbackThree);
            this.inputOriginal.setOnClickListener(mCallbackFour);
            this.inputDiscountRate.setOnClickListener(mCallbackFive);
            this.inputResult.setOnClickListener(mCallbackSix);
            this.discountLayout.setOnClickListener(mCallbackTwo);
            this.footerRow.setOnClickListener(mCallbackOne);
        }
        // Each view update reuses the mask of the block that computed its value, so a view is
        // touched only when that value may have changed. A null text is passed to
        // TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputOriginal, originalPriceText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDiscountRate, discountRateText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputResult, addedTaxText);
        }
        // Both dividers share one mask and are computed from one flag, so they always flip
        // together.
        if ((dirtyFlags & 0x1101L) != 0) {
            this.dividerTop.setVisibility(dividerTopVisibility);
            this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTotal, totalText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, titleText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelUnit, unitText);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // When the model or its value is missing, null is passed through as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listView, iconDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x1000 alone is enough, because every mask in
            // executeBindings contains it.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    public final boolean onChangeListItems(androidx.lifecycle.MutableLiveData<java.util.List<String>> ListItems, int fieldId) {
        // Only fieldId 0, a change to the LiveData value itself, marks bit 0x1 and returns true.
        // Any other id is ignored, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which mask 0x1802 reads to refresh labelTitle from the discount amount text.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which mask 0x1804 reads to refresh the listView background.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10 (slot 4, the tax rate text), which refreshes inputResult.
     */
    public final boolean onChangeFirstText(androidx.lifecycle.MutableLiveData<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20 (slot 5, the final price text), which refreshes labelUnit.
     */
    public final boolean onChangeSecondText(androidx.lifecycle.MutableLiveData<String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40 (slot 6, the price text), which refreshes inputOriginal.
     */
    public final boolean onChangeThirdText(androidx.lifecycle.MutableLiveData<String> ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x80 (slot 7, the total price text), which refreshes labelTotal.
     */
    public final boolean onChangeFourthText(androidx.lifecycle.MutableLiveData<String> FourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 for slot 3, which refreshes inputDiscountRate. onFieldChange reaches this method by
     * slot number, not by its position in the file.
     */
    public final boolean onChangeMinorText(androidx.lifecycle.MutableLiveData<String> MinorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CalculatorViewModel2 mActionHandler = this.mActionHandler;
        DiscountCalculatorFragment mDDayModel = this.mDDayModel;
        SettingsViewModel mDateViewModel = this.mDateViewModel;

        switch (sourceId) {
            // Source id 1 comes from footerRow.
            case 1:
                if (mActionHandler != null) {
                    mActionHandler.markDrawerOpen();
                }
                break;
            // Source id 2 comes from discountLayout and toggles this calculator's name in the
            // favorites. If the favorites LiveData then changes, slot 0 marks 0x1 and the dividers
            // swap on the next pass.
            case 2:
                if (mDateViewModel != null) {
                    Calculator calculator = Calculator.DISCOUNT_CALCULATOR;
                    if (calculator != null) {
                        calculator.name();
                        mDateViewModel.toggleFavorite(calculator.name());
                    }
                }
                break;
            // Source ids 3 to 6 go to the fragment: headerRow asks to confirm clearing, and the
            // three inputs open the dialogs for original price, discount percent and added tax.
            case 3:
                if (mDDayModel != null) {
                    mDDayModel.showClearConfirm();
                }
                break;
            case 4:
                if (mDDayModel != null) {
                    mDDayModel.showOriginalPriceDialog();
                }
                break;
            case 5:
                if (mDDayModel != null) {
                    mDDayModel.showDiscountPercentDialog();
                }
                break;
            case 6:
                if (mDDayModel != null) {
                    mDDayModel.showAddedTaxDialog();
                }
                break;
        }

    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that the id was not handled, so variables have to be set through
        // the typed setters.
        return false;
    }
}
