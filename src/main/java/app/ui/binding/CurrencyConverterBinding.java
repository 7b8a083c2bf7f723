/*
 * Binds the currency converter screen's views to a SettingsViewModel, a CurrencyViewModel, a
 * CalculatorViewModel2 and a CurrencyFragment, held in mTaxViewModel, mResultViewModel,
 * mInputViewModel and mKeypadActions. Each setter stores its model, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits, re-registers the LiveData
 * values it reads under local field ids 0 to 8, and writes texts, backgrounds and two visibilities
 * to the views. A later change in one of those LiveData values reaches onFieldChange, which sets
 * the matching bit so the next pass touches only the affected views. Six ClickHandler listeners
 * carry source ids that onItemClick maps to calls on the fragment or on a view model read at tap
 * time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.calc.screen.CurrencyFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.CurrencyViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

public class CurrencyConverterBinding extends PanelBinding2 implements ClickHandler.ClickListener {
    /**
     * With no included layouts, mapBindings resolves nothing through includes.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without binding expressions are found by id. Each value is the slot in the bindings
     * array that receives the view, so header lands in slot 15, icon_clear in 16 and input in 17.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.icon_clear, 16);
        sViewsWithIds.put(R.id.input, 17);
    }
    public final RelativeLayout mboundView0;
    public final TextView rateLabel;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final View noticeView;
    public final View warningView;
    public final View.OnClickListener clearListener;
    public final View.OnClickListener keypadListener;
    public final View.OnClickListener swapListener;
    public final View.OnClickListener currencyListener;
    public final View.OnClickListener deleteListener;
    public final View.OnClickListener doneListener;

    public CurrencyConverterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 18-slot array from the root, using binding tags and the ids in
        // sViewsWithIds; the other constructor then picks each view out by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, sViewsWithIds));
    }

    public CurrencyConverterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching the LiveData registrations 0 to
        // 8 made in executeBindings; the views in the listed slots go to PanelBinding2's
        // constructor.
        super(bindingComponent, root, 9, (RelativeLayout) bindings[5], (InputText) bindings[11],
                (TextView) bindings[13], (RelativeLayout) bindings[15], (View) bindings[16],
                (RelativeLayout) bindings[17], (RelativeLayout) bindings[1], (RelativeLayout) bindings[6],
                (TextView) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[8]);
        // Each bound view's tag is cleared once the view has been taken from the array; this
        // includes the superclass views used below.
        this.container.setTag(null);
        this.amountInput.setTag(null);
        this.label.setTag(null);
        // Slot 0 holds the root layout, and slots 2, 3, 4, 10, 12 and 14 fill the fields declared
        // in this class.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rateLabel = (TextView) bindings[10];
        this.rateLabel.setTag(null);
        this.headerLayout = (LinearLayout) bindings[12];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.noticeView = (View) bindings[3];
        this.noticeView.setTag(null);
        this.warningView = (View) bindings[4];
        this.warningView.setTag(null);
        this.buttonRow.setTag(null);
        this.footerRow.setTag(null);
        this.taxLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.keypad.setTag(null);
        // setRootTag ties this binding to root, so data binding lookups on the root view return
        // this instance.
        setRootTag(root);
        // Source ids pair with cases in onItemClick: 5 opens the from-currency dialog, 1 marks the
        // drawer open, 6 opens the from-currency list, 2 toggles the favorite, 3 asks to confirm
        // clearing and 4 opens the to-currency list.
        clearListener = new ClickHandler(this, 5);
        keypadListener = new ClickHandler(this, 1);
        swapListener = new ClickHandler(this, 6);
        currencyListener = new ClickHandler(this, 2);
        deleteListener = new ClickHandler(this, 3);
        doneListener = new ClickHandler(this, 4);
        // This runs last, after every listener exists, because the first pass it requests attaches
        // them.
        invalidateAll();
    }

    /**
     * Runs one binding pass. It fetches only the model values whose dirty bits are set and writes
     * each result to its view under the same mask that fetched it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setter or LiveData change that
        // arrives during the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read into locals once, so a setter running mid-pass cannot mix two
        // models within one pass.
        SettingsViewModel settingsViewModel = mTaxViewModel;
        CurrencyViewModel detailViewModel = mResultViewModel;
        // These defaults equal View.VISIBLE, but they reach the views only under mask 0x2201,
        // which is also the mask that computes them.
        int noticeViewVisibility = 0;
        int warningViewVisibility = 0;

        // 0x2201 combines flag 0 (favorites changed), flag 9 (tax model replaced) and flag 13
        // (invalidate all).
        if ((dirtyFlags & 0x2201L) != 0) {
            LiveData<List<String>> settingsViewModelFavorites = null;
            if (settingsViewModel != null) {
                // read taxViewModel.favorites
                settingsViewModelFavorites = settingsViewModel.getFavorites();
            }
            // Re-registering local field 0 moves observation to the current favorites LiveData, or
            // drops it when the model or the LiveData is null, so a replaced model no longer
            // drives these views.
            updateLiveDataRegistration(0, settingsViewModelFavorites);
            List<String> settingsViewModelFavoritesValue = null;
            if (settingsViewModelFavorites != null) {
                // read taxViewModel.favorites.getValue()
                settingsViewModelFavoritesValue = settingsViewModelFavorites.getValue();
            }
            // A null model, LiveData or list leaves isFavorite false. For example, a favorites
            // list that holds the name of Calculator.CURRENCY_CONVERTER gives true, which makes
            // noticeView INVISIBLE and warningView VISIBLE; an empty list gives the reverse.
            boolean isFavorite = false;
            if (settingsViewModelFavoritesValue != null) {
                // read taxViewModel.favorites.getValue().contains(Calculator.CURRENCY_CONVERTER.name())
                isFavorite = settingsViewModelFavoritesValue.contains(Calculator.CURRENCY_CONVERTER.name());
            }
            if (isFavorite) {
                dirtyFlags |= 0x8000L | 0x20000L;
            } else {
                dirtyFlags |= 0x4000L | 0x10000L;
            }
            noticeViewVisibility = isFavorite ? View.INVISIBLE : View.VISIBLE;
            warningViewVisibility = isFavorite ? View.VISIBLE : View.INVISIBLE;
        }

        String detailViewModelUnitValue = null;
        Drawable detailViewModelIconValue = null;
        String detailViewModelSubtitleValue = null;
        Drawable detailViewModelFlagValue = null;
        String detailViewModelLabelValue = null;
        String detailViewModelHintValue = null;
        String detailViewModelTitleValue = null;
        String detailViewModelNoteValue = null;
        // 0x31fe covers flags 1 to 8 (one per CurrencyViewModel LiveData), flag 12 (result model
        // replaced) and flag 13, so this whole block is skipped when only the tax model, the
        // keypad actions or the input model changed.
        if ((dirtyFlags & 0x31feL) != 0) {
            // Each inner mask is 0x3000 plus one LiveData bit. A change to that LiveData alone
            // refetches only its value, while replacing the model or invalidating all refetches
            // all eight. For example, when fromAmountText changes, onFieldChange(1) sets 0x2, and
            // only this branch and the amountInput write run.
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<String> detailViewModelUnit = null;
                if (detailViewModel != null) {
                    detailViewModelUnit = detailViewModel.getFromAmountText();
                }
                // Local field ids 1 to 8 used here must match the cases in onFieldChange, which
                // turn each id back into its dirty bit.
                updateLiveDataRegistration(1, detailViewModelUnit);
                if (detailViewModelUnit != null) {
                    detailViewModelUnitValue = detailViewModelUnit.getValue();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<Drawable> detailViewModelIcon = null;
                if (detailViewModel != null) {
                    detailViewModelIcon = detailViewModel.getOutputBackground();
                }
                updateLiveDataRegistration(2, detailViewModelIcon);
                if (detailViewModelIcon != null) {
                    detailViewModelIconValue = detailViewModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> detailViewModelSubtitle = null;
                if (detailViewModel != null) {
                    detailViewModelSubtitle = detailViewModel.getToCurrencyText();
                }
                updateLiveDataRegistration(3, detailViewModelSubtitle);
                if (detailViewModelSubtitle != null) {
                    detailViewModelSubtitleValue = detailViewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<Drawable> detailViewModelFlag = null;
                if (detailViewModel != null) {
                    detailViewModelFlag = detailViewModel.getOutputRippleBackground();
                }
                updateLiveDataRegistration(4, detailViewModelFlag);
                if (detailViewModelFlag != null) {
                    detailViewModelFlagValue = detailViewModelFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> detailViewModelLabel = null;
                if (detailViewModel != null) {
                    detailViewModelLabel = detailViewModel.getLastUpdatedText();
                }
                updateLiveDataRegistration(5, detailViewModelLabel);
                if (detailViewModelLabel != null) {
                    detailViewModelLabelValue = detailViewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<String> detailViewModelHint = null;
                if (detailViewModel != null) {
                    detailViewModelHint = detailViewModel.getToAmountText();
                }
                updateLiveDataRegistration(6, detailViewModelHint);
                if (detailViewModelHint != null) {
                    detailViewModelHintValue = detailViewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> detailViewModelTitle = null;
                if (detailViewModel != null) {
                    detailViewModelTitle = detailViewModel.getRateText();
                }
                updateLiveDataRegistration(7, detailViewModelTitle);
                if (detailViewModelTitle != null) {
                    detailViewModelTitleValue = detailViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> detailViewModelNote = null;
                if (detailViewModel != null) {
                    detailViewModelNote = detailViewModel.getFromCurrencyText();
                }
                updateLiveDataRegistration(8, detailViewModelNote);
                if (detailViewModelNote != null) {
                    detailViewModelNoteValue = detailViewModelNote.getValue();
                }
            }
        }

        // Only flag 13 attaches the listeners. The first pass attaches them and later passes leave
        // them in place, since the listener fields are final.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.container.setOnClickListener(deleteListener);
            this.amountInput.setOnClickListener(clearListener);
            this.headerLayout.setOnClickListener(swapListener);
            this.contentLayout.setOnClickListener(currencyListener);
            this.buttonRow.setOnClickListener(keypadListener);
            this.keypad.setOnClickListener(doneListener);
        }
        // amountInput shows the entered amount, rateLabel the cross rate and titleText the update time.
        if ((dirtyFlags & 0x3002L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text content is
            // unchanged, so rebinding the same amount does not reset the input's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, detailViewModelUnitValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, detailViewModelNoteValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateLabel, detailViewModelTitleValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailViewModelLabelValue);
        }
        // Both visibilities are written together, so after any pass that ran the favorites block,
        // exactly one of noticeView and warningView is visible.
        if ((dirtyFlags & 0x2201L) != 0) {
            this.noticeView.setVisibility(noticeViewVisibility);
            this.warningView.setVisibility(warningViewVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Backgrounds come from LiveData<Drawable>; a null model or an empty LiveData yields
            // null, which is passed on unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerRow, detailViewModelIconValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, detailViewModelHintValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, detailViewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.keypad, detailViewModelFlagValue);
        }
    }
    /**
     * This replaces all pending bits with flag 13 rather than adding to them. Every mask in
     * executeBindings includes flag 13, so the next pass rereads every model value and attaches
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    /**
     * Any set bit counts as pending until executeBindings clears it, whether it came from a
     * setter, a LiveData change or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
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

    /**
     * Flag 0x400 appears in none of the masks in executeBindings, so the rebind updates no view.
     * onItemClick reads mKeypadActions at tap time, so a new fragment takes effect on the next
     * tap, and null turns those taps into no-ops.
     */
    @Override
    public void setKeypadActions(@Nullable CurrencyFragment KeypadActions) {
        this.mKeypadActions = KeypadActions;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * As with setKeypadActions, flag 0x800 drives no view; the model is read only when a tap with
     * source id 1 arrives.
     */
    @Override
    public void setInputViewModel(@Nullable CalculatorViewModel2 InputViewModel) {
        this.mInputViewModel = InputViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Flag 0x200 falls inside mask 0x2201, so the next pass re-registers favorites on the new
     * model and recomputes both visibilities.
     */
    @Override
    public void setTaxViewModel(@Nullable SettingsViewModel TaxViewModel) {
        this.mTaxViewModel = TaxViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Flag 0x1000 is in every inner mask of the result block, so the next pass re-registers all
     * eight LiveData values on the new model and rewrites every text and background.
     */
    @Override
    public void setResultViewModel(@Nullable CurrencyViewModel ResultViewModel) {
        this.mResultViewModel = ResultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * The ClickHandler listeners call this with the source id they were given at construction; an
     * id with no matching case is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View v) {
        switch(sourceId) {
            case 3: {
                // keypadActions.showClearConfirm()
                CurrencyFragment keypadActions = mKeypadActions;
                // keypadActions != null
                boolean javaLangObjectNull = false;

                // Each case copies the field into a local before the null check, so the call
                // always uses the same reference that was checked.
                javaLangObjectNull = (keypadActions) != (null);
                if (javaLangObjectNull) {
                    keypadActions.showClearConfirm();
                }
                break;
            }
            case 4: {
                // keypadActions.showToCurrencyList()
                CurrencyFragment keypadActions = mKeypadActions;
                // keypadActions != null
                boolean javaLangObjectNull = false;

                javaLangObjectNull = (keypadActions) != (null);
                if (javaLangObjectNull) {
                    keypadActions.showToCurrencyList();
                }
                break;
            }
            case 6: {
                // keypadActions.showFromCurrencyList()
                CurrencyFragment keypadActions = mKeypadActions;
                // keypadActions != null
                boolean javaLangObjectNull = false;

                javaLangObjectNull = (keypadActions) != (null);
                if (javaLangObjectNull) {
                    keypadActions.showFromCurrencyList();
                }
                break;
            }
            case 5: {
                // keypadActions.showFromCurrencyDialog()
                CurrencyFragment keypadActions = mKeypadActions;
                // keypadActions != null
                boolean javaLangObjectNull = false;

                javaLangObjectNull = (keypadActions) != (null);
                if (javaLangObjectNull) {
                    keypadActions.showFromCurrencyDialog();
                }
                break;
            }
            // A tap on contentLayout toggles this converter's name in the tax model's favorites.
            // If the favorites LiveData then emits, flag 0 is set and the next pass swaps
            // noticeView and warningView.
            case 2: {
                // Calculator.CURRENCY_CONVERTER != null
                boolean javaLangObjectNull = false;
                // Calculator.CURRENCY_CONVERTER
                Calculator calculatorCURRENCYCONVERTER = Calculator.CURRENCY_CONVERTER;

                // taxViewModel.toggleFavorite(Calculator.CURRENCY_CONVERTER.name())
                SettingsViewModel interactViewModel = mTaxViewModel;
                // taxViewModel != null
                boolean interactViewModelJavaLangObjectNull = false;

                interactViewModelJavaLangObjectNull = (interactViewModel) != (null);
                if (interactViewModelJavaLangObjectNull) {
                    javaLangObjectNull = (calculatorCURRENCYCONVERTER) != (null);
                    if (javaLangObjectNull) {
                        // Calculator.CURRENCY_CONVERTER.name()
                        String calculatorCURRENCYCONVERTERName = calculatorCURRENCYCONVERTER.name();

                        interactViewModel.toggleFavorite(calculatorCURRENCYCONVERTER.name());
                    }
                }
                break;
            }
            // A tap on buttonRow calls markDrawerOpen on the input model, but only when one has
            // been set.
            case 1: {
                // inputViewModel.markDrawerOpen()
                CalculatorViewModel2 interactViewModel = mInputViewModel;
                // inputViewModel != null
                boolean interactViewModelJavaLangObjectNull = false;

                interactViewModelJavaLangObjectNull = (interactViewModel) != (null);
                if (interactViewModelJavaLangObjectNull) {
                    interactViewModel.markDrawerOpen();
                }
                break;
            }
        }
    }
    /**
     * A fieldId of 0 signals a change in the LiveData value. Setting the bit and returning true
     * lets the base class schedule a rebind. The other onChange methods below follow the same
     * rule, each with its own bit.
     */
    public final boolean onChangeInteractViewModelCurrencyList(LiveData<List<String>> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInteractViewModelIcon(LiveData<Drawable> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInteractViewModelFlag(LiveData<Drawable> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInteractViewModelUnit(LiveData<String> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultViewModelNote(LiveData<String> resultViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInteractViewModelTitle(LiveData<String> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultViewModelHint(LiveData<String> resultViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInteractViewModelSubtitle(LiveData<String> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInteractViewModelLabel(LiveData<String> interactViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Routes a change on local field 0 to 8 to the handler that sets its dirty bit. Each cast
     * matches the LiveData type registered under that id in executeBindings, and an unknown id
     * returns false, so no rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInteractViewModelCurrencyList((LiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeInteractViewModelUnit((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeInteractViewModelIcon((LiveData<Drawable>) object, fieldId);
            case 3 :
                return onChangeInteractViewModelSubtitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeInteractViewModelFlag((LiveData<Drawable>) object, fieldId);
            case 5 :
                return onChangeInteractViewModelLabel((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeResultViewModelHint((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeInteractViewModelTitle((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeResultViewModelNote((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * The field starts with every bit set; the constructor's invalidateAll then replaces that
     * value with 0x2000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taxViewModel.favorites
        flag 1 (0x2L): resultViewModel.fromAmountText
        flag 2 (0x4L): resultViewModel.outputBackground
        flag 3 (0x8L): resultViewModel.toCurrencyText
        flag 4 (0x10L): resultViewModel.outputRippleBackground
        flag 5 (0x20L): resultViewModel.lastUpdatedText
        flag 6 (0x40L): resultViewModel.toAmountText
        flag 7 (0x80L): resultViewModel.rateText
        flag 8 (0x100L): resultViewModel.fromCurrencyText
        flag 9 (0x200L): taxViewModel
        flag 10 (0x400L): keypadActions
        flag 11 (0x800L): inputViewModel
        flag 12 (0x1000L): resultViewModel
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): favorites do not contain CURRENCY_CONVERTER
        flag 15 (0x8000L): favorites contain CURRENCY_CONVERTER
        flag 16 (0x10000L): favorites do not contain CURRENCY_CONVERTER
        flag 17 (0x20000L): favorites contain CURRENCY_CONVERTER
    flag mapping end*/
}
