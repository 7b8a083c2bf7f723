/*
 * Binds a unit price screen with rows A to D. The values from a prices LiveData are written into
 * text views, a favorites LiveData picks which divider shows, and a background LiveData paints the
 * button row. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and updates only the views
 * whose bits were set. Eleven views get ClickHandler listeners built with this binding and a
 * source id, and onItemClick dispatches on that id to whichever fragment, picker or settings
 * variable is current at click time.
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
import app.calc.screen.UnitPriceFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.UnitPriceViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zensatia.calculator.model.UnitPrice;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

public class UnitPriceBindingImpl extends ConverterBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final TextView unitPriceLabel;
    public final TextView nameLabel;
    public final TextView unitPriceValue;
    public final TextView nameValue;
    public final TextView unitPriceText;
    public final TextView nameText;
    public final InputText priceInput;
    public final InputText quantityInput;
    public final TextView nameInput;
    public final InputText priceInputLarge;
    public final RelativeLayout addRowLayout;
    public final InputText unitInput;
    public final TextView unitLabel;
    public final InputText priceField;
    public final InputText quantityField;
    public final TextView nameHint;
    public final InputText priceHint;
    public final InputText quantityHint;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView totalNameText;
    public final TextView totalUnitPriceText;
    public final TextView totalNameLabel;
    public final View.OnClickListener clickListener0;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener10;
    /**
     * Bits of pending work: 0x1, 0x2 and 0x4 mean the favorites, prices and background LiveData
     * changed. 0x8, 0x10, 0x20 and 0x40 mean the unit view model, converter view model, unit
     * picker and converter picker were set. 0x80 means rebind everything. The -1 start value is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // These views are found by id rather than by binding tag: mapBindings stores header at
        // index 27 and icon_clear at index 28, and the second constructor hands both to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatia.calculator.R.id.header, 27);
        sViewsWithIds.put(com.zensatia.calculator.R.id.icon_clear, 28);
    }

    public UnitPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the length of the bindings array, covering indexes 0 to 28, the highest index read
        // in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public UnitPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, ids 0 to 2, which updateLiveDataRegistration
        // and onFieldChange both use.
        super(bindingComponent, root, 3,
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[27],
                (View) bindings[28],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[6]);

        // Each mapped view's binding tag is cleared once the view is cached; contentLayout,
        // footerLayout and buttonRow are fields inherited from the superclass.
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unitPriceLabel = (TextView) bindings[10];
        this.unitPriceLabel.setTag(null);
        this.nameLabel = (TextView) bindings[11];
        this.nameLabel.setTag(null);
        this.unitPriceValue = (TextView) bindings[12];
        this.unitPriceValue.setTag(null);
        this.nameValue = (TextView) bindings[13];
        this.nameValue.setTag(null);
        this.unitPriceText = (TextView) bindings[14];
        this.unitPriceText.setTag(null);
        this.nameText = (TextView) bindings[15];
        this.nameText.setTag(null);
        this.priceInput = (InputText) bindings[16];
        this.priceInput.setTag(null);
        this.quantityInput = (InputText) bindings[17];
        this.quantityInput.setTag(null);
        this.nameInput = (TextView) bindings[18];
        this.nameInput.setTag(null);
        this.priceInputLarge = (InputText) bindings[19];
        this.priceInputLarge.setTag(null);
        this.addRowLayout = (RelativeLayout) bindings[2];
        this.addRowLayout.setTag(null);
        this.unitInput = (InputText) bindings[20];
        this.unitInput.setTag(null);
        this.unitLabel = (TextView) bindings[21];
        this.unitLabel.setTag(null);
        this.priceField = (InputText) bindings[22];
        this.priceField.setTag(null);
        this.quantityField = (InputText) bindings[23];
        this.quantityField.setTag(null);
        this.nameHint = (TextView) bindings[24];
        this.nameHint.setTag(null);
        this.priceHint = (InputText) bindings[25];
        this.priceHint.setTag(null);
        this.quantityHint = (InputText) bindings[26];
        this.quantityHint.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.totalNameText = (TextView) bindings[7];
        this.totalNameText.setTag(null);
        this.totalUnitPriceText = (TextView) bindings[8];
        this.totalUnitPriceText.setTag(null);
        this.totalNameLabel = (TextView) bindings[9];
        this.totalNameLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.buttonRow.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Each listener pairs this binding with a source id. executeBindings attaches each one to
        // the view that has that id in onItemClick's table, for example clickListener9 with id 2
        // on addRowLayout and clickListener6 with id 1 on footerLayout.
        clickListener0 = new ClickHandler(this, 7);
        clickListener1 = new ClickHandler(this, 3);
        clickListener2 = new ClickHandler(this, 11);
        clickListener3 = new ClickHandler(this, 8);
        clickListener4 = new ClickHandler(this, 4);
        clickListener5 = new ClickHandler(this, 5);
        clickListener6 = new ClickHandler(this, 1);
        clickListener7 = new ClickHandler(this, 9);
        clickListener8 = new ClickHandler(this, 6);
        clickListener9 = new ClickHandler(this, 2);
        clickListener10 = new ClickHandler(this, 10);

        // Runs last so the first rebind finds every view and listener in place; it queues a full
        // pass with only the 0x80 bit set.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them: 0x80 alone selects every branch in
     * executeBindings because each mask there includes 0x80, for example 0x80 & 0x89 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which resets the flags to zero
     * under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every setter follows the same order: store the variable, set its bit under the lock, notify
     * the property id, then request a rebind. Bit 0x10 appears in no mask in executeBindings, so
     * this variable updates no view; onItemClick reads it when a click arrives.
     */
    @Override
    public void setConverterViewModel(UnitPriceFragment converterViewModel) {
        this.mConverterViewModel = converterViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is also in no executeBindings mask; the picker is read only by onItemClick for
     * source id 1.
     */
    @Override
    public void setUnitPicker(CalculatorViewModel2 unitPicker) {
        this.mUnitPicker = unitPicker;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x8 falls within mask 0x89, so a new settings model makes the next pass re-read its
     * favorites and reset the divider visibility.
     */
    @Override
    public void setUnitViewModel(SettingsViewModel unitViewModel) {
        this.mUnitViewModel = unitViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x40 falls within masks 0xc2 and 0xc4, so a new picker makes the next pass re-read both
     * its prices and its background.
     */
    @Override
    public void setConverterPicker(UnitPriceViewModel converterPicker) {
        this.mConverterPicker = converterPicker;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot number given to
     * updateLiveDataRegistration: 0 for favorites, 1 for prices, 2 for background. Any other slot
     * returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeNames((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
                break;
            case 1:
                fieldChanged = onChangeUnitPrices((androidx.lifecycle.MutableLiveData<UnitPrice[]>) object, fieldId);
                break;
            case 2:
                fieldChanged = onChangeIcon((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
                break;
        }
        return fieldChanged;
    }

    /**
     * Only fieldId 0 marks the slot dirty; any other id returns false and sets no bit.
     */
    public final boolean onChangeNames(androidx.lifecycle.MutableLiveData<List<String>> ViewModelNames, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Marks 0x2, which masks 0xc6 and 0xc2 pick up to rewrite every row text.
     */
    public final boolean onChangeUnitPrices(androidx.lifecycle.MutableLiveData<UnitPrice[]> ViewModelPrices, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Marks 0x4, which masks 0xc6 and 0xc4 pick up to reset the button row background.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Each group of views is updated only when its mask shares a bit with the snapshot, so a
     * change in one LiveData touches only the views fed by it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set by a setter or callback during the rest
        // of this method is kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Both variables are read once into locals so the whole pass uses the same objects even if
        // a setter runs meanwhile.
        SettingsViewModel unitViewModel = this.mUnitViewModel;
        UnitPriceViewModel converterPicker = this.mConverterPicker;
        // favorites list, unit view model or full rebind changed
        long favoriteFlags = dirtyFlags & 0x89L;
        int dividerTopVisibility;
        int dividerBottomVisibility;
        if (favoriteFlags != 0L) {
            // Re-registering slot 0 on each pass moves observation to the current model's
            // favorites LiveData; with a null model it registers null, and the favorite test below
            // comes out false.
            LiveData favoritesData = unitViewModel != null ? unitViewModel.getFavorites() : null;
            updateLiveDataRegistration(0, favoritesData);
            List<String> favorites = favoritesData != null ? (List<String>) favoritesData.getValue() : null;
            // name() gives the enum constant's identifier, so the test is whether the favorites
            // list holds that string; a null list counts as not favorite.
            boolean isFavorite = favorites != null
                    ? favorites.contains(Calculator.UNIT_PRICE_CALCULATOR.name())
                    : false;
            if (favoriteFlags != 0L) {
                long visibilityFlags;
                if (isFavorite) {
                    dirtyFlags |= 0x200L;
                    visibilityFlags = 2048L;
                } else {
                    dirtyFlags |= 0x100L;
                    visibilityFlags = 1024L;
                }
                dirtyFlags |= visibilityFlags;
            }
            // 4 and 0 are View.INVISIBLE and View.VISIBLE: with the calculator in favorites the
            // top divider is hidden and the bottom one shown, otherwise the reverse.
            dividerTopVisibility = isFavorite ? 4 : 0;
            dividerBottomVisibility = isFavorite ? 0 : 4;
        } else {
            // These zeros are never applied, since the visibility step below uses the same 0x89
            // mask that was just found empty.
            dividerTopVisibility = 0;
            dividerBottomVisibility = 0;
        }
        Drawable unitPriceIcon = null;
        String aName = null;
        String aPrice = null;
        String aQuantity = null;
        String aUnitPrice = null;
        String bName = null;
        String bPrice = null;
        String bQuantity = null;
        String bUnitPrice = null;
        String cName = null;
        String cPrice = null;
        String cQuantity = null;
        String cUnitPrice = null;
        String dName = null;
        String dPrice = null;
        String dQuantity = null;
        String dUnitPrice = null;
        // 0xc6 covers a full rebind, a new converter picker and the prices and background slots.
        // Inside it, 0xc2 and 0xc4 split the two LiveData, so a background change does not re-read
        // prices and a prices change does not re-read the background.
        if ((dirtyFlags & 0xc6L) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                // Slot 1 matches case 1 of onFieldChange; a null picker registers null and leaves
                // all sixteen strings null.
                LiveData pricesData = converterPicker != null ? converterPicker.getPrices() : null;
                updateLiveDataRegistration(1, pricesData);
                UnitPrice[] pickerPrices = pricesData != null ? (UnitPrice[]) pricesData.getValue() : null;
                UnitPrice pickerAPrice = null;
                UnitPrice pickerBPrice = null;
                UnitPrice pickerCPrice = null;
                UnitPrice pickerDPrice = null;
                if (pickerPrices != null) {
                    // getFromArray returns null for an index past the array's end, so a
                    // two-element array fills rows A and B and leaves the C and D strings null.
                    pickerDPrice = ViewDataBinding.getFromArray(pickerPrices, 3);
                    pickerAPrice = ViewDataBinding.getFromArray(pickerPrices, 0);
                    pickerBPrice = ViewDataBinding.getFromArray(pickerPrices, 1);
                    pickerCPrice = ViewDataBinding.getFromArray(pickerPrices, 2);
                }
                if (pickerDPrice != null) {
                    dQuantity = pickerDPrice.getQuantity();
                    dUnitPrice = pickerDPrice.getUnitPrice();
                    dPrice = pickerDPrice.getPrice();
                    dName = pickerDPrice.getName();
                }
                if (pickerAPrice != null) {
                    aQuantity = pickerAPrice.getQuantity();
                    aUnitPrice = pickerAPrice.getUnitPrice();
                    aPrice = pickerAPrice.getPrice();
                    aName = pickerAPrice.getName();
                }
                if (pickerBPrice != null) {
                    bQuantity = pickerBPrice.getQuantity();
                    bPrice = pickerBPrice.getPrice();
                    bUnitPrice = pickerBPrice.getUnitPrice();
                    bName = pickerBPrice.getName();
                }
                if (pickerCPrice != null) {
                    cUnitPrice = pickerCPrice.getUnitPrice();
                    cPrice = pickerCPrice.getPrice();
                    cName = pickerCPrice.getName();
                    cQuantity = pickerCPrice.getQuantity();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // Slot 2 matches case 2 of onFieldChange; with no picker or no value the
                // background is null.
                LiveData iconData = converterPicker != null ? converterPicker.getBackground() : null;
                updateLiveDataRegistration(2, iconData);
                unitPriceIcon = iconData != null ? (Drawable) iconData.getValue() : null;
            }
        }
        // Listeners are attached only on a full rebind, since they are fixed at construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener1);
            this.priceInput.setOnClickListener(this.clickListener4);
            this.quantityInput.setOnClickListener(this.clickListener5);
            this.priceInputLarge.setOnClickListener(this.clickListener8);
            this.addRowLayout.setOnClickListener(this.clickListener9);
            this.unitInput.setOnClickListener(this.clickListener0);
            this.priceField.setOnClickListener(this.clickListener3);
            this.quantityField.setOnClickListener(this.clickListener7);
            this.priceHint.setOnClickListener(this.clickListener10);
            this.quantityHint.setOnClickListener(this.clickListener2);
            this.footerLayout.setOnClickListener(this.clickListener6);
        }
        // Uses the same 0xc2 condition that filled the strings, so views are written only when the
        // strings were freshly read. Several views share a value; for example the A name goes to
        // both nameText and totalNameText.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.unitPriceLabel, bUnitPrice);
            TextViewBindingAdapter.setText(this.nameLabel, cName);
            TextViewBindingAdapter.setText(this.unitPriceValue, cUnitPrice);
            TextViewBindingAdapter.setText(this.nameValue, dName);
            TextViewBindingAdapter.setText(this.unitPriceText, dUnitPrice);
            TextViewBindingAdapter.setText(this.nameText, aName);
            TextViewBindingAdapter.setText(this.priceInput, aPrice);
            TextViewBindingAdapter.setText(this.quantityInput, aQuantity);
            TextViewBindingAdapter.setText(this.nameInput, bName);
            TextViewBindingAdapter.setText(this.priceInputLarge, bPrice);
            TextViewBindingAdapter.setText(this.unitInput, bQuantity);
            TextViewBindingAdapter.setText(this.unitLabel, cName);
            TextViewBindingAdapter.setText(this.priceField, cPrice);
            TextViewBindingAdapter.setText(this.quantityField, cQuantity);
            TextViewBindingAdapter.setText(this.nameHint, dName);
            TextViewBindingAdapter.setText(this.priceHint, dPrice);
            TextViewBindingAdapter.setText(this.quantityHint, dQuantity);
            TextViewBindingAdapter.setText(this.totalNameText, aName);
            TextViewBindingAdapter.setText(this.totalUnitPriceText, aUnitPrice);
            TextViewBindingAdapter.setText(this.totalNameLabel, bName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.dividerTop.setVisibility(dividerTopVisibility);
            this.dividerBottom.setVisibility(dividerBottomVisibility);
        }
        // buttonRow gets the drawable read from slot 2, or null when none was read.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(this.buttonRow, unitPriceIcon);
        }
    }

    /**
     * hasListener starts true and is cleared only when the variable the chosen case needs is null,
     * so a click before that variable is set does nothing. An id outside 1 to 11 matches no case
     * and also does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View sourceView) {
        boolean hasListener = true;
        switch (sourceId) {
            // The views behind each id: 1 footerLayout, 2 addRowLayout, 3 contentLayout, 4 priceInput, 5
            // quantityInput, 6 priceInputLarge, 7 unitInput, 8 priceField, 9 quantityField, 10
            // priceHint, 11 quantityHint.
            case 1:
                // Source id 1 asks the unit picker to mark its drawer open.
                CalculatorViewModel2 vm = this.mUnitPicker;
                if (vm != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }
                if (hasListener) {
                    vm.markDrawerOpen();
                }
                break;
            case 2:
                // Source id 2 toggles a favorite in the settings model, passing the same
                // calculator name that executeBindings looks for in the favorites list.
                SettingsViewModel vm2 = this.mUnitViewModel;
                if (vm2 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    Calculator calculator = Calculator.UNIT_PRICE_CALCULATOR;
                    if (calculator != null) {
                        calculator.name();
                        vm2.toggleFavorite(calculator.name());
                    }
                }
                break;
            case 3:
                // Source id 3 reads the converter view model as a BaseDialogFragment to ask for a
                // clear confirmation.
                BaseDialogFragment vm3 = this.mConverterViewModel;
                if (vm3 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm3.showClearConfirm();
                }
                break;
            case 4:
                // Ids 4 to 11 map in pairs onto rows A to D: the even id opens the price dialog
                // and the odd id the quantity dialog, for example id 8 opens row C's price dialog.
                UnitPriceFragment vm4 = this.mConverterViewModel;
                if (vm4 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm4.showAPriceDialog();
                }
                break;
            case 5:
                UnitPriceFragment vm5 = this.mConverterViewModel;
                if (vm5 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm5.showAQuantityDialog();
                }
                break;
            case 6:
                UnitPriceFragment vm6 = this.mConverterViewModel;
                if (vm6 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm6.showBPriceDialog();
                }
                break;
            case 7:
                UnitPriceFragment vm7 = this.mConverterViewModel;
                if (vm7 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm7.showBQuantityDialog();
                }
                break;
            case 8:
                UnitPriceFragment vm8 = this.mConverterViewModel;
                if (vm8 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm8.showCPriceDialog();
                }
                break;
            case 9:
                UnitPriceFragment vm9 = this.mConverterViewModel;
                if (vm9 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm9.showCQuantityDialog();
                }
                break;
            case 10:
                UnitPriceFragment vm10 = this.mConverterViewModel;
                if (vm10 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm10.showDPriceDialog();
                }
                break;
            case 11:
                UnitPriceFragment vm11 = this.mConverterViewModel;
                if (vm11 == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    vm11.showDQuantityDialog();
                }
                break;
        }
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so variables can be bound only through the typed setters above.
        return false;
    }
}
