/*
 * Binds a layout of sixteen views to four variables: a RadixFragment, a CalculatorViewModel2, a
 * SettingsViewModel and a RadixViewModel. Seven LiveData values are observed through slots 0 to 6:
 * the favorites list from the settings model and six from the radix model. Their changes and the
 * variable setters only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views those bits reach, while the
 * fragment and CalculatorViewModel2 are read solely when a click arrives. Six ClickHandlers feed
 * onItemClick, which calls into the fragment, the settings model or CalculatorViewModel2.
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

import app.calc.screen.BaseDialogFragment;
import app.calc.screen.RadixFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.RadixViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

public class RadixConverterBindingImpl extends DisplayBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts the views with these three ids into array slots 13, 14 and 15, after the
     * views in slots 0 to 12, which is why it is asked for sixteen entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.icon_clear, 14);
        sViewsWithIds.put(R.id.input, 15);
    }

    /**
     * Starts with every bit set. The constructor narrows this to 0x800 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout keypadRow;
    public final View emptyView;
    public final View hintView;

    public final View.OnClickListener headerClickListener;
    public final View.OnClickListener iconClearClickListener;
    public final View.OnClickListener inputClickListener;
    public final View.OnClickListener keyClickListener;
    public final View.OnClickListener convertClickListener;
    public final View.OnClickListener historyClickListener;

    public RadixConverterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public RadixConverterBindingImpl(final DataBindingComponent bindingComponent,
                                     final View root,
                                     final Object[] bindings) {
        // 7 is the count of observable slots, matching localFieldId 0 to 6 in onFieldChange. The
        // other eleven array entries, including the three found by id at 13 to 15, are handed to
        // the base class.
        super(bindingComponent, root, 7,
                (RelativeLayout) bindings[5],
                (TextView) bindings[12],
                (InputText) bindings[10],
                (RelativeLayout) bindings[13],
                (View) bindings[14],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[6],
                (TextView) bindings[9],
                (LinearLayout) bindings[8],
                (TextView) bindings[7]);

        // Each view located by its tag has the tag cleared once it is held in a field.
        topLayout.setTag(null);
        outputText.setTag(null);
        inputText.setTag(null);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        footerLayout = (LinearLayout) bindings[11];
        footerLayout.setTag(null);

        keypadRow = (RelativeLayout) bindings[2];
        keypadRow.setTag(null);

        emptyView = (View) bindings[3];
        emptyView.setTag(null);
        hintView = (View) bindings[4];
        hintView.setTag(null);

        historyLayout.setTag(null);
        toolbarLayout.setTag(null);

        resultText.setTag(null);
        buttonPanel.setTag(null);
        hintText.setTag(null);
        setRootTag(root);

        // Ids pick the case in onItemClick; the views each listener is attached to are set in the
        // full-rebind pass of executeBindings.
        headerClickListener = new ClickHandler(this, 3);
        iconClearClickListener = new ClickHandler(this, 1);
        inputClickListener = new ClickHandler(this, 5);
        keyClickListener = new ClickHandler(this, 4);
        convertClickListener = new ClickHandler(this, 2);
        historyClickListener = new ClickHandler(this, 6);

        // Narrows the all-ones initial flags to 0x800 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration in executeBindings: slot 0 is the
        // selected drawable (bit 0x1), 1 the favorites list (0x2), 2 the background drawable
        // (0x4), 3 the result text (0x8), 4 the input text (0x10), 5 the source unit label (0x20)
        // and 6 the target unit label (0x40).
        switch (localFieldId) {
            case 0:
                return onChangeBackground((MutableLiveData<Drawable>) object, fieldId);
            case 1:
                return onChangeDigits((MutableLiveData<List<String>>) object, fieldId);
            case 2:
                return onChangeIcon((MutableLiveData<Drawable>) object, fieldId);
            case 3:
                return onChangeInput((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeResult((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setOutputViewModel(RadixFragment viewModel) {
        // Bit 0x100 is tested by no mask in executeBindings, so a new fragment changes no view; it
        // only changes what click cases 3 to 6 call.
        this.outputViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTextViewModel(CalculatorViewModel2 viewModel) {
        // Like 0x100, bit 0x200 triggers no view update; this model is used only by click case 1.
        this.textViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(SettingsViewModel viewModel) {
        // Bit 0x80 is part of mask 0x882, so a new settings model re-registers slot 1 on its
        // favorites list and recomputes the two marker visibilities.
        this.toolbarViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFormulaViewModel(RadixViewModel viewModel) {
        // Bit 0x400 is in every 0xc.. mask, so a new radix model re-registers slots 0 and 2 to 6
        // and refreshes all six views they feed.
        this.formulaViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings, so one full pass rebuilds
            // every view and attaches the click listeners.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    public final boolean onChangeDigits(MutableLiveData<List<String>> observable, int fieldId) {
        // fieldId 0 means the whole value changed; other ids are ignored and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon(MutableLiveData<Drawable> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBackground(MutableLiveData<Drawable> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitle(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeResult(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInput(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids and the views that send them: 1 historyLayout calls markDrawerOpen on
        // CalculatorViewModel2; 2 keypadRow toggles RADIX_CONVERTER in the settings favorites; 3
        // topLayout asks the fragment for a clear confirmation; 4 buttonPanel, 5 inputText and 6
        // footerLayout open the fragment's to-unit picker, radix dialog and from-unit picker. Each
        // case does nothing while its variable is null.
        switch (sourceId) {
            case 1: {
                final CalculatorViewModel2 scope = textViewModel;
                if ((scope != null)) {
                    scope.markDrawerOpen();
                }
                break;
            }
            case 2: {
                final SettingsViewModel scope = toolbarViewModel;
                if ((scope != null)) {
                    final Calculator calculator = Calculator.RADIX_CONVERTER;
                    if (calculator != null) {
                        final String key = calculator.name();
                        // The view does not change here; it changes only when the favorites
                        // LiveData in slot 1 updates, which sets 0x2 and reruns the 0x882 block.
                        scope.toggleFavorite(calculator.name());
                    }
                }
                break;
            }
            case 3: {
                final BaseDialogFragment scope = outputViewModel;
                if ((scope != null)) {
                    scope.showClearConfirm();
                }
                break;
            }
            case 4: {
                final RadixFragment scope = outputViewModel;
                if ((scope != null)) {
                    scope.showToUnitPicker();
                }
                break;
            }
            case 5: {
                final RadixFragment scope = outputViewModel;
                if ((scope != null)) {
                    scope.showRadixDialog();
                }
                break;
            }
            case 6: {
                final RadixFragment scope = outputViewModel;
                if ((scope != null)) {
                    scope.showFromUnitPicker();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps bits set during this pass for the
        // next one instead of wiping them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SettingsViewModel vm = toolbarViewModel;
        RadixViewModel vm1 = formulaViewModel;

        String visibilityLiveData = null;
        Drawable buttonPanelState = null;
        String visibilityObservable1 = null;
        Drawable backgroundLiveDataState = null;
        int emptyViewVObservable = 0;
        String tvOutputState = null;
        String tvInputState = null;
        int hintViewVObservable = 0;

        // 0x882 covers a full rebind, a new settings model and a change in the favorites list.
        // Example: with favorites holding the name of RADIX_CONVERTER, isFavorite is true, so
        // emptyView gets 4 (View.INVISIBLE) and hintView 0 (View.VISIBLE).
        if ((dirtyFlags & 0x882L) != 0) {
            LiveData favoritesLiveData = vm != null ? vm.getFavorites() : null;
            updateLiveDataRegistration(1, favoritesLiveData);
            List<String> favoritesValue = null;
            if (favoritesLiveData != null) {
                favoritesValue = ((List<String>) favoritesLiveData.getValue());
            }
            boolean isFavorite = false;
            // A null view model, LiveData or list leaves isFavorite false, giving the non-favorite
            // arrangement.
            if (favoritesValue != null) {
                isFavorite = favoritesValue.contains(Calculator.RADIX_CONVERTER.name());
            }
            if ((dirtyFlags & 0x882L) != 0) {
                if (isFavorite) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // The two markers swap visibility depending on the favorite state
            emptyViewVObservable = isFavorite ? 4 : 0;
            hintViewVObservable = isFavorite ? 0 : 4;
        }

        // 0xc7d is the full-rebind and new-radix-model bits plus the six radix LiveData bits 0x1,
        // 0x4, 0x8, 0x10, 0x20 and 0x40. Example: a new target unit label sets 0x40; only the
        // 0xc40 test passes, so only slot 6 is re-read and only resultText changes.
        if ((0xc7dL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData formulaRadixVObservableLiveData = vm1 != null ? vm1.getSelectedLiveData() : null;
                // Each registration ties the LiveData to its slot so later changes reach
                // onFieldChange with that slot number. A null model registers null and leaves the
                // value null, which clears the view's text or background.
                updateLiveDataRegistration(0, formulaRadixVObservableLiveData);
                if (formulaRadixVObservableLiveData != null) {
                    buttonPanelState = (Drawable) formulaRadixVObservableLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData formulaRadixVObservableLiveData1 = vm1 != null ? vm1.getBackgroundLiveData() : null;
                updateLiveDataRegistration(2, formulaRadixVObservableLiveData1);
                if (formulaRadixVObservableLiveData1 != null) {
                    backgroundLiveDataState = (Drawable) formulaRadixVObservableLiveData1.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData formulaRadixVObservableLiveData2 = vm1 != null ? vm1.getResultLiveData() : null;
                updateLiveDataRegistration(3, formulaRadixVObservableLiveData2);
                if (formulaRadixVObservableLiveData2 != null) {
                    tvOutputState = (String) formulaRadixVObservableLiveData2.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData formulaRadixVObservableLiveData3 = vm1 != null ? vm1.getInputLiveData() : null;
                updateLiveDataRegistration(4, formulaRadixVObservableLiveData3);
                if (formulaRadixVObservableLiveData3 != null) {
                    tvInputState = (String) formulaRadixVObservableLiveData3.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData formulaRadixVObservableLiveData4 = vm1 != null ? vm1.getSourceUnitLabelLiveData() : null;
                updateLiveDataRegistration(5, formulaRadixVObservableLiveData4);
                if (formulaRadixVObservableLiveData4 != null) {
                    visibilityLiveData = (String) formulaRadixVObservableLiveData4.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData observableOrLiveData = vm1 != null ? vm1.getTargetUnitLabelLiveData() : null;
                updateLiveDataRegistration(6, observableOrLiveData);
                if (observableOrLiveData != null) {
                    visibilityObservable1 = (String) observableOrLiveData.getValue();
                }
            }
        }

        // The click listeners depend on no variable, so they are attached only on a full rebind
        // and stay on the views afterwards.
        if ((dirtyFlags & 0x800L) != 0) {
            topLayout.setOnClickListener(this.headerClickListener);
            inputText.setOnClickListener(this.inputClickListener);
            footerLayout.setOnClickListener(this.historyClickListener);
            keypadRow.setOnClickListener(this.convertClickListener);
            historyLayout.setOnClickListener(this.iconClearClickListener);
            buttonPanel.setOnClickListener(this.keyClickListener);
        }

        // outputText shows the source unit label, inputText the input text, resultText the target
        // unit label and hintText the result. Each is set only when its own bit, a new radix model
        // or a full rebind is present.
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(outputText, visibilityLiveData);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(inputText, tvInputState);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            this.emptyView.setVisibility(emptyViewVObservable);
            hintView.setVisibility(hintViewVObservable);
        }

        // toolbarLayout takes the background drawable and buttonPanel the selected drawable; a
        // null value removes the background.
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindingAdapter.setBackground(toolbarLayout, backgroundLiveDataState);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(resultText, visibilityObservable1);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapter.setBackground(buttonPanel, buttonPanelState);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(hintText, tvOutputState);
        }
    }

}
