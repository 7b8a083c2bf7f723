/*
 * Connects five LiveData sources from two view models to the ovulation input views and routes five
 * click ids to three targets. Setters OR bits into dirtyFlags under the instance lock and request
 * a rebind, while the onChange methods OR bits and return true. executeBindings takes and clears
 * the bits, re-reads and re-registers only the LiveData whose masks match, and updates the
 * matching views. The favorites list of resultModel decides which of two divider views is visible;
 * detailModel supplies input text, title, subtitle and background. onItemClick reads the current
 * models at click time and skips any that is null.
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

import app.listener.ClickHandler;
import app.calc.screen.OvulationFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.OvulationViewModel;
import app.viewmodel.SettingsViewModel;

/**
 * Binds the ovulation input screen. Dirty bits: 0x1, 0x2, 0x4, 0x8 and 0x10 are raised by onFieldChange cases
 * 0 to 4. 0x20 is resultModel, 0x40 is listener, 0x80 is pageModel, 0x100 is detailModel, and
 * 0x200 means rebind everything.
 */
public class CalculatorInputBinding
        extends ContentBinding
        implements ClickHandler.ClickListener {
    /**
     * Each handler is a ClickHandler that calls onItemClick with the id given in the constructor;
     * the id, not the field name, selects the action.
     */
    public final View.OnClickListener includedLayouts;

    public final View.OnClickListener includedLayouts2;

    public final View.OnClickListener includedLayouts3;

    public final View.OnClickListener includedLayouts4;

    public final View.OnClickListener includedLayouts5;

    public CalculatorInputBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View paramView) {
        // Thirteen slots, objs[0] to objs[12]; slots 11 and 12 come from viewsWithIds, the others
        // are located by tag.
        this(bindingComponent, paramView, ViewDataBinding.mapBindings(bindingComponent, paramView, 13, includes, viewsWithIds));
    }

    public CalculatorInputBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View view,
                                  Object[] objs) {
        // 5 is the number of observable local fields, matching indices 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. objs[5], objs[1] and objs[6] become
        // headerLayout, footerLayout and buttonRow in ContentBinding.
        super(bindingComponent, view, 5, (RelativeLayout) objs[5], (RelativeLayout) objs[11], (View) objs[12], (RelativeLayout) objs[1], (LinearLayout) objs[6]);
        // headerLayout, footerLayout and buttonRow are assigned by ContentBinding, so only their
        // tags are cleared here; the two views found by id in slots 11 and 12 are not touched.
        this.headerLayout.setTag(null);
        this.headerRow = (RelativeLayout) objs[0];
        this.headerRow.setTag(null);
        this.inputField = (InputText) objs[10];
        this.inputField.setTag(null);
        this.clearLayout = (RelativeLayout) objs[2];
        this.clearLayout.setTag(null);
        this.topDivider = (View) objs[3];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) objs[4];
        this.bottomDivider.setTag(null);
        this.titleText = (TextView) objs[7];
        this.titleText.setTag(null);
        this.hintLayout = (LinearLayout) objs[8];
        this.hintLayout.setTag(null);
        this.subtitleText = (TextView) objs[9];
        this.subtitleText.setTag(null);
        this.footerLayout.setTag(null);
        this.buttonRow.setTag(null);
        setRootTag(view);
        // Handler ids do not follow field order. Field-to-id pairs: includedLayouts 1,
        // includedLayouts2 5, includedLayouts3 3, includedLayouts4 2, includedLayouts5 4. executeBindings()
        // attaches them to views by field, onItemClick dispatches by id.
        this.includedLayouts = new ClickHandler(this, 1);
        this.includedLayouts2 = new ClickHandler(this, 5);
        this.includedLayouts3 = new ClickHandler(this, 3);
        this.includedLayouts4 = new ClickHandler(this, 2);
        this.includedLayouts5 = new ClickHandler(this, 4);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 11);
        viewsWithIds.put(R.id.icon_clear, 12);
    }

    public final RelativeLayout headerRow;
    public final InputText inputField;
    public final RelativeLayout clearLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView titleText;
    public final LinearLayout hintLayout;
    public final TextView subtitleText;
    /**
     * Overwritten with 0x200 by invalidateAll() at the end of the constructor, because Java runs
     * this initializer right after super() and before the rest of the constructor body.
     */
    public long dirtyFlags = -1;

    /**
     * No BR ids are generated, so no variable is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Any set bit counts, including 0x40 and 0x80, which executeBindings does not read; the lock
     * pairs with the setters and onChange methods that raise bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration, so case 1 is the favorites
     * LiveData from resultModel and cases 0, 2, 3 and 4 are the detailModel sources. Any other
     * index returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        switch(localFieldId) {
            case 0 :{
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1 :{
                return onChangeSuggestions((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2 :{
                return onChangeIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3 :{
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4 :{
                return onChangeHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setListener(OvulationFragment listener) {
        this.mListener = listener;
        synchronized (this) {
            // No mask in executeBindings() includes 0x40 or 0x80. mListener and mPageModel are read only when a
            // click arrives.
            dirtyFlags |= 0x40;
        }
        // Property id 2 is notified and a rebind requested, yet the pass that follows only clears
        // 0x40.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * As with setListener, 0x80 is tested by no mask; the page model is used only by click id 1.
     */
    @Override
    public void setPageModel(CalculatorViewModel2 pageModel) {
        this.mPageModel = pageModel;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * 0x20 is inside 0x222, so the next pass reads favorites from the new model and re-registers
     * index 1, dropping the observer on the previous model's LiveData.
     */
    @Override
    public void setResultModel(SettingsViewModel resultModel) {
        this.mResultModel = resultModel;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * 0x100 is part of 0x301, 0x304, 0x308 and 0x310, so a new detail model refreshes input text,
     * background, subtitle and title together in one pass.
     */
    @Override
    public void setDetailModel(OvulationViewModel detailModel) {
        this.mDetailModel = detailModel;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings(), so after this call the next pass refreshes every
            // view.
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    /**
     * fieldId 0 is a change of the whole LiveData value; any other fieldId returns false without
     * marking. 0x2 falls in 0x222, so a new favorites list recomputes the two divider
     * visibilities.
     */
    public final boolean onChangeSuggestions(androidx.lifecycle.MutableLiveData<List<String>> suggestions, int fieldId) {

        synchronized (this) {
            if (fieldId != 0) {
                return false;
            }
            dirtyFlags |= 0x2;
        }
        return true;
    }

    /**
     * Bit 0x1 is tested by mask 0x301, which re-reads getStartDateLiveData into inputField.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {

        synchronized (this) {
            if (fieldId != 0) {
                return false;
            }
            dirtyFlags |= 0x1;
        }
        return true;
    }

    /**
     * Bit 0x4 is tested by mask 0x304, which re-reads the background Drawable and applies it to
     * buttonRow.
     */
    public final boolean onChangeIcon(androidx.lifecycle.MutableLiveData<Drawable> icon, int fieldId) {

        synchronized (this) {
            if (fieldId != 0) {
                return false;
            }
            dirtyFlags |= 0x4;
        }
        return true;
    }

    /**
     * Bit 0x8 is tested by mask 0x308, which re-reads getDaysLiveData into subtitleText.
     */
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> subtitle, int fieldId) {

        synchronized (this) {
            if (fieldId != 0) {
                return false;
            }
            dirtyFlags |= 0x8;
        }
        return true;
    }

    /**
     * Bit 0x10 is tested by mask 0x310, which re-reads getRangeLiveData into titleText.
     */
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<String> hint, int fieldId) {

        synchronized (this) {
            if (fieldId != 0) {
                return false;
            }
            dirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so bits raised while this pass runs
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Models are read once into locals so the whole pass works against the same references
        // even if a setter runs meanwhile.
        SettingsViewModel resultModel = this.mResultModel;
        OvulationViewModel detailModel = this.mDetailModel;
        int topDividerVisibility;
        int bottomDividerVisibility;

        // 0x222 joins the full-rebind bit, the resultModel bit and the favorites-change bit; any
        // of them recomputes the divider visibilities.
        if ((dirtyFlags & 0x222) != 0) {

            LiveData favorites =
                    (resultModel != null ? resultModel.getFavorites() : null);

            // Registration is refreshed on every such pass; with no resultModel the value passed
            // is null, so nothing stays observed at index 1.
            updateLiveDataRegistration(1, favorites);

            List favoritesValue =
                    (favorites != null ? (List) favorites.getValue() : null);

            // Example: a favorites list containing the OVULATION_CALCULATOR name gives true, so
            // the bottom divider shows and the top one is INVISIBLE; a null list, a missing model
            // or an absent name gives the reverse.
            boolean isFavorite =
                    (favoritesValue != null ? favoritesValue.contains(Calculator.OVULATION_CALCULATOR.name()) : false);

            if ((dirtyFlags & 0x222) != 0) {
                if (isFavorite) {
                    dirtyFlags |= 0x800;
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x400;
                    dirtyFlags |= 0x1000;
                }
            }
            bottomDividerVisibility = isFavorite ? View.VISIBLE : View.INVISIBLE;
            topDividerVisibility = isFavorite ? View.INVISIBLE : View.VISIBLE;
        } else {
            // Placeholders only: setVisibility below is guarded by the same 0x222 mask, so these
            // values are never applied.
            topDividerVisibility = 0;
            bottomDividerVisibility = 0;
        }

        String inputText;
        Drawable background;
        String subtitle;
        String title;

        // 0x31d is the union of the four detail masks 0x301, 0x304, 0x308 and 0x310; when none is
        // set all four values stay null and no detail LiveData is touched.
        if ((dirtyFlags & 0x31d) != 0) {
            if ((dirtyFlags & 0x301) != 0) {

                LiveData inputData =
                        (detailModel != null ? detailModel.getStartDateLiveData() : null);

                // Index 0 matches case 0 in onFieldChange, which sets 0x1, the bit that 0x301 tests.
                updateLiveDataRegistration(0, inputData);

                // A null detail model or LiveData yields null text rather than an exception.
                inputText = (inputData != null ? (String) inputData.getValue() : null);
            } else {
                inputText = null;
            }

            if ((dirtyFlags & 0x304) != 0) {

                LiveData backgroundData =
                        (detailModel != null ? detailModel.getBackgroundLiveData() : null);

                // Index 2 matches onFieldChange case 2, which raises 0x4 for mask 0x304.
                updateLiveDataRegistration(2, backgroundData);

                background = (backgroundData != null ? (Drawable) backgroundData.getValue() : null);
            } else {
                background = null;
            }

            if ((dirtyFlags & 0x308) != 0) {

                LiveData subtitleData =
                        (detailModel != null ? detailModel.getDaysLiveData() : null);

                // Index 3 pairs with case 3 and bit 0x8.
                updateLiveDataRegistration(3, subtitleData);

                subtitle = (subtitleData != null ? (String) subtitleData.getValue() : null);
            } else {
                subtitle = null;
            }

            if ((dirtyFlags & 0x310) != 0) {

                LiveData titleData =
                        (detailModel != null ? detailModel.getRangeLiveData() : null);

                // Index 4 pairs with case 4 and bit 0x10.
                updateLiveDataRegistration(4, titleData);

                title = (titleData != null ? (String) titleData.getValue() : null);
            } else {
                title = null;
            }
        } else {
            inputText = null;
            background = null;
            subtitle = null;
            title = null;
        }

        // Listeners are attached only on a full rebind, which invalidateAll in the constructor
        // triggers.
        if ((dirtyFlags & 0x200) != 0) {

            // Resulting routes: headerLayout id 3 to showClearConfirm, inputField id 5 to
            // showOvulationDatePicker, clearLayout id 2 to the favorite toggle, hintLayout id 4 to
            // showAverageCycleDialog, footerLayout id 1 to markDrawerOpen.
            this.headerLayout.setOnClickListener(this.includedLayouts3);
            this.inputField.setOnClickListener(this.includedLayouts2);
            this.clearLayout.setOnClickListener(this.includedLayouts4);
            this.hintLayout.setOnClickListener(this.includedLayouts5);
            this.footerLayout.setOnClickListener(this.includedLayouts);
        }
        // Each view below is written only under its own mask, so a change to one LiveData does not
        // overwrite the other views with the null placeholders.
        if ((dirtyFlags & 0x301) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        if ((dirtyFlags & 0x222) != 0) {

            this.topDivider.setVisibility(topDividerVisibility);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
        }
        if ((dirtyFlags & 0x310) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x308) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x304) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonRow, background);
        }
    }

    /**
     * Models are read at click time, not cached by executeBindings, so a click before the matching
     * setter, or with an id outside 1 to 5, does nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        boolean detailModelJavaLangObjectNull = false;

        switch(index) {
            case 1:

                detailModelJavaLangObjectNull = (this.mPageModel != null);
                if (detailModelJavaLangObjectNull) {

                    {
                        this.mPageModel.markDrawerOpen();
                    }
                }
                break;
            case 2:

                // Uses the same enum name that executeBindings() searches for in the favorites list. Without
                // resultModel, the click does nothing.
                boolean resultModelJavaLangObjectNull = (this.mResultModel != null);
                if (resultModelJavaLangObjectNull) {

                    {
                        Calculator calculatorTypeOVULATIONCALCULATOR = Calculator.OVULATION_CALCULATOR;
                        boolean pageModelJavaLangObjectNull = (calculatorTypeOVULATIONCALCULATOR != null);
                        if (pageModelJavaLangObjectNull) {

                            {
                                calculatorTypeOVULATIONCALCULATOR.name();
                                this.mResultModel.toggleFavorite(calculatorTypeOVULATIONCALCULATOR.name());
                            }
                        }
                    }
                }
                break;
            case 3:

                // Ids 3, 4 and 5 all go to the listener fragment, each to a different dialog or
                // picker.
                detailModelJavaLangObjectNull = (this.mListener != null);
                if (detailModelJavaLangObjectNull) {

                    {
                        this.mListener.showClearConfirm();
                    }
                }
                break;
            case 4:

                detailModelJavaLangObjectNull = (this.mListener != null);
                if (detailModelJavaLangObjectNull) {

                    {
                        this.mListener.showAverageCycleDialog();
                    }
                }
                break;
            case 5:

                detailModelJavaLangObjectNull = (this.mListener != null);
                if (detailModelJavaLangObjectNull) {

                    {
                        this.mListener.showOvulationDatePicker();
                    }
                }
                break;
        }
    }
}
