/*
 * Binds the fuel efficiency screen's views to a settings view model, a fuel efficiency view model,
 * a calculator view model and the fragment. A dirty-bit mask records which LiveData source or
 * model reference changed, and executeBindings reads and clears that mask, then re-reads only the
 * affected LiveData values into text, visibility and background. LiveData changes arrive through
 * onFieldChange, which maps a registration slot (0–7) to a handler that sets one bit. The four
 * model setters each set their own bit and request a rebind. Clicks on eight views go through
 * ClickHandler instances with ids 1–8, and onItemClick sends each id to a fragment or view-model
 * action.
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

import app.listener.ClickHandler;
import app.calc.screen.BaseDialogFragment;
import app.calc.screen.FuelEfficiencyFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.FuelEfficiencyViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

public class FuelEfficiencyBinding extends TipBindingBase implements ClickHandler.ClickListener {
    public final RelativeLayout actionRow;
    public final InputText primaryInput;
    public final LinearLayout primaryRow;
    public final TextView primaryLabel;
    public final InputText secondaryInput;
    public final LinearLayout secondaryRow;
    public final TextView secondaryLabel;
    public final View leftDivider;
    public final View rightDivider;
    public final TextView titleLabel;
    public final LinearLayout footerRow;
    public final TextView footerLabel;
    public final RelativeLayout rootLayout;
    /**
     * Each listener forwards to onItemClick with the fixed id given in the constructor. The field
     * names do not always match the view that gets the listener: executeBindings attaches
     * leftDividerListener to tipPanel and rootListener to totalPanel.
     */
    public final View.OnClickListener secondaryInputListener;
    public final View.OnClickListener primaryRowListener;
    public final View.OnClickListener footerRowListener;
    public final View.OnClickListener actionRowListener;
    public final View.OnClickListener secondaryRowListener;
    public final View.OnClickListener primaryInputListener;
    public final View.OnClickListener leftDividerListener;
    public final View.OnClickListener rootListener;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have ids but no binding expressions; mapBindings puts them at slots 16 and 17,
     * after the tagged views at slots 0–15.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits 0x1–0x80 are LiveData slots 0–7: favorites, background, result, price unit, fuel unit,
     * amount text, mileage text and distance unit. Bits 0x100–0x800 are detailModel, resultModel,
     * calculatorModel and tipModel, and 0x1000 means rebind everything. Reads and writes hold this
     * object's lock. The starting -1 is replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 16);
        viewsWithIds.put(R.id.icon_clear, 17);
    }

    public FuelEfficiencyBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the length of the bindings array, so it covers slots 0–17, including the two
        // id-only views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includes, viewsWithIds));
    }
    public FuelEfficiencyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 is the number of LiveData slots observed, matching cases 0–7 in onFieldChange and the
        // registration indices in executeBindings.
        super(bindingComponent, view, 8
                , (RelativeLayout) bindings[5], (RelativeLayout) bindings[16], (View) bindings[17], (RelativeLayout) bindings[1], (LinearLayout) bindings[6]
                );
        // Clears the tags that mapBindings used to find each view, now that each view is held in a
        // field.
        this.tipPanel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryInput = (InputText) bindings[10];
        this.primaryInput.setTag(null);
        this.primaryRow = (LinearLayout) bindings[11];
        this.primaryRow.setTag(null);
        this.primaryLabel = (TextView) bindings[12];
        this.primaryLabel.setTag(null);
        this.secondaryInput = (InputText) bindings[13];
        this.secondaryInput.setTag(null);
        this.secondaryRow = (LinearLayout) bindings[14];
        this.secondaryRow.setTag(null);
        this.secondaryLabel = (TextView) bindings[15];
        this.secondaryLabel.setTag(null);
        this.actionRow = (RelativeLayout) bindings[2];
        this.actionRow.setTag(null);
        this.leftDivider = (View) bindings[3];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) bindings[4];
        this.rightDivider.setTag(null);
        this.titleLabel = (TextView) bindings[7];
        this.titleLabel.setTag(null);
        this.footerRow = (LinearLayout) bindings[8];
        this.footerRow.setTag(null);
        this.footerLabel = (TextView) bindings[9];
        this.footerLabel.setTag(null);
        this.totalPanel.setTag(null);
        this.containerPanel.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(view);
        // The second argument is the id that onItemClick switches on; for example, id 7 opens the
        // second option on the fragment.
        this.secondaryInputListener = new ClickHandler(this, 7);
        this.primaryRowListener = new ClickHandler(this, 6);
        this.footerRowListener = new ClickHandler(this, 4);
        this.actionRowListener = new ClickHandler(this, 2);
        this.secondaryRowListener = new ClickHandler(this, 8);
        this.primaryInputListener = new ClickHandler(this, 5);
        this.leftDividerListener = new ClickHandler(this, 3);
        this.rootListener = new ClickHandler(this, 1);
        // Must come last, after every field and listener is assigned, because the first binding
        // pass reads all of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Every mask tested in executeBindings includes 0x1000, so
            // this one bit refreshes every view and attaches the click listeners.
            dirtyFlags = 4096;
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
            // Any set bit counts, including model bits such as 0x200 that executeBindings never
            // tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the index passed to updateLiveDataRegistration. For example, slot 3 is the
        // price unit label, and onFooterChanged turns it into bit 0x8, which executeBindings tests
        // before writing footerLabel.
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 1 :
                return onIconChanged((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onFooterChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onCaptionChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onNoteChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(androidx.lifecycle.MutableLiveData<List<String>> ObservableList, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the view dirty. Returning false for
        // any other id leaves the flags untouched and asks for no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onHintChanged(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
    public final boolean onIconChanged(androidx.lifecycle.MutableLiveData<Drawable> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    public final boolean onLabelChanged(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }
    public final boolean onCaptionChanged(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }
    public final boolean onNoteChanged(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }
    public final boolean onFooterChanged(androidx.lifecycle.MutableLiveData<String> ObservableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void setCalculatorModel(FuelEfficiencyFragment Model) {
        this.resultModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTipModel(CalculatorViewModel2 Model) {
        // Bit 0x400 is also absent from every executeBindings mask; click id 1 reads
        // calculatorModel directly.
        this.calculatorModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setResultModel(SettingsViewModel Model) {
        // Bit 0x100 is part of mask 0x1101, so replacing the settings model re-reads the favorites
        // list and re-registers slot 0 on the new LiveData.
        this.detailModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(FuelEfficiencyViewModel Model) {
        // Bit 0x800 is part of 0x18fe and every narrower tipModel mask, so a new view model
        // re-reads all seven of its LiveData fields.
        this.tipModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Despite its name, this is true when the model chosen by the case is non-null; a null
        // model makes the click do nothing.
        boolean tipModelNull = false;
        switch(sourceId) {
            case 1: {
                CalculatorViewModel2 calculatorModelViewModelMarkDrawerOpen = calculatorModel;
                tipModelNull = (calculatorModelViewModelMarkDrawerOpen) != (null);
                if (tipModelNull) {
                    calculatorModelViewModelMarkDrawerOpen.markDrawerOpen();
                }
                break;
            }
            case 2: {
                SettingsViewModel detailModelViewModelToggleFavorite = detailModel;
                tipModelNull = (detailModelViewModelToggleFavorite) != (null);
                if (tipModelNull) {
                    // Toggles by the calculator's name(), the same string executeBindings looks
                    // for in the favorites list. Once that list's LiveData updates, the two
                    // dividers swap visibility.
                    Calculator calculator = Calculator.FUEL_EFFICIENCY_CALCULATOR;

                    if (calculator != null) {
                        calculator.name();
                        detailModelViewModelToggleFavorite.toggleFavorite(calculator.name());
                    }
                }
                break;
            }
            case 3: {
                // resultModel is read as its BaseDialogFragment supertype only to call
                // showClearConfirm.
                BaseDialogFragment tipModel1ShowClearConfirm = resultModel;
                tipModelNull = (tipModel1ShowClearConfirm) != (null);
                if (tipModelNull) {
                    tipModel1ShowClearConfirm.showClearConfirm();
                }
                break;
            }
            case 4: {
                FuelEfficiencyFragment modelShowEfficiencyUnitDialog = resultModel;
                tipModelNull = (modelShowEfficiencyUnitDialog) != (null);
                if (tipModelNull) {
                    modelShowEfficiencyUnitDialog.showEfficiencyUnitDialog();
                }
                break;
            }
            case 5: {
                FuelEfficiencyFragment modelShowFirstOption = resultModel;
                tipModelNull = (modelShowFirstOption) != (null);
                if (tipModelNull) {
                    modelShowFirstOption.showFirstOption();
                }
                break;
            }
            case 6: {
                FuelEfficiencyFragment modelShowMileageDialog = resultModel;
                tipModelNull = (modelShowMileageDialog) != (null);
                if (tipModelNull) {
                    modelShowMileageDialog.showMileageDialog();
                }
                break;
            }
            case 7: {
                FuelEfficiencyFragment modelShowSecondOption = resultModel;
                tipModelNull = (modelShowSecondOption) != (null);
                if (tipModelNull) {
                    modelShowSecondOption.showSecondOption();
                }
                break;
            }
            case 8: {
                FuelEfficiencyFragment modelShowVolumeDialog = resultModel;
                tipModelNull = (modelShowVolumeDialog) != (null);
                if (tipModelNull) {
                    modelShowVolumeDialog.showVolumeDialog();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock. A change that arrives
            // while views are being set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tipModelCurrentTitle = null;
        Drawable tipModelCurrentIcon = null;
        int rightDividerVISIBLEINVISIBLE = 0;
        int leftDividerINVISIBLEVISIBLE = 0;
        SettingsViewModel detailModel = this.detailModel;
        FuelEfficiencyViewModel tipModel = this.tipModel;
        String tipModelCurrentCaption = null;
        String tipModelCurrentHint = null;
        String tipModelCurrentFooter = null;
        String tipModelCurrentLabel = null;
        String tipModelCurrentNote = null;
        LiveData<List<String>> detailModelFavorites = null;
        List<String> detailModelFavoritesValue = null;
        boolean favoritesContainCalculator = false;
        LiveData<Drawable> tipModelIcon = null;
        LiveData<String> tipModelTitle = null;
        LiveData<String> tipModelFooter = null;
        LiveData<String> tipModelLabel = null;
        LiveData<String> tipModelHint = null;
        LiveData<String> tipModelCaption = null;
        LiveData<String> tipModelNote = null;

        // 0x1101 is full rebind, settings model replaced, or favorites list changed.
        if ((dirtyFlags & 0x1101L) != 0) {
            if (detailModel != null) {
                detailModelFavorites = detailModel.getFavorites();
            }
            // Registers even when the value is null, so replacing or removing the settings model
            // also replaces the list that slot 0 observes.
            updateLiveDataRegistration(0, detailModelFavorites);

            if (detailModelFavorites != null) {
                detailModelFavoritesValue = detailModelFavorites.getValue();
            }

            if (detailModelFavoritesValue != null) {
                // With a null model, a null LiveData or a null list, the flag stays false.
                // Example: if the list holds the calculator's name, the flag is true, so
                // leftDivider becomes INVISIBLE and rightDivider VISIBLE; otherwise the reverse.
                favoritesContainCalculator = detailModelFavoritesValue.contains(Calculator.FUEL_EFFICIENCY_CALCULATOR.name());
            }
            // These extra bits are set only on the local copy, after the field was cleared, and no
            // later test in this method reads them.
            if((dirtyFlags & 0x1101L) != 0) {
                if(favoritesContainCalculator) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

            // The two dividers are shown alternately, depending on whether this calculator is a favorite
            leftDividerINVISIBLEVISIBLE = favoritesContainCalculator ? View.INVISIBLE : View.VISIBLE;
            rightDividerVISIBLEINVISIBLE = favoritesContainCalculator ? View.VISIBLE : View.INVISIBLE;
        }
        // 0x18fe is full rebind, tipModel replaced, or any of bits 0x2–0x80. Each inner test
        // narrows this to one LiveData, such as 0x1804 for the result.
        if ((dirtyFlags & 0x18feL) != 0) {
            if ((dirtyFlags & 0x1802L) != 0) {
                if (tipModel != null) {
                    tipModelIcon = tipModel.getBackground();
                }
                // Slot numbers here must match the cases in onFieldChange, or a change would set
                // the wrong bit and refresh the wrong view.
                updateLiveDataRegistration(1, tipModelIcon);
                if (tipModelIcon != null) {
                    tipModelCurrentIcon = tipModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (tipModel != null) {
                    tipModelTitle = tipModel.getResult();
                }
                updateLiveDataRegistration(2, tipModelTitle);
                if (tipModelTitle != null) {
                    tipModelCurrentTitle = tipModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (tipModel != null) {
                    tipModelFooter = tipModel.getPriceUnitLabel();
                }
                updateLiveDataRegistration(3, tipModelFooter);
                if (tipModelFooter != null) {
                    tipModelCurrentFooter = tipModelFooter.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (tipModel != null) {
                    tipModelLabel = tipModel.getFuelUnitLabel();
                }
                updateLiveDataRegistration(4, tipModelLabel);
                if (tipModelLabel != null) {
                    tipModelCurrentLabel = tipModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (tipModel != null) {
                    tipModelHint = tipModel.getAmountText();
                }
                updateLiveDataRegistration(5, tipModelHint);
                if (tipModelHint != null) {
                    tipModelCurrentHint = tipModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (tipModel != null) {
                    tipModelCaption = tipModel.getMileageText();
                }
                updateLiveDataRegistration(6, tipModelCaption);
                if (tipModelCaption != null) {
                    tipModelCurrentCaption = tipModelCaption.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (tipModel != null) {
                    tipModelNote = tipModel.getDistanceUnitLabel();
                }
                updateLiveDataRegistration(7, tipModelNote);
                if (tipModelNote != null) {
                    tipModelCurrentNote = tipModelNote.getValue();
                }
            }
        }
        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners never change after construction, so only a full rebind attaches them: ids
            // 3, 5, 6, 7, 8, 2, 4 and 1 in this order.
            this.tipPanel.setOnClickListener(leftDividerListener);
            this.primaryInput.setOnClickListener(primaryInputListener);
            this.primaryRow.setOnClickListener(primaryRowListener);
            this.secondaryInput.setOnClickListener(secondaryInputListener);
            this.secondaryRow.setOnClickListener(secondaryRowListener);
            this.actionRow.setOnClickListener(actionRowListener);
            this.footerRow.setOnClickListener(footerRowListener);
            this.totalPanel.setOnClickListener(rootListener);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // primaryInput shows the mileage text and primaryLabel the distance unit;
            // secondaryInput shows the amount text and secondaryLabel the fuel unit.
            TextViewBindingAdapter.setText(this.primaryInput, tipModelCurrentCaption);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, tipModelCurrentNote);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, tipModelCurrentHint);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, tipModelCurrentLabel);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // Both dividers update together from the one favorites test, so exactly one of them is
            // visible after each pass.
            this.leftDivider.setVisibility(leftDividerINVISIBLEVISIBLE);
            this.rightDivider.setVisibility(rightDividerVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, tipModelCurrentTitle);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.footerLabel, tipModelCurrentFooter);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The background LiveData sets containerPanel's background; a null model or null value
            // passes null here.
            ViewBindingAdapter.setBackground(this.containerPanel, tipModelCurrentIcon);
        }
    }
}
