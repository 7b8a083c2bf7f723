/*
 * Binds the loan calculator layout to a LoanViewModel, a SettingsViewModel, a CalculatorViewModel2
 * and a LoanFragment. Each setter and each LiveData change sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears the bits, re-registers the LiveData behind the
 * dirty slots, reads their values and writes only the views those bits cover. Row taps go through
 * nine ClickHandler objects back into onItemClick, which forwards by id to the navigator or a view
 * model and does nothing when that variable is unset.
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

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import app.calc.screen.BaseDialogFragment;
import app.calc.screen.LoanFragment;
import app.listener.ClickHandler;
import app.listener.ClickHandler.ClickListener;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;

import java.util.List;

public class LoanCalculatorBinding extends CalculatorBinding implements ClickListener {

    /**
     * No layouts are included, so mapBindings has nothing to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found by resource id go to fixed slots of the bindings array: header to 18 and
     * icon_clear to 19.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;

    public final TextView labelTitle;

    public final InputText inputCity;

    public final LinearLayout rowFirst;

    public final TextView labelCountry;

    public final InputText inputFirst;

    public final InputText inputSecond;

    public final LinearLayout rowSecond;

    public final TextView labelValue;

    public final RelativeLayout headerPanel;

    public final View dividerTop;

    public final View dividerBottom;

    public final TextView labelLeft;

    public final TextView labelRight;

    public final LinearLayout footerRow;

    public final View.OnClickListener clickListener0;

    public final View.OnClickListener clickListener1;

    public final View.OnClickListener clickListener2;

    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener5;

    public final View.OnClickListener clickListener6;

    public final View.OnClickListener clickListener7;

    public final View.OnClickListener clickListener8;

    /**
     * Bit layout: bits 0 to 9 mark LiveData slots 0 to 9 (value 1 << slot, so slot 4 is 16). 0x400
     * marks the list view model, 0x800 the navigator, 0x1000 the calculator view model, 0x2000 the
     * loan view model and 16384 a full rebind. Read and written only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.icon_clear, 19);
    }

    @SuppressWarnings("unchecked")
    public LoanCalculatorBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {

        // A local field count of 10 reserves LiveData slots 0 to 9. The shared panels come from
        // bindings 5, 18, 19, 1 and 6 and become topPanel, middlePanel, divider, bottomPanel and
        // bottomBar.
        super(bindingComponent, root, 10

                , (RelativeLayout) bindings[5]

                , (RelativeLayout) bindings[18]

                , (View) bindings[19]

                , (RelativeLayout) bindings[1]

                , (LinearLayout) bindings[6]

        );
        // -1 marks everything dirty until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find views; middlePanel and divider came from
        // sViewsWithIds, so their tags are not cleared here.
        this.topPanel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTitle = (TextView) bindings[10];
        this.labelTitle.setTag(null);
        this.inputCity = (InputText) bindings[11];
        this.inputCity.setTag(null);
        this.rowFirst = (LinearLayout) bindings[12];
        this.rowFirst.setTag(null);
        this.labelCountry = (TextView) bindings[13];
        this.labelCountry.setTag(null);
        this.inputFirst = (InputText) bindings[14];
        this.inputFirst.setTag(null);
        this.inputSecond = (InputText) bindings[15];
        this.inputSecond.setTag(null);
        this.rowSecond = (LinearLayout) bindings[16];
        this.rowSecond.setTag(null);
        this.labelValue = (TextView) bindings[17];
        this.labelValue.setTag(null);
        this.headerPanel = (RelativeLayout) bindings[2];
        this.headerPanel.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.labelLeft = (TextView) bindings[7];
        this.labelLeft.setTag(null);
        this.labelRight = (TextView) bindings[8];
        this.labelRight.setTag(null);
        this.footerRow = (LinearLayout) bindings[9];
        this.footerRow.setTag(null);
        this.bottomPanel.setTag(null);
        this.bottomBar.setTag(null);
        // Tags the root view so this binding can be found from it again.
        setRootTag(root);

        // Each handler carries this binding as its ClickListener and an id that onItemClick
        // switches on. The field suffix does not match the id: clickListener0 carries 8 and
        // clickListener8 carries 1.
        this.clickListener0 = new ClickHandler(this, 8);
        this.clickListener1 = new ClickHandler(this, 6);
        this.clickListener2 = new ClickHandler(this, 4);
        this.clickListener3 = new ClickHandler(this, 2);
        this.clickListener4 = new ClickHandler(this, 9);
        this.clickListener5 = new ClickHandler(this, 7);
        this.clickListener6 = new ClickHandler(this, 5);
        this.clickListener7 = new ClickHandler(this, 3);
        this.clickListener8 = new ClickHandler(this, 1);
        // No view is written before the pass this schedules.
        invalidateAll();
    }

    public LoanCalculatorBinding(DataBindingComponent bindingComponent, View v) {
        // mapBindings walks the view tree into an array of 20 slots, 0 to 19, using binding tags
        // and sViewsWithIds.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the 16384 bit is in every mask of executeBindings, so this
            // one bit makes every block run, the click-listener block included.
            this.mDirtyFlags = 16384L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }

    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. The
     * handler names do not match the data in those slots. Slot 0 holds the principal text, 1 the
     * favorites, 2 the currency symbol, 3 the background, 4 the total interest, 5 the repayment
     * method, 6 the period, 7 the total payment, 8 the period type and 9 the interest rate.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId, so slot 7 sets 128. An unknown slot returns
        // false, and nothing is rebound.
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeFirstData((MutableLiveData<String>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeTitleData((MutableLiveData<List<String>>) object, fieldId);
                break;
            case 2:
                changed = this.onChangeCityData((MutableLiveData<String>) object, fieldId);
                break;
            case 3:
                changed = this.onChangeIconData((MutableLiveData<Drawable>) object, fieldId);
                break;
            case 4:
                changed = this.onChangeHeaderData((MutableLiveData<String>) object, fieldId);
                break;
            case 5:
                changed = this.onChangeCountryData((MutableLiveData<String>) object, fieldId);
                break;
            case 6:
                changed = this.onChangeLeftData((MutableLiveData<String>) object, fieldId);
                break;
            case 7:
                changed = this.onChangeFooterData((MutableLiveData<String>) object, fieldId);
                break;
            case 8:
                changed = this.onChangeRightData((MutableLiveData<String>) object, fieldId);
                break;
            case 9:
                changed = this.onChangeValueData((MutableLiveData<String>) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }

        return changed;
    }

    public final boolean onChangeTitleData(MutableLiveData<List<String>> observableValue, int index) {
        // Slot 1, bit 2. Only field id 0, the id a LiveData change arrives with, dirties the slot.
        // Returning true makes ViewDataBinding schedule a rebind, and false ignores the event;
        // every handler below follows this rule.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeIconData(MutableLiveData<Drawable> observableValue, int index) {
        // Slot 3, bit 8.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeCityData(MutableLiveData<String> observableValue, int index) {
        // Slot 2, bit 4.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeValueData(MutableLiveData<String> observableValue, int index) {
        // Slot 9, bit 512.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLeftData(MutableLiveData<String> observableValue, int index) {
        // Slot 6, bit 64.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeRightData(MutableLiveData<String> observableValue, int index) {
        // Slot 8, bit 256.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeFirstData(MutableLiveData<String> observableValue, int index) {
        // Slot 0, bit 1.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeCountryData(MutableLiveData<String> observableValue, int index) {
        // Slot 5, bit 32.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeHeaderData(MutableLiveData<String> observableValue, int index) {
        // Slot 4, bit 16.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeFooterData(MutableLiveData<String> observableValue, int index) {
        // Slot 7, bit 128.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setNavigator(LoanFragment navigator) {
        // The navigator is read only when a row with id 3 to 9 is tapped, so no mask in
        // executeBindings tests 0x800 and no view is rewritten for this change alone.
        this.mNavigator = navigator;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCalculatorViewModel(CalculatorViewModel2 calculatorViewModel) {
        // Read only by click id 1, so bit 0x1000, like the navigator's bit, drives no view update.
        this.mCalculatorViewModel = calculatorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListViewModel(SettingsViewModel listViewModel) {
        // Bit 0x400 is in mask 17410, so the next pass re-reads the favorites LiveData and redraws
        // the two dividers.
        this.mListViewModel = listViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLoanViewModel(app.viewmodel.LoanViewModel loanViewModel) {
        // Bit 0x2000 is part of every loan slot mask (24577 and up), so a new view model
        // re-registers all nine loan LiveData slots and rewrites their views.
        this.mLoanViewModel = loanViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A change that lands while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one consistent set.
        SettingsViewModel listViewModel = this.mListViewModel;
        app.viewmodel.LoanViewModel loanViewModel = this.mLoanViewModel;
        int notFavoriteVisibleA = 0;
        int folderVisibleV = 0;
        String principalText = null;
        String currencySymbol = null;
        Drawable backgroundDrawable = null;
        String totalInterest = null;
        String repaymentMethodName = null;
        String periodText = null;
        String rightLabelText = null;
        String periodTypeName = null;
        String interestRateText = null;
        // 17410 = 16384 + 1024 + 2: a full rebind, a new list view model or a change in the
        // favorites LiveData in slot 1.
        long folder = dirtyFlags & 17410;
        if (folder != 0) {
            LiveData<List<String>> favoriteItems = null;
            if (listViewModel != null) {
                favoriteItems = listViewModel.getFavorites();
            }
            // Registering under slot 1 sends later changes of this LiveData to onChangeTitleData.
            // With no view model, null is passed, which drops any earlier observer in that slot.
            updateLiveDataRegistration(1, favoriteItems);
            List<String> favoriteList = null;
            if (favoriteItems != null) {
                favoriteList = favoriteItems.getValue();
            }
            // A null list counts as not favorite. Example: favorites holding the name of
            // Calculator.LOAN_CALCULATOR give isFavorite true, so folderVisibleV is VISIBLE and
            // notFavoriteVisibleA is INVISIBLE.
            boolean isFavorite = favoriteList != null ? favoriteList.contains(Calculator.LOAN_CALCULATOR.name()) : false;
            if (folder != 0) {
                if (isFavorite) {
                    dirtyFlags |= 65536L;
                    folder = 262144L;
                } else {
                    dirtyFlags |= 32768L;
                    folder = 131072L;
                }
                dirtyFlags |= folder;
            }
            folderVisibleV = isFavorite ? View.VISIBLE : View.INVISIBLE;
            notFavoriteVisibleA = isFavorite ? View.INVISIBLE : View.VISIBLE;
        }
        // 25597 covers the full-rebind and loan-view-model bits plus slot bits 0 and 2 to 9; slot
        // 1 is left to the favorites block above.
        if ((dirtyFlags & 25597L) != 0) {
            // Each inner mask is 24576 (full rebind plus loan view model) plus one slot bit, here
            // 1 for slot 0, so a slot is re-read only when it changed or everything did.
            if ((dirtyFlags & 24577L) != 0) {
                LiveData<String> principalData = null;
                if (loanViewModel != null) {
                    principalData = loanViewModel.getPrincipalText();
                }
                // Registers this LiveData under slot 0 so its changes come back through
                // onFieldChange; with no view model, the slot is cleared and principalText stays
                // null.
                updateLiveDataRegistration(0, principalData);
                if (principalData != null) {
                    principalText = principalData.getValue();
                }
            }
            // Same pattern as slot 0: 24576 plus slot bit 4, and so on up to 512 for slot 9.
            if ((dirtyFlags & 24580L) != 0) {
                LiveData<String> currencyData = null;
                if (loanViewModel != null) {
                    currencyData = loanViewModel.getCurrencySymbol();
                }
                updateLiveDataRegistration(2, currencyData);
                if (currencyData != null) {
                    currencySymbol = currencyData.getValue();
                }
            }
            if ((dirtyFlags & 24584L) != 0) {
                LiveData<Drawable> backgroundData = null;
                if (loanViewModel != null) {
                    backgroundData = loanViewModel.getBackgroundDrawable();
                }
                updateLiveDataRegistration(3, backgroundData);
                if (backgroundData != null) {
                    backgroundDrawable = backgroundData.getValue();
                }
            }
            if ((dirtyFlags & 24592L) != 0) {
                LiveData<String> totalInterestData = null;
                if (loanViewModel != null) {
                    totalInterestData = loanViewModel.getTotalInterest();
                }
                updateLiveDataRegistration(4, totalInterestData);
                if (totalInterestData != null) {
                    totalInterest = totalInterestData.getValue();
                }
            }
            if ((dirtyFlags & 24608L) != 0) {
                LiveData<String> repaymentMethodData = null;
                if (loanViewModel != null) {
                    repaymentMethodData = loanViewModel.getRepaymentMethodName();
                }
                updateLiveDataRegistration(5, repaymentMethodData);
                if (repaymentMethodData != null) {
                    repaymentMethodName = repaymentMethodData.getValue();
                }
            }
            if ((dirtyFlags & 24640L) != 0) {
                LiveData<String> periodData = null;
                if (loanViewModel != null) {
                    periodData = loanViewModel.getPeriodText();
                }
                updateLiveDataRegistration(6, periodData);
                if (periodData != null) {
                    periodText = periodData.getValue();
                }
            }
            if ((dirtyFlags & 24704L) != 0) {
                LiveData<String> rightLabelData = null;
                if (loanViewModel != null) {
                    rightLabelData = loanViewModel.getTotalPayment();
                }
                updateLiveDataRegistration(7, rightLabelData);
                if (rightLabelData != null) {
                    rightLabelText = rightLabelData.getValue();
                }
            }
            if ((dirtyFlags & 24832L) != 0) {
                LiveData<String> periodTypeData = null;
                if (loanViewModel != null) {
                    periodTypeData = loanViewModel.getPeriodTypeName();
                }
                updateLiveDataRegistration(8, periodTypeData);
                if (periodTypeData != null) {
                    periodTypeName = periodTypeData.getValue();
                }
            }
            if ((dirtyFlags & 25088L) != 0) {
                LiveData<String> interestRateData = null;
                if (loanViewModel != null) {
                    interestRateData = loanViewModel.getInterestRateText();
                }
                updateLiveDataRegistration(9, interestRateData);
                if (interestRateData != null) {
                    interestRateText = interestRateData.getValue();
                }
            }
        }

        // Listeners are set only on a full rebind, because the handlers are fixed for the
        // binding's life. By the ids given to their handlers: topPanel 3 clear, inputCity 5
        // principal editor, rowFirst 6 currency picker, inputFirst 7 rate editor, inputSecond 8
        // period editor, rowSecond 9 period picker, headerPanel 2 favorite toggle, footerRow 4
        // repayment picker and bottomPanel 1 drawer.
        if ((dirtyFlags & 16384L) != 0) {
            this.topPanel.setOnClickListener(this.clickListener7);
            this.inputCity.setOnClickListener(this.clickListener6);
            this.rowFirst.setOnClickListener(this.clickListener1);
            this.inputFirst.setOnClickListener(this.clickListener5);
            this.inputSecond.setOnClickListener(this.clickListener0);
            this.rowSecond.setOnClickListener(this.clickListener4);
            this.headerPanel.setOnClickListener(this.clickListener3);
            this.footerRow.setOnClickListener(this.clickListener2);
            this.bottomPanel.setOnClickListener(this.clickListener8);
        }

        // Each view is written under the same mask its value was read with, so a view is only set
        // from a local that was just read. A null value, such as with no loan view model, is
        // passed to setText as it is.
        if ((dirtyFlags & 24608L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle, repaymentMethodName);
        }
        if ((dirtyFlags & 24577L) != 0) {
            TextViewBindingAdapter.setText(this.inputCity, principalText);
        }
        if ((dirtyFlags & 24580L) != 0) {
            TextViewBindingAdapter.setText(this.labelCountry, currencySymbol);
        }
        if ((dirtyFlags & 25088L) != 0) {
            TextViewBindingAdapter.setText(this.inputFirst, interestRateText);
        }
        if ((dirtyFlags & 24640L) != 0) {
            TextViewBindingAdapter.setText(this.inputSecond, periodText);
        }
        if ((dirtyFlags & 24832L) != 0) {
            TextViewBindingAdapter.setText(this.labelValue, periodTypeName);
        }
        // Both dividers switch together: with the loan calculator in favorites, dividerTop is
        // INVISIBLE and dividerBottom VISIBLE, and the reverse otherwise.
        if ((dirtyFlags & 17410L) != 0) {
            this.dividerTop.setVisibility(notFavoriteVisibleA);
            this.dividerBottom.setVisibility(folderVisibleV);
        }
        if ((dirtyFlags & 24592L) != 0) {
            TextViewBindingAdapter.setText(this.labelLeft, totalInterest);
        }
        if ((dirtyFlags & 24704L) != 0) {
            TextViewBindingAdapter.setText(this.labelRight, rightLabelText);
        }
        // A null drawable, from an unset view model or an empty LiveData, is passed through to
        // setBackground.
        if ((dirtyFlags & 24584L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomBar, backgroundDrawable);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Receives the ids carried by the ClickHandlers. Each case reads its variable at tap time
        // and skips the call when that variable has not been set. Id 1 goes to the calculator view
        // model, 2 to the settings view model and 3 to 9 to the navigator; any other id is
        // ignored.
        boolean controller = true;
        switch (position) {
            case 1: {
                CalculatorViewModel2 viewModel = this.mCalculatorViewModel;
                controller = viewModel != null;
                if (controller) {
                    viewModel.markDrawerOpen();
                }
                break;
            }
            case 2: {
                SettingsViewModel settingViewModel = this.mListViewModel;
                controller = settingViewModel != null;
                if (controller) {
                    // Toggles the entry named by Calculator.LOAN_CALCULATOR, the same name the
                    // favorites check in executeBindings looks for.
                    Calculator mCalculator = Calculator.LOAN_CALCULATOR;
                    if (mCalculator != null) {
                        mCalculator.name();
                        settingViewModel.toggleFavorite(mCalculator.name());
                    }
                }
                break;
            }
            case 3: {
                // Read as BaseDialogFragment, on which showClearConfirm is called; the stored
                // value is still the LoanFragment given to setNavigator.
                BaseDialogFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.showClearConfirm();
                }
                break;
            }
            case 4: {
                LoanFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.showRepaymentPicker();
                }
                break;
            }
            case 5: {
                LoanFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.openPrincipalEditor();
                }
                break;
            }
            case 6: {
                LoanFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.showCurrencyPicker();
                }
                break;
            }
            case 7: {
                LoanFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.openRateEditor();
                }
                break;
            }
            case 8: {
                LoanFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.openPeriodEditor();
                }
                break;
            }
            case 9: {
                LoanFragment navigator = this.mNavigator;
                controller = navigator != null;
                if (controller) {
                    navigator.showPeriodPicker();
                }
                break;
            }
        }

    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
