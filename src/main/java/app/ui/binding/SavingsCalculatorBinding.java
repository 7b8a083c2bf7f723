/*
 * Connects a savings-calculator layout to four models through a 64-bit dirty mask. LiveData slots
 * and the typed setters mark bits, and executeBindings reads only the values whose bits are set
 * and writes them to the matching views. Slot 0 watches the favorites list of the
 * SettingsViewModel and swaps the visibility of two views, while slots 1 to 13 watch LiveData of
 * the SavingsViewModel and fill twelve texts and one background. Clicks on twelve views come back
 * to onItemClick by id and are forwarded to whichever SavingsFragment, SettingsViewModel or
 * CalculatorViewModel2 is stored when the click happens. The constructor ends with invalidateAll,
 * so the first pass binds every view and attaches the listeners; models must be supplied through
 * the typed setters, because setVariable accepts none.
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
import app.calc.screen.SavingsFragment;
import app.listener.ClickHandler;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.SavingsViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.type.Calculator;
import com.zensatia.calculator.view.InputText;

import java.util.List;

public class SavingsCalculatorBinding extends ConverterLayoutBinding implements ClickHandler.ClickListener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding-array indexes for the two views that mapBindings locates by id
     * instead of by position.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView10;
    public final TextView mboundView11;
    public final LinearLayout mboundView12;
    public final TextView mboundView13;
    public final LinearLayout mboundView14;
    public final TextView mboundView15;
    public final InputText mboundView16;
    public final LinearLayout mboundView17;
    public final TextView mboundView18;
    public final InputText mboundView19;
    public final RelativeLayout mboundView2;
    public final InputText mboundView20;
    public final LinearLayout mboundView21;
    public final TextView mboundView22;
    public final InputText mboundView23;
    public final View mboundView3;
    public final View mboundView4;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    public final View.OnClickListener mcallback9;
    public final View.OnClickListener mcallback5;
    public final View.OnClickListener mcallback1;
    public final View.OnClickListener mcallback10;
    public final View.OnClickListener mcallback6;
    public final View.OnClickListener mcallback2;
    public final View.OnClickListener mcallback7;
    public final View.OnClickListener mcallback3;
    public final View.OnClickListener mcallback11;
    public final View.OnClickListener mcallback8;
    public final View.OnClickListener mcallback4;
    public final View.OnClickListener mcallback12;
    /**
     * Bits 0 to 13 stand for LiveData slots 0 to 13, 0x4000 for the currency model, 0x8000 for the
     * view model, 0x10000 for the presenter, 0x20000 for the list presenter and 0x40000 for a full
     * rebind. Starting at -1L makes hasPendingBindings report true until the constructor's
     * invalidateAll narrows the mask to 0x40000. Every later read and write happens inside
     * synchronized (this).
     */
    public long mdirtyFlags = -1L;

    static {
        // Indexes 24 and 25 follow the views at 0 to 23, which is why the first constructor sizes
        // the array to 26.
        viewIds.put(com.zensatia.calculator.R.id.header, 24);
        viewIds.put(com.zensatia.calculator.R.id.icon_clear, 25);
    }

    public SavingsCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 26-element array, and the second
        // constructor pulls each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIds));
    }

    public SavingsCalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData slots, 0 to 13, that onFieldChange dispatches.
        // headerLayout, footerLayout and actionLayout, used below, are superclass fields that the
        // superclass sets from the views passed here.
        super(bindingComponent, root, 14, (RelativeLayout) bindings[5], (RelativeLayout) bindings[24], (View) bindings[25], (RelativeLayout) bindings[1], (LinearLayout) bindings[6]);
        this.headerLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view taken from the array has its tag cleared right after it is assigned.
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (InputText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (InputText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (InputText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (InputText) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        // Stores this binding on the root view, so the data binding library can find the binding
        // from that view later.
        setRootTag(root);
        // Each callback carries the id that onItemClick switches on. That id, not the field name,
        // picks the action; mcallback3 goes on headerLayout, for instance.
        this.mcallback9 = new ClickHandler(this, 9);
        this.mcallback5 = new ClickHandler(this, 5);
        this.mcallback1 = new ClickHandler(this, 1);
        this.mcallback10 = new ClickHandler(this, 10);
        this.mcallback6 = new ClickHandler(this, 6);
        this.mcallback2 = new ClickHandler(this, 2);
        this.mcallback7 = new ClickHandler(this, 7);
        this.mcallback3 = new ClickHandler(this, 3);
        this.mcallback11 = new ClickHandler(this, 11);
        this.mcallback8 = new ClickHandler(this, 8);
        this.mcallback4 = new ClickHandler(this, 4);
        this.mcallback12 = new ClickHandler(this, 12);
        // Must run after the callbacks are assigned, because the pass it requests attaches them
        // under bit 0x40000.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any leftover bit, even one that selects no view update such as 0x8000, counts as
        // pending.
        synchronized (this) {
            if (this.mdirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Bit 0x40000 forces every binding, including the click listeners, to be applied again.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces the other bits instead of ORing them, yet nothing is lost, since
            // every mask tested in executeBindings includes 0x40000.
            this.mdirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration, and case n sets bit 1 << n. For example, slot 10 holds
        // getCurrencySymbol, goes to onChangeSubtitle and sets 1024. An unknown slot returns false
        // and leaves the mask unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeNames((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeHeader((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeRate((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeTerm((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeCenterLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeAmountLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeRightLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeLeftLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeFooter((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the slot; any other id returns false. Bit 1 is part of mask 0x44001, so
     * the next pass re-reads the favorites list and resets both icon visibilities. Returning true
     * tells the framework that a rebind is needed.
     */
    public final boolean onChangeNames(androidx.lifecycle.MutableLiveData<List<String>> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1, getBackground; bit 2 makes the next pass re-apply the background of actionLayout.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, getFrequencyLabel; bit 4 refreshes the text of mboundView13.
     */
    public final boolean onChangeLabel(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3, getPeriodTypeLabel; bit 8 refreshes the text of mboundView23.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4, getInterestText; bit 16 refreshes the text of mboundView7.
     */
    public final boolean onChangeHeader(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5, getTotalText; bit 32 refreshes the text of mboundView9.
     */
    public final boolean onChangeRate(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6, getPeriodText; bit 64 refreshes the text of mboundView18.
     */
    public final boolean onChangeTerm(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7, getSavingsTypeLabel; bit 128 refreshes the text of mboundView11.
     */
    public final boolean onChangeDetail(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 13, getAmountTypeLabel; bit 8192 refreshes the text of mboundView15.
     */
    public final boolean onChangeFooter(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Slot 9, getAmountLabel; bit 512 refreshes the text of mboundView8.
     */
    public final boolean onChangeAmountLabel(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 11, getIncomeTaxRateText; bit 2048 refreshes the text of mboundView22.
     */
    public final boolean onChangeRightLabel(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 8, getInterestRateText; bit 256 refreshes the text of mboundView20.
     */
    public final boolean onChangeCenterLabel(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 12, getAmountText; bit 4096 refreshes the text of mboundView19.
     */
    public final boolean onChangeLeftLabel(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 10, getCurrencySymbol; bit 1024 refreshes the text of mboundView16.
     */
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public void setViewModel(SavingsFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mdirtyFlags |= 32768;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCurrencyModel(SettingsViewModel currencyModel) {
        this.mCurrencyModel = currencyModel;
        synchronized (this) {
            this.mdirtyFlags |= 16384;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CalculatorViewModel2 presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.mdirtyFlags |= 65536;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListPresenter(SavingsViewModel listPresenter) {
        this.mListPresenter = listPresenter;
        synchronized (this) {
            this.mdirtyFlags |= 131072;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, and the models are read afterwards. A
            // change that arrives after this point sets its bit again and is handled in a later
            // pass.
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.mCurrencyModel;
        SavingsViewModel savingsViewModel = this.mListPresenter;
        int iconVisible = 0;
        int favoriteIconVisible = 0;
        // 0x44001 combines the full-rebind bit, the currency-model bit and slot 0.
        long favoritesFlags = dirtyFlags & 0x44001L;
        if (favoritesFlags != 0L) {
            // A null currency model yields null LiveData, so slot 0 is registered with null and
            // the list reads as null.
            LiveData favoritesData = settingsViewModel != null ? settingsViewModel.getFavorites() : null;
            updateLiveDataRegistration(0, favoritesData);
            List favorites = favoritesData != null ? (List) favoritesData.getValue() : null;
            // For example, if the list holds the name of Calculator.SAVINGS_CALCULATOR, isFavorite
            // is true. A null model, a null list or a list without that name all give false.
            boolean isFavorite = favorites != null ? favorites.contains(Calculator.SAVINGS_CALCULATOR.name()) : false;
            if (favoritesFlags != 0L) {
                if (isFavorite) {
                    dirtyFlags |= 0x100000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x200000L;
                }
            }
            // 4 and 0 are View.INVISIBLE and View.VISIBLE. When the calculator is a favorite,
            // mboundView3 is hidden and mboundView4 is shown; otherwise the reverse.
            iconVisible = isFavorite ? 4 : 0;
            favoriteIconVisible = isFavorite ? 0 : 4;
        }
        // These locals start as null, and each view write below uses exactly the same mask as the
        // read that fills its local. A null therefore never reaches a view whose value was not
        // read in this pass, but changing one mask without the other would clear that view.
        Drawable icon = null;
        String frequencyLabel = null;
        String taxRateText = null;
        String interestText = null;
        String totalText = null;
        String termText = null;
        String detail = null;
        String centerLabel = null;
        String amountLabel = null;
        String footer = null;
        String rightLabel = null;
        String leftLabel = null;
        String amountTypeLabel = null;
        // 0x63ffe covers slots 1 to 13, the list-presenter bit and the full-rebind bit. A pass
        // triggered only by the favorites or by the click-only models skips every savings read.
        if ((dirtyFlags & 0x63ffeL) != 0L) {
            if ((dirtyFlags & 0x60002L) != 0L) {
                // Each block follows the same pattern: a null list presenter or null LiveData
                // gives a null value, and registering the slot ties it to the current LiveData so
                // that its later changes return through onFieldChange.
                LiveData iconData = savingsViewModel != null ? savingsViewModel.getBackground() : null;
                updateLiveDataRegistration(1, iconData);
                icon = iconData != null ? (Drawable) iconData.getValue() : null;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData frequencyLabelData = savingsViewModel != null ? savingsViewModel.getFrequencyLabel() : null;
                updateLiveDataRegistration(2, frequencyLabelData);
                frequencyLabel = frequencyLabelData != null ? (String) frequencyLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                // Although the local is named taxRateText, it holds getPeriodTypeLabel and ends up
                // on mboundView23.
                LiveData taxRateData = savingsViewModel != null ? savingsViewModel.getPeriodTypeLabel() : null;
                updateLiveDataRegistration(3, taxRateData);
                taxRateText = taxRateData != null ? (String) taxRateData.getValue() : null;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData interestData = savingsViewModel != null ? savingsViewModel.getInterestText() : null;
                updateLiveDataRegistration(4, interestData);
                interestText = interestData != null ? (String) interestData.getValue() : null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData totalData = savingsViewModel != null ? savingsViewModel.getTotalText() : null;
                updateLiveDataRegistration(5, totalData);
                totalText = totalData != null ? (String) totalData.getValue() : null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData termData = savingsViewModel != null ? savingsViewModel.getPeriodText() : null;
                updateLiveDataRegistration(6, termData);
                termText = termData != null ? (String) termData.getValue() : null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData detailData = savingsViewModel != null ? savingsViewModel.getSavingsTypeLabel() : null;
                updateLiveDataRegistration(7, detailData);
                detail = detailData != null ? (String) detailData.getValue() : null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData centerLabelData = savingsViewModel != null ? savingsViewModel.getInterestRateText() : null;
                updateLiveDataRegistration(8, centerLabelData);
                centerLabel = centerLabelData != null ? (String) centerLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                LiveData amountLabelData = savingsViewModel != null ? savingsViewModel.getAmountLabel() : null;
                updateLiveDataRegistration(9, amountLabelData);
                amountLabel = amountLabelData != null ? (String) amountLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                // footer holds getCurrencySymbol and is written to the InputText mboundView16.
                LiveData footerData = savingsViewModel != null ? savingsViewModel.getCurrencySymbol() : null;
                updateLiveDataRegistration(10, footerData);
                footer = footerData != null ? (String) footerData.getValue() : null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData rightLabelData = savingsViewModel != null ? savingsViewModel.getIncomeTaxRateText() : null;
                updateLiveDataRegistration(11, rightLabelData);
                rightLabel = rightLabelData != null ? (String) rightLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                LiveData leftLabelData = savingsViewModel != null ? savingsViewModel.getAmountText() : null;
                updateLiveDataRegistration(12, leftLabelData);
                leftLabel = leftLabelData != null ? (String) leftLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                LiveData amountTypeLabelData = savingsViewModel != null ? savingsViewModel.getAmountTypeLabel() : null;
                updateLiveDataRegistration(13, amountTypeLabelData);
                amountTypeLabel = amountTypeLabelData != null ? (String) amountTypeLabelData.getValue() : null;
            }
        }
        // Listeners are attached only when bit 0x40000 is set. onItemClick reads the models when a
        // click arrives, so replacing a model needs no new listener. Ids by view: footerLayout 1,
        // mboundView2 2, headerLayout 3, then mboundView10, 12, 14, 16, 17, 19, 20, 21 and 23 take
        // 4 to 12 in that order.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.headerLayout.setOnClickListener(this.mcallback3);
            this.mboundView10.setOnClickListener(this.mcallback4);
            this.mboundView12.setOnClickListener(this.mcallback5);
            this.mboundView14.setOnClickListener(this.mcallback6);
            this.mboundView16.setOnClickListener(this.mcallback7);
            this.mboundView17.setOnClickListener(this.mcallback8);
            this.mboundView19.setOnClickListener(this.mcallback9);
            this.mboundView2.setOnClickListener(this.mcallback2);
            this.mboundView20.setOnClickListener(this.mcallback10);
            this.mboundView21.setOnClickListener(this.mcallback11);
            this.mboundView23.setOnClickListener(this.mcallback12);
            this.footerLayout.setOnClickListener(this.mcallback1);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detail);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, frequencyLabel);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, amountTypeLabel);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, footer);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, termText);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, leftLabel);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, centerLabel);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, rightLabel);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, taxRateText);
        }
        // This uses the same mask as the favorites read. Without it, the default 0 (VISIBLE) would
        // show both views in a pass that never looked at the list.
        if ((dirtyFlags & 0x44001L) != 0L) {
            this.mboundView3.setVisibility(iconVisible);
            this.mboundView4.setVisibility(favoriteIconVisible);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, interestText);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, amountLabel);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, totalText);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            // The Drawable from slot 1 goes to actionLayout. It is null when listPresenter or its icon
            // LiveData is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionLayout, icon);
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Each case copies its field into a local and checks it for null, so a click that comes
        // before the matching setter has run does nothing.
        switch (viewId) {
            case 1: {
                CalculatorViewModel2 presenter = this.mPresenter;
                if (presenter != null) {
                    // Id 1 comes from footerLayout.
                    presenter.markDrawerOpen();
                }
                break;
            }
            case 2: {
                SettingsViewModel currencyModel = this.mCurrencyModel;
                if (currencyModel != null) {
                    // Id 2 comes from mboundView2 and toggles the favorite state of the savings
                    // calculator's name. The two icons change only when the LiveData from
                    // getFavorites reports the new list through slot 0.
                    Calculator savingsCalculator = Calculator.SAVINGS_CALCULATOR;
                    if (savingsCalculator != null) {
                        savingsCalculator.name();
                        currencyModel.toggleFavorite(savingsCalculator.name());
                    }
                }
                break;
            }
            case 3: {
                // Id 3 comes from headerLayout; the SavingsFragment is used here through its
                // BaseDialogFragment type.
                BaseDialogFragment dialogFragment = this.mViewModel;
                if (dialogFragment != null) {
                    dialogFragment.showClearConfirm();
                }
                break;
            }
            case 4: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Ids 4, 5 and 6 come from mboundView10, mboundView12 and mboundView14.
                    fragment.showSavingsTypePicker();
                }
                break;
            }
            case 5: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    fragment.showFrequencyPicker();
                }
                break;
            }
            case 6: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    fragment.showAmountTypePicker();
                }
                break;
            }
            case 7: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Id 7 comes from mboundView16, the InputText that shows getCurrencySymbol.
                    fragment.showCurrencyPicker();
                }
                break;
            }
            case 8: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Id 8 comes from mboundView17.
                    fragment.pickThirdValue();
                }
                break;
            }
            case 9: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Id 9 comes from mboundView19, which shows getAmountText.
                    fragment.pickFirstValue();
                }
                break;
            }
            case 10: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Id 10 comes from mboundView20, which shows getInterestRateText.
                    fragment.pickSecondValue();
                }
                break;
            }
            case 11: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Id 11 comes from mboundView21.
                    fragment.pickFourthValue();
                }
                break;
            }
            case 12: {
                SavingsFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Id 12 comes from mboundView23, which shows getPeriodTypeLabel.
                    fragment.showPeriodPicker();
                }
                break;
            }
            default:
                // Ids outside 1 to 12 are ignored.
                break;
        }
    }

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers must use setViewModel, setCurrencyModel,
        // setPresenter and setListPresenter.
        return false;
    }
}
