/*
 * Keeps a calculator header layout in step with two view models and routes its clicks to three
 * other objects. Each setter and each observed LiveData change ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose mask matches. That pass reads the favorites list from the SettingsViewModel to pick
 * separator visibility, and reads six LiveData values from the KoreanLunarViewModel for texts and
 * one visibility. The numbered ClickHandler callbacks built in the constructor all funnel into
 * onItemClick, which calls the presenter, the settings model or the fragment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener.ClickHandler;
import app.calc.screen.BaseDialogFragment;
import app.calc.screen.LunarDateFragment;
import app.viewmodel.CalculatorViewModel2;
import app.viewmodel.KoreanLunarViewModel;
import app.viewmodel.SettingsViewModel;

import com.zensatia.calculator.R;
import com.zensatia.calculator.type.Calculator;

import java.util.List;

public class CalcHeaderBinding extends BaseScreenBinding implements ClickHandler.ClickListener {

    // Views
    public final RelativeLayout layoutRoot;
    public final RelativeLayout iconClearContainer;
    public final LinearLayout outputContainer;
    public final LinearLayout rightContainer;
    public final View separatorUpper;
    public final View separatorLower;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView centerText;
    public final TextView rightText;
    public final TextView detailText;

    // Click listeners
    public final View.OnClickListener clickCallbackClear;
    public final View.OnClickListener clickCallbackIcon;
    public final View.OnClickListener clickCallbackRight;
    public final View.OnClickListener clickCallbackHeader;
    public final View.OnClickListener clickCallbackOutput;
    public final View.OnClickListener clickCallbackDetail;

    // Dirty flags
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings can still find them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();



    static {
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.icon_clear, 14);
        sViewsWithIds.put(R.id.output, 15);
    }

    public CalcHeaderBinding(DataBindingComponent lbc, View rootView) {
        // The 16 is the size of the bindings array, with slots 0 to 15, which the three-argument
        // constructor indexes into.
        this(lbc, rootView, ViewDataBinding.mapBindings(lbc, rootView, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int requestCode, Object hint, int result) {
        switch (requestCode) {
            case 0: return onChangeCalendars((MutableLiveData<List<String>>) hint, result);
            case 1: return onChangeTitle((MutableLiveData<String>) hint, result);
            case 2: return onChangeHeader((MutableLiveData<String>) hint, result);
            case 3: return onChangeFlag((MutableLiveData<Boolean>) hint, result);
            case 4: return onChangeDetail((MutableLiveData<String>) hint, result);
            case 5: return onChangeSubtitle((MutableLiveData<String>) hint, result);
            case 6: return onChangeFooter((MutableLiveData<String>) hint, result);
            default: return false;
        }
    }

    @Override
    public void setViewModel(LunarDateFragment vm) {
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= (1L << 8);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void setPresenter(CalculatorViewModel2 p) {
        this.mPresenter = p;
        synchronized (this) {
            mDirtyFlags |= (1L << 9);
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(SettingsViewModel vm) {
        // Bit 7 (0x80) is covered only by the 0x881 mask, so a new settings model refreshes just
        // the favorites check and the separators.
        this.mHeaderModel = vm;
        synchronized (this) {
            mDirtyFlags |= (1L << 7);
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void setItemModel(KoreanLunarViewModel vm) {
        // Bit 10 (0x400) is in each 0xC.. mask, so a new item model rereads all six of its
        // LiveData and refreshes every text and the output visibility.
        this.mItemModel = vm;
        synchronized (this) {
            mDirtyFlags |= (1L << 10);
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing and so drops pending bits, which costs nothing: bit 11
            // (0x800) is in every mask, so the next pass rebuilds everything, including the click
            // listeners.
            mDirtyFlags = 1L << 11;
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
        // True while any change is still waiting for executeBindings to apply it.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Each onChange handler accepts only field id 0, which is how a whole LiveData value change
     * arrives. It then marks the bit that matches its registration slot, so returning true lets
     * the framework schedule a rebind limited to that slot's views.
     */
    public final boolean onChangeCalendars(MutableLiveData<List<String>> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        return true;
    }
    public final boolean onChangeTitle(MutableLiveData<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 1);
        }
        return true;
    }
    public final boolean onChangeHeader(MutableLiveData<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 2);
        }
        return true;
    }
    public final boolean onChangeFlag(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 3);
        }
        return true;
    }
    public final boolean onChangeDetail(MutableLiveData<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 4);
        }
        return true;
    }
    public final boolean onChangeSubtitle(MutableLiveData<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 5);
        }
        return true;
    }

    public final boolean onChangeFooter(MutableLiveData<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= (1L << 6);
        }
        return true;
    }


    @Override
    public final void onItemClick(int viewId, View target) {
        switch (viewId) {
            case 1:
                CalculatorViewModel2 listener = mPresenter;
                boolean ready = (listener != null) ? true : false;
                if (ready) listener.markDrawerOpen();
                break;
            case 2:
                SettingsViewModel settings = mHeaderModel;
                ready = (settings != null);
                if (ready) {
                    Calculator calculator = Calculator.KOREA_LUNAR_CALCULATOR;
                    if (calculator != null) {
                        calculator.name();
                        // Toggles the favorite state of the Korean lunar calculator by its enum
                        // name, which is the same name executeBindings looks for in the favorites
                        // list.
                        settings.toggleFavorite(calculator.name());
                    }
                }
                break;
            case 3:
                BaseDialogFragment dialog = mViewModel;
                if ((dialog != null ? true : false)) dialog.showClearConfirm();
                break;
            case 4:
                LunarDateFragment fragment = mViewModel;
                if ((fragment != null)) fragment.showCalendarTypePicker();
                break;
            case 5:
                fragment = mViewModel;
                if ((fragment != null)) fragment.showSolarLunarDatePicker();
                break;
            case 6:
                fragment = mViewModel;
                if ((fragment != null)) fragment.showLeapMonthPicker();
                break;
        }
    }



    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SettingsViewModel headerVM = mHeaderModel;
        KoreanLunarViewModel itemVM = mItemModel;
        // 0x881 covers the favorites LiveData (bit 0), the settings model (bit 7) and a full
        // invalidate (bit 11); for example, a favorites change alone gives 0x1, which hits this
        // mask but not 0xC7E.
        long headerState = flags & 0x881L;
        int topSepVisibility;
        int bottomSepVisibility;
        if (headerState != 0) {
            LiveData<List<String>> favorites = (headerVM != null) ? headerVM.getFavorites() : null;
            // Registering under id 0 makes later changes to this list come back through
            // onFieldChange case 0; passing null drops any earlier registration.
            updateLiveDataRegistration(0, favorites);
            List<String> list = (favorites != null) ? favorites.getValue() : null;
            // A missing model, LiveData or list all count as not liked.
            boolean liked = (list != null) ? list.contains(Calculator.KOREA_LUNAR_CALCULATOR.name()) : false;
            if (headerState != 0) {
                long newFlags = flags | (liked ? (1L << 15) : (1L << 14));
                newFlags = newFlags | (liked ? (1L << 17) : (1L << 16));
                flags = newFlags;
            }
            // The two separators swap places: liked shows only the lower one, not liked shows only
            // the upper one.
            topSepVisibility = (liked) ? View.INVISIBLE : View.VISIBLE;
            bottomSepVisibility = (liked) ? View.VISIBLE : View.INVISIBLE;
        } else {
            bottomSepVisibility = 0;
            topSepVisibility = 0;
        }

        String addText;
        String sub;
        int prefVis;
        String header;
        String content;
        String footer;
        // 0xC7E is the union of the six item masks below, so the item model is touched only when
        // one of its LiveData, the model itself or a full invalidate is dirty.
        if ((flags & 0xC7EL) != 0) {
            if ((flags & 0xC02L) != 0) {
                LiveData<String> observable = (itemVM != null) ? itemVM.getConvertedDate() : null;
                updateLiveDataRegistration(1, observable);
                addText = (observable != null) ? observable.getValue() : null;
            } else {
                addText = null;
            }

            if ((flags & 0xC04L) != 0) {
                LiveData<String> observable = (itemVM != null) ? itemVM.getLeapMonthLabel() : null;
                updateLiveDataRegistration(2, observable);
                sub = (observable != null) ? observable.getValue() : null;
            } else {
                sub = null;
            }

            long visState = flags & 0xC08L;
            if (visState != 0) {
                LiveData<Boolean> observable = (itemVM != null) ? itemVM.getLeapMonthVisible() : null;
                updateLiveDataRegistration(3, observable);
                // safeUnbox turns a null Boolean into false, so a missing value hides the output
                // container.
                boolean isVisible = ViewDataBinding.safeUnbox((observable != null) ? observable.getValue() : null);

                if (visState != 0) {
                    flags |= isVisible ? (1L << 13) : (1L << 12);
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the container collapses and leaves no
                // space when hidden.
                prefVis = (isVisible) ? 0 : 8;
            } else {
                prefVis = 0;
            }

            if ((flags & 0xC10L) != 0) {
                LiveData<String> observable = (itemVM != null) ? itemVM.getCalendarTypeLabel() : null;
                updateLiveDataRegistration(4, observable);
                header = (observable != null) ? observable.getValue() : null;
            } else {
                header = null;
            }

            if ((flags & 0xC20L) != 0) {
                LiveData<String> observable = (itemVM != null) ? itemVM.getDateText() : null;
                updateLiveDataRegistration(5, observable);
                content = (observable != null) ? observable.getValue() : null;
            } else {
                content = null;
            }

            if ((flags & 0xC40L) != 0) {
                LiveData<String> observable = (itemVM != null) ? itemVM.getOtherCalendarLabel() : null;
                updateLiveDataRegistration(6, observable);
                footer = (observable != null) ? observable.getValue() : null;
            } else {
                footer = null;
            }
        } else {
            sub = null;
            footer = null;
            header = null;
            prefVis = 0;
            content = null;
            addText = null;
        }

        // Only a full invalidate (bit 11) reaches this block, so the listeners are attached on the
        // first pass and not on every refresh.
        if ((flags & 0x800L) != 0) {
            // Listeners for click views
            contentLayout.setOnClickListener(clickCallbackDetail);
            titleText.setOnClickListener(clickCallbackHeader);
            outputContainer.setOnClickListener(clickCallbackOutput);
            iconClearContainer.setOnClickListener(clickCallbackIcon);
            rightContainer.setOnClickListener(clickCallbackRight);
            clearLayout.setOnClickListener(clickCallbackClear);
        }

        // Each view update sits behind its own mask, so null locals from skipped branches never
        // overwrite a view that was not dirty.
        if ((flags & 0xC20L) != 0) {
            // Per the masks, the date text goes to titleText, the leap-month label to
            // subtitleText, the other-calendar label to rightText, the converted date to
            // centerText and the calendar-type label to detailText.
            TextViewBindingAdapter.setText(titleText, content);
        }
        if ((flags & 0xC08L) != 0) {
            this.outputContainer.setVisibility(prefVis);
        }
        if ((flags & 0xC04L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, sub);
        }
        if ((flags & 0x881L) != 0) {
            this.separatorUpper.setVisibility(topSepVisibility);
            this.separatorLower.setVisibility(bottomSepVisibility);
        }
        if ((flags & 0xC40L) != 0) {
            TextViewBindingAdapter.setText(rightText, footer);
        }
        if ((flags & 0xC02L) != 0) {
            TextViewBindingAdapter.setText(centerText, addText);
        }
        if ((flags & 0xC10L) != 0) {
            TextViewBindingAdapter.setText(detailText, header);
        }
    }

    public CalcHeaderBinding(DataBindingComponent lbc, View rootView, Object[] bindings) {
        // The 7 is the number of LiveData slots, ids 0 to 6, that executeBindings registers.
        super(lbc, rootView, 7, (RelativeLayout) bindings[5], (RelativeLayout) bindings[13], (View) bindings[14],
                (RelativeLayout) bindings[1], (LinearLayout) bindings[15]);
        contentLayout.setTag(null);
        layoutRoot = (RelativeLayout) bindings[0];
        // Clearing each tag removes the layout tag that mapBindings used to find the view.
        layoutRoot.setTag(null);
        titleText = (TextView) bindings[10];
        titleText.setTag(null);
        outputContainer = (LinearLayout) bindings[11];
        outputContainer.setTag(null);
        subtitleText = (TextView) bindings[12];
        subtitleText.setTag(null);
        iconClearContainer = (RelativeLayout) bindings[2];
        iconClearContainer.setTag(null);
        separatorUpper = (View) bindings[3];
        separatorUpper.setTag(null);
        separatorLower = (View) bindings[4];
        separatorLower.setTag(null);
        rightText = (TextView) bindings[6];
        rightText.setTag(null);
        centerText = (TextView) bindings[7];
        centerText.setTag(null);
        rightContainer = (LinearLayout) bindings[8];
        rightContainer.setTag(null);
        detailText = (TextView) bindings[9];
        detailText.setTag(null);
        clearLayout.setTag(null);
        setRootTag(rootView);
        // Click ids: titleText 5 opens the solar/lunar date picker, iconClearContainer 2 toggles
        // the favorite, outputContainer 6 opens the leap-month picker, rightContainer 4 opens the
        // calendar-type picker, contentLayout 3 asks to confirm clearing, and clearLayout 1 marks
        // the drawer open.
        clickCallbackHeader = new ClickHandler(this, 5);
        clickCallbackIcon = new ClickHandler(this, 2);
        clickCallbackOutput = new ClickHandler(this, 6);
        clickCallbackRight = new ClickHandler(this, 4);
        clickCallbackDetail = new ClickHandler(this, 3);
        clickCallbackClear = new ClickHandler(this, 1);
        // Runs last, once every field is assigned, so the first rebind finds all the views and
        // callbacks in place.
        invalidateAll();
    }
}
