/*
 * Binds the fuel cost screen's views to a settings view model, a header view model, a presenter
 * and a fragment, and sends the screen's clicks back to them. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose bits are set. Eleven LiveData slots, numbered 0 to
 * 10, are watched; a change in a slot sets one bit from 1 to 1024, the four setters set bits 2048
 * to 16384, and invalidateAll sets 32768. Ten ClickHandler callbacks, built once in the
 * constructor with this class as listener, carry source ids that onItemClick switches on.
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

import app.calc.screen.BaseDialogFragment;
import app.calc.screen.FuelCostFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.FuelCostViewModel;
import app.viewmodel.SettingsViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

/**
 * Assigns and reads the contentLayout, headerLayout, bottomLayout, viewModel, headerModel,
 * presenter and calculatorModel fields inherited from CalculatorBaseBinding, and acts as its own
 * ClickListener.
 */
public class FuelCostBinding extends CalculatorBaseBinding implements ClickHandler.ClickListener {
    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find views that carry an id but no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback21;
    /**
     * Bit set of pending refreshes; outside the constructor it is read and written only inside
     * synchronized (this).
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final LinearLayout fuelTypeRow;
    public final TextView fuelTypeLabel;
    public final LinearLayout unitRow;
    public final InputText distanceInput;
    public final TextView distanceLabel;
    public final InputText priceInput;
    public final LinearLayout priceRow;
    public final TextView priceLabel;
    public final LinearLayout efficiencyRow;
    public final TextView efficiencyLabel;
    public final RelativeLayout resetRow;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView currencyLabel;
    public final TextView unitLabel;
    public final InputText efficiencyInput;

    static {
        // Puts the header view at binding index 20 and the icon_clear view at index 21, after the
        // tagged views at indexes 0 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.icon_clear, 21);
    }

    public FuelCostBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 22 slots, indexes 0 to 21, which the second constructor casts to the view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public FuelCostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 10 in onFieldChange.
        super(bindingComponent, root, 11, (RelativeLayout) bindings[5], (RelativeLayout) bindings[20], (View) bindings[21], (RelativeLayout) bindings[1], (LinearLayout) bindings[6]);
        // Every bit is set until invalidateAll below narrows the flags to 32768, so
        // hasPendingBindings reports true in between.
        this.mDirtyFlags = -1;
        // Clears the binding tag that mapBindings used to locate each view, so the view's tag is
        // free again.
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fuelTypeRow = (LinearLayout) bindings[10];
        this.fuelTypeRow.setTag(null);
        this.fuelTypeLabel = (TextView) bindings[11];
        this.fuelTypeLabel.setTag(null);
        this.unitRow = (LinearLayout) bindings[12];
        this.unitRow.setTag(null);
        this.distanceInput = (InputText) bindings[13];
        this.distanceInput.setTag(null);
        this.distanceLabel = (TextView) bindings[14];
        this.distanceLabel.setTag(null);
        this.priceInput = (InputText) bindings[15];
        this.priceInput.setTag(null);
        this.priceRow = (LinearLayout) bindings[16];
        this.priceRow.setTag(null);
        this.priceLabel = (TextView) bindings[17];
        this.priceLabel.setTag(null);
        this.efficiencyRow = (LinearLayout) bindings[18];
        this.efficiencyRow.setTag(null);
        this.efficiencyLabel = (TextView) bindings[19];
        this.efficiencyLabel.setTag(null);
        this.resetRow = (RelativeLayout) bindings[2];
        this.resetRow.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.currencyLabel = (TextView) bindings[7];
        this.currencyLabel.setTag(null);
        this.unitLabel = (TextView) bindings[8];
        this.unitLabel.setTag(null);
        this.efficiencyInput = (InputText) bindings[9];
        this.efficiencyInput.setTag(null);
        this.headerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // The source id given to each ClickHandler selects the onItemClick case; it does not
        // follow the field number. For example, mCallback12 uses id 1 and runs presenter.markDrawerOpen.
        this.mCallback16 = new ClickHandler(this, 5);
        this.mCallback12 = new ClickHandler(this, 1);
        this.mCallback20 = new ClickHandler(this, 9);
        this.mCallback18 = new ClickHandler(this, 8);
        this.mCallback14 = new ClickHandler(this, 2);
        this.mCallback21 = new ClickHandler(this, 10);
        this.mCallback13 = new ClickHandler(this, 3);
        this.mCallback17 = new ClickHandler(this, 6);
        this.mCallback15 = new ClickHandler(this, 4);
        this.mCallback19 = new ClickHandler(this, 7);
        // Schedules the first full pass, which attaches the click listeners and reads every
        // LiveData.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but no bit is lost: every mask tested in executeBindings
            // includes 32768, so the whole screen refreshes.
            this.mDirtyFlags = 32768;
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
        // Any bit, including ones set by the setters, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. For
        // example, slot 3 holds priceText, so its change runs onChangePrice and sets bit 8. A true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeOptions((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIcon((MutableLiveData) object, fieldId);
            case 2:
                return onChangeDistance((MutableLiveData) object, fieldId);
            case 3:
                return onChangePrice((MutableLiveData) object, fieldId);
            case 4:
                return onChangeEfficiency((MutableLiveData) object, fieldId);
            case 5:
                return onChangeCurrency((MutableLiveData) object, fieldId);
            case 6:
                return onChangeDistanceUnit((MutableLiveData) object, fieldId);
            case 7:
                return onChangeFuelType((MutableLiveData) object, fieldId);
            case 8:
                return onChangeUnitLabel((MutableLiveData) object, fieldId);
            case 9:
                return onChangeEfficiencyUnit((MutableLiveData) object, fieldId);
            case 10:
                return onChangeEfficiencyValue((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds the favorites list; bit 1 makes the next pass recompute the divider visibility.
     */
    public final boolean onChangeOptions(MutableLiveData<List<String>> observableValue, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty; any other
        // id returns false and schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 holds the header model's background; bit 2 makes the next pass reset bottomLayout's
     * background.
     */
    public final boolean onChangeIcon(MutableLiveData<Drawable> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Called for slot 4, which executeBindings registers to getCurrencySymbol; bit 16 refreshes
     * priceLabel.
     */
    public final boolean onChangeEfficiency(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 10 holds getEfficiencyText; bit 1024 refreshes efficiencyInput.
     */
    public final boolean onChangeEfficiencyValue(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 7 holds getFuelUnitLabel; bit 128 refreshes fuelTypeLabel.
     */
    public final boolean onChangeFuelType(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 5 holds getTotalPrice; bit 32 refreshes currencyLabel.
     */
    public final boolean onChangeCurrency(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 8 holds getEfficiencyUnitLabel; bit 256 refreshes unitLabel.
     */
    public final boolean onChangeUnitLabel(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 2 holds getDistanceText; bit 4 refreshes distanceInput.
     */
    public final boolean onChangeDistance(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 6 holds getDistanceUnitLabel; bit 64 refreshes distanceLabel.
     */
    public final boolean onChangeDistanceUnit(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 3 holds getPriceText; bit 8 refreshes priceInput.
     */
    public final boolean onChangePrice(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 9 holds getFuelAmount; bit 512 refreshes efficiencyLabel.
     */
    public final boolean onChangeEfficiencyUnit(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public void setCalculatorModel(FuelCostFragment calculatorModel) {
        this.calculatorModel = calculatorModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        // Tells observers of this binding that property id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CalculatorViewModel2 presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(FuelCostViewModel headerModel) {
        this.headerModel = headerModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reading the fields once keeps the whole pass on the same models even if a setter runs
        // meanwhile.
        SettingsViewModel viewModel2 = this.viewModel;
        FuelCostViewModel headerModel2 = this.headerModel;
        long j;
        int dividerTopVisibility;
        int dividerBottomVisibility;
        // 34817 is 32768 plus 2048 plus 1: a full refresh, a new settings model or a favorites
        // change.
        if ((dirtyFlags & 34817) != 0) {
            // With no settings model, slot 0 is registered with null, which drops any earlier
            // observer, and isFavorite ends up false.
            LiveData<List<String>> favorites = viewModel2 != null ? viewModel2.getFavorites() : null;
            updateLiveDataRegistration(0, favorites);
            List<String> listGetValue = favorites != null ? favorites.getValue() : null;
            // Example: a list holding the name of FUEL_COST_CALCULATOR gives isFavorite true, so
            // dividerTop becomes 4 (INVISIBLE) and dividerBottom 0 (VISIBLE). A null or empty list
            // gives the reverse.
            boolean isFavorite = listGetValue != null ? listGetValue.contains(Calculator.FUEL_COST_CALCULATOR.name()) : false;
            if ((dirtyFlags & 34817) != 0) {
                if (isFavorite) {
                    dirtyFlags |= 131072;
                    j = 524288;
                } else {
                    dirtyFlags |= 65536;
                    j = 262144;
                }
                dirtyFlags |= j;
            }
            int ivFavoriteOnVisibility = isFavorite ? 4 : 0;
            int ivFavoriteOffVisibility = isFavorite ? 0 : 4;
            dividerTopVisibility = ivFavoriteOnVisibility;
            dividerBottomVisibility = ivFavoriteOffVisibility;
        } else {
            dividerTopVisibility = 0;
            dividerBottomVisibility = 0;
        }
        Drawable bottomLayoutBackground = null;
        String distanceInputText = null;
        String priceInputText = null;
        String priceLabelText = null;
        String currencyLabelText = null;
        String distanceLabelText = null;
        String fuelTypeLabelText = null;
        String unitLabelText = null;
        String efficiencyLabelText = null;
        String efficiencyInputText = null;
        // 51198 is 49152 plus 2046, which covers a full refresh, a new header model or a change in
        // any of slots 1 to 10.
        if ((dirtyFlags & 51198) != 0) {
            // Each inner mask is 49152 plus one slot's bit; for example, 49156 adds 4 for the
            // distance text. A null header model registers null for the slot and leaves the value
            // null.
            if ((dirtyFlags & 49154) != 0) {
                LiveData<Drawable> icon = headerModel2 != null ? headerModel2.getBackground() : null;
                updateLiveDataRegistration(1, icon);
                if (icon != null) {
                    bottomLayoutBackground = icon.getValue();
                }
            }
            if ((dirtyFlags & 49156) != 0) {
                LiveData<String> distanceText = headerModel2 != null ? headerModel2.getDistanceText() : null;
                updateLiveDataRegistration(2, distanceText);
                if (distanceText != null) {
                    distanceInputText = distanceText.getValue();
                }
            }
            if ((dirtyFlags & 49160) != 0) {
                LiveData<String> priceText = headerModel2 != null ? headerModel2.getPriceText() : null;
                updateLiveDataRegistration(3, priceText);
                if (priceText != null) {
                    priceInputText = priceText.getValue();
                }
            }
            if ((dirtyFlags & 49168) != 0) {
                // The currency symbol from slot 4 goes to priceLabel, not currencyLabel.
                LiveData<String> currencySymbol = headerModel2 != null ? headerModel2.getCurrencySymbol() : null;
                updateLiveDataRegistration(4, currencySymbol);
                if (currencySymbol != null) {
                    priceLabelText = currencySymbol.getValue();
                }
            }
            if ((dirtyFlags & 49184) != 0) {
                // The total price from slot 5 goes to currencyLabel.
                LiveData<String> totalPriceText = headerModel2 != null ? headerModel2.getTotalPrice() : null;
                updateLiveDataRegistration(5, totalPriceText);
                if (totalPriceText != null) {
                    currencyLabelText = totalPriceText.getValue();
                }
            }
            if ((dirtyFlags & 49216) != 0) {
                LiveData<String> distanceUnitLabel = headerModel2 != null ? headerModel2.getDistanceUnitLabel() : null;
                updateLiveDataRegistration(6, distanceUnitLabel);
                if (distanceUnitLabel != null) {
                    distanceLabelText = distanceUnitLabel.getValue();
                }
            }
            if ((dirtyFlags & 49280) != 0) {
                // The fuel unit label from slot 7 goes to fuelTypeLabel.
                LiveData<String> fuelUnit = headerModel2 != null ? headerModel2.getFuelUnitLabel() : null;
                updateLiveDataRegistration(7, fuelUnit);
                if (fuelUnit != null) {
                    fuelTypeLabelText = fuelUnit.getValue();
                }
            }
            if ((dirtyFlags & 49408) != 0) {
                // The efficiency unit label from slot 8 goes to unitLabel.
                LiveData<String> efficiencyUnitLabel = headerModel2 != null ? headerModel2.getEfficiencyUnitLabel() : null;
                updateLiveDataRegistration(8, efficiencyUnitLabel);
                if (efficiencyUnitLabel != null) {
                    unitLabelText = efficiencyUnitLabel.getValue();
                }
            }
            if ((dirtyFlags & 49664) != 0) {
                // The fuel amount from slot 9 goes to efficiencyLabel, not efficiencyInput.
                LiveData<String> efficiencyLabelTextData = headerModel2 != null ? headerModel2.getFuelAmount() : null;
                updateLiveDataRegistration(9, efficiencyLabelTextData);
                if (efficiencyLabelTextData != null) {
                    efficiencyLabelText = efficiencyLabelTextData.getValue();
                }
            }
            if ((dirtyFlags & 50176) != 0) {
                LiveData<String> efficiencyText = headerModel2 != null ? headerModel2.getEfficiencyText() : null;
                updateLiveDataRegistration(10, efficiencyText);
                if (efficiencyText != null) {
                    efficiencyInputText = efficiencyText.getValue();
                }
            }
        }
        // Listeners are attached only on a full refresh. The callbacks are final, so there is
        // nothing to reattach on partial updates. Each value field opens the entry of the value
        // it shows, and each unit row the picker of the unit it shows.
        if ((dirtyFlags & 32768) != 0) {
            this.contentLayout.setOnClickListener(this.mCallback13);
            this.fuelTypeRow.setOnClickListener(this.mCallback18);
            this.unitRow.setOnClickListener(this.mCallback19);
            this.distanceInput.setOnClickListener(this.mCallback15);
            this.priceInput.setOnClickListener(this.mCallback17);
            this.priceRow.setOnClickListener(this.mCallback20);
            this.efficiencyRow.setOnClickListener(this.mCallback21);
            // resetRow's source id 2 toggles this calculator as a favorite, and headerLayout's id
            // 1 below calls presenter.markDrawerOpen.
            this.resetRow.setOnClickListener(this.mCallback14);
            this.efficiencyInput.setOnClickListener(this.mCallback16);
            this.headerLayout.setOnClickListener(this.mCallback12);
        }
        // Each setter below tests the same mask as the block that computed its value, so a view is
        // written only when its value was read in this pass.
        if ((dirtyFlags & 49280) != 0) {
            TextViewBindingAdapter.setText(this.fuelTypeLabel, fuelTypeLabelText);
        }
        if ((dirtyFlags & 49156) != 0) {
            TextViewBindingAdapter.setText(this.distanceInput, distanceInputText);
        }
        if ((dirtyFlags & 49216) != 0) {
            TextViewBindingAdapter.setText(this.distanceLabel, distanceLabelText);
        }
        if ((dirtyFlags & 49160) != 0) {
            TextViewBindingAdapter.setText(this.priceInput, priceInputText);
        }
        if ((dirtyFlags & 49168) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, priceLabelText);
        }
        if ((dirtyFlags & 49664) != 0) {
            TextViewBindingAdapter.setText(this.efficiencyLabel, efficiencyLabelText);
        }
        // Applies the pair computed above; the dividers swap between visible and invisible as the
        // favorite state flips.
        if ((dirtyFlags & 34817) != 0) {
            this.dividerTop.setVisibility(dividerTopVisibility);
            this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        if ((dirtyFlags & 49184) != 0) {
            TextViewBindingAdapter.setText(this.currencyLabel, currencyLabelText);
        }
        if ((dirtyFlags & 49408) != 0) {
            TextViewBindingAdapter.setText(this.unitLabel, unitLabelText);
        }
        if ((dirtyFlags & 50176) != 0) {
            TextViewBindingAdapter.setText(this.efficiencyInput, efficiencyInputText);
        }
        if ((dirtyFlags & 49154) != 0) {
            // A null background, from a missing header model or an empty LiveData, is passed on to
            // bottomLayout as well.
            ViewBindingAdapter.setBackground(this.bottomLayout, bottomLayoutBackground);
        }
    }

    @Override // app.listener.ClickHandler.ClickListener
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // z starts true and is cleared when the chosen target is null; every case returns, so its
        // value never carries over to another case.
        boolean z = true;
        switch (sourceId) {
            case 1:
                CalculatorViewModel2 calculatorViewModel2 = this.presenter;
                if (calculatorViewModel2 == null) {
                    z = false;
                }
                if (z) {
                    calculatorViewModel2.markDrawerOpen();
                    return;
                }
                return;
            case 2:
                SettingsViewModel settingsViewModel = this.viewModel;
                if (settingsViewModel == null) {
                    z = false;
                }
                if (z) {
                    Calculator calculatorVar = Calculator.FUEL_COST_CALCULATOR;
                    if (calculatorVar != null) {
                        calculatorVar.name();
                        // Passes the enum constant's name, the same string executeBindings looks
                        // for in the favorites list. If that list's LiveData changes, slot 0 marks
                        // bit 1 and the dividers update.
                        settingsViewModel.toggleFavorite(calculatorVar.name());
                        return;
                    }
                    return;
                }
                return;
            // contentLayout click (id 3). The remaining ids map as follows: 4 distanceInput, 5
            // efficiencyInput, 6 priceInput, 7 unitRow, 8 fuelTypeRow, 9 priceRow, 10 efficiencyRow.
            case 3:
                // The fragment is held here through its BaseDialogFragment type, because
                // showClearConfirm is called on that type.
                BaseDialogFragment baseDialogFragment = this.calculatorModel;
                if (baseDialogFragment == null) {
                    z = false;
                }
                if (z) {
                    baseDialogFragment.showClearConfirm();
                    return;
                }
                return;
            case 4:
                // Source id 4 comes from distanceInput.
                FuelCostFragment fuelCostFragment = this.calculatorModel;
                if (fuelCostFragment == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment.showFirstOption();
                    return;
                }
                return;
            case 5:
                // Source id 5 comes from efficiencyInput.
                FuelCostFragment fuelCostFragment2 = this.calculatorModel;
                if (fuelCostFragment2 == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment2.showSecondOption();
                    return;
                }
                return;
            case 6:
                // Source id 6 comes from priceInput.
                FuelCostFragment fuelCostFragment3 = this.calculatorModel;
                if (fuelCostFragment3 == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment3.showThirdOption();
                    return;
                }
                return;
            case 7:
                // Source id 7 comes from unitRow.
                FuelCostFragment fuelCostFragment4 = this.calculatorModel;
                if (fuelCostFragment4 == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment4.showDistanceDialog();
                    return;
                }
                return;
            case 8:
                // Source id 8 comes from fuelTypeRow.
                FuelCostFragment fuelCostFragment5 = this.calculatorModel;
                if (fuelCostFragment5 == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment5.showFuelPriceDialog();
                    return;
                }
                return;
            case 9:
                // Source id 9 comes from priceRow.
                FuelCostFragment fuelCostFragment6 = this.calculatorModel;
                if (fuelCostFragment6 == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment6.showCurrencyDialog();
                    return;
                }
                return;
            case 10:
                // Source id 10 comes from efficiencyRow.
                FuelCostFragment fuelCostFragment7 = this.calculatorModel;
                if (fuelCostFragment7 == null) {
                    z = false;
                }
                if (z) {
                    fuelCostFragment7.showEfficiencyDialog();
                    return;
                }
                return;
            // Ids outside 1 to 10 are ignored; the constructor creates none.
            default:
                return;
        }
    }
}
